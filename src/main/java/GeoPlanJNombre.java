/**
 * Represents a numeric object of a geometric figure whose value is recomputed from other objects.
 * The arithmetic builders, addition through puissance, form a name such as "a+b" and reuse any
 * object the figure already holds under that name. Otherwise they create a number with sousType
 * Copie and the operation as param, and register it with the figure. miseAJour recomputes valeur
 * from the antecedents according to param, or from a prototype when sousType is not Copie, and
 * sets HS when the result is undefined. It reads the antecedents' current valeur and HS, so they
 * must be brought up to date first.
 */
class GeoPlanJNombre extends GeoPlanJObjet
{
// sous types d'objets du type Nombre
public static final int NonDefini = -1;

/**
 * Numerique marks a number set directly: miseAJour only clears HS and keeps valeur as it is.
 */
public static final int Numerique = 0;

/**
 * Values 1 to 13 select the computation in miseAJour when sousType is Copie; Distance covers
 * several measures, chosen by the number and type tags of the antecedents.
 */
public static final int Distance = 1;
public static final int Addition = 2;
public static final int Soustraction = 3;
public static final int Multiplication = 4;
public static final int Division = 5;
public static final int Puissance = 6;
public static final int Fonction = 7;
public static final int Transformation = 8;
public static final int Rayon = 9;
public static final int Minimum = 10;
public static final int Maximum = 11;
public static final int Abscisse = 12;
public static final int Ordonnee = 13;

/**
 * Copie serves both as the sousType meaning "computed from antecedents" and as a param meaning a
 * plain copy of the first antecedent's value.
 */
public static final int Copie = 100;

/**
 * Logical and comparison params: operands count as true when nonzero, and each of these cases
 * yields 1. or 0.
 */
public static final int Et = 101;
public static final int Ou = 102;
public static final int OuEx = 103;
public static final int Non = 104;
public static final int Egal = 105;
public static final int Different = 106;
public static final int Inferieur = 107;
public static final int InferieurOuEgal = 108;
public static final int Superieur = 109;
public static final int SuperieurOuEgal = 110;

/**
 * Current value; when miseAJour marks the object HS it leaves this field unchanged, so it then
 * holds the last computed value.
 */
double valeur;

GeoPlanJNombre(String nom, GeoPlanJObjet[] antecedents, int sousType, int param, GeoPlanJFigure figure)
    {
    this.nom = nom;
    // Type tag 10 is what the other methods test to recognise a number before casting to
    // GeoPlanJNombre.
    type = 10;
    this.antecedents = antecedents;
    this.sousType = sousType;
    this.param = param;
    this.figure = figure;
    }


/**
 * Returns a number for this + t2, or null when t2 is null or not a number. Sharing by name means
 * asking twice for a+b gives the same object, so the figure holds no duplicate; b+a is a different
 * name and gives a separate object.
 */
GeoPlanJObjet addition(GeoPlanJObjet t2)
    {
    // -----------------------------------------------------------------------------
    // méthode addition(...)
    // -----------------------------------------------------------------------------
    if (t2 != null)
    if (t2.type == 10)
    {
    // These shortcuts compare by reference with the figure's shared zero, so a number that merely
    // evaluates to 0 is not simplified.
    if (t2 == figure.zero)
    return this;
    if (this == figure.zero)
    return t2;

    String nom;
    GeoPlanJObjet res;

    nom = (new StringBuffer()).append(this.nom).append("+").append(t2.nom).toString();
    // objetNomme returns whatever object already carries this name, which may be of another type;
    // that case is rejected below.
    res = figure.objetNomme(nom);
    if (res == null)
    {
    GeoPlanJObjet antecedents[] = new GeoPlanJObjet[2];
    antecedents[0] = this;
    antecedents[1] = t2;
    // Copie as sousType with Addition as param tells miseAJour to sum the two antecedents' values.
    res = new GeoPlanJNombre(nom, antecedents, Copie, Addition, figure);
    figure.ajouteObjet(res);
    }
    else
    {
    if (res.type != 10)
    {
    System.out.println("l'objet existe deja, mais n'est pas un nombre");
    return null;
    }
    }
    return res;
    }
    return null;
    }


GeoPlanJObjet soustraction(GeoPlanJObjet t2)
    {
    // -----------------------------------------------------------------------------
    // méthode soustraction(...)
    // idem addition(...)
    // -----------------------------------------------------------------------------
    if (t2 != null)
    if (t2.type == 10)
    {
    // Only a zero right operand is simplified; 0 - t2 is not t2, so unlike addition there is no
    // shortcut when this is zero.
    if (t2 == figure.zero)
    return this;

    String nom;
    GeoPlanJObjet res;

    nom = (new StringBuffer()).append(this.nom).append("-").append(t2.nom).toString();
    res = figure.objetNomme(nom);
    if (res == null)
    {
    GeoPlanJObjet antecedents[] = new GeoPlanJObjet[2];
    antecedents[0] = this;
    antecedents[1] = t2;
    res = new GeoPlanJNombre(nom, antecedents, Copie, Soustraction, figure);
    figure.ajouteObjet(res);
    }
    return res;
    }
    return null;
    }


GeoPlanJObjet multiplication(GeoPlanJObjet t2)
    {
    // -----------------------------------------------------------------------------
    // méthode multiplication(...)
    // idem addition(...)
    // -----------------------------------------------------------------------------
    if (t2 == null) return null;

    // The zero test comes before the type test, so multiplying by figure.zero returns the number
    // zero whatever t2 is, vector included.
    if ((t2 == figure.zero) || (this == figure.zero))
    {
    // factorisation
    return figure.zero;
    }
    if (t2 == figure.un)
    {
    return this;
    }
    if (this == figure.un)
    {
    return t2;
    }
    if (t2.type == 10)
    {
    String nom;
    GeoPlanJObjet res;

    nom = (new StringBuffer()).append(this.nom).append("*").append(t2.nom).toString();
    res = figure.objetNomme(nom);
    if (res == null)
    {
    GeoPlanJObjet antecedents[] = new GeoPlanJObjet[2];
    antecedents[0] = this;
    antecedents[1] = t2;
    res = new GeoPlanJNombre(nom, antecedents, Copie, Multiplication, figure);
    figure.ajouteObjet(res);
    }
    return res;
    }
    else if (t2.type == 12)
    {
    // nombre * vecteur : le résultat est un vecteur
    String nom;
    GeoPlanJObjet res;

    nom = (new StringBuffer()).append(this.nom).append("*").append(t2.nom).toString();
    res = figure.objetNomme(nom);
    if (res == null)
    {
    GeoPlanJObjet antecedents[] = new GeoPlanJObjet[2];
    antecedents[0] = this;
    antecedents[1] = t2;
    // A number times a vector (type 12) yields a GeoPlanJVecteur, named and shared the same way
    // and tagged Copie with Multiplication.
    res = new GeoPlanJVecteur(nom, antecedents, Copie, Multiplication, figure);
    figure.ajouteObjet(res);
    }
    return res;
    }
    return null;
    }


GeoPlanJObjet division(GeoPlanJObjet t2)
    {
    if ((t2 != null) && (t2.type == 10))
    {
    // A divisor that is the shared zero is refused at build time; a divisor that only evaluates to
    // 0 later is caught in miseAJour, which marks the result HS.
    if (t2 == figure.zero)
    {
    System.out.println("Erreur : division par z\u00e9ro");
    return null;
    }
    if (this == figure.zero) return figure.zero;
    if (t2 == figure.un) return this;

    String nom;
    GeoPlanJObjet res;

    nom = (new StringBuffer()).append(this.nom).append("/").append(t2.nom).toString();
    res = figure.objetNomme(nom);
    if (res == null)
    {
    GeoPlanJObjet antecedents[] = new GeoPlanJObjet[2];
    antecedents[0] = this;
    antecedents[1] = t2;
    res = new GeoPlanJNombre(nom, antecedents, Copie, Division, figure);
    figure.ajouteObjet(res);
    }
    return res;
    }
    return null;
    }


/**
 * No zero or one shortcuts here, so even this^un gets its own object.
 */
GeoPlanJObjet puissance(GeoPlanJObjet t2)
    {
    if ((t2 != null) && (t2.type == 10))
    {
    String nom;
    GeoPlanJObjet res;

    nom = (new StringBuffer()).append(this.nom).append("^").append(t2.nom).toString();
    res = figure.objetNomme(nom);
    if (res == null)
    {
    GeoPlanJObjet[] antecedents = new GeoPlanJObjet[2];
    antecedents[0] = this;
    antecedents[1] = t2;
    res = new GeoPlanJNombre(nom, antecedents, Copie, Puissance, figure);
    figure.ajouteObjet(res);
    }
    return res;
    }
    return null;
    }


/**
 * Recomputes valeur and HS. With sousType Copie, param selects the formula below; any other
 * sousType takes the value from the object miseAJourPrototype returns.
 */
void miseAJour()
    {
    // -----------------------------------------------------------------------------
    // méthode miseAJour()
    // -----------------------------------------------------------------------------
    double u0, v0, u1, v1, l0, l1;

    // Runs before any cast, so an undefined antecedent makes this HS at once and no formula reads
    // its value.
    for (int i = 0; i < antecedents.length; i++)
    if (antecedents[i].HS)
    {
    HS = true;
    return;
    }

    if (sousType == Copie)
    {
    switch (param)
    {
    case NonDefini :
    	// NonDefini always leaves the object HS.
    	HS = true;
    	break;

    case Numerique :
    	HS = false;
    	break;

    case Copie :
    	HS = false;
    	valeur = ((GeoPlanJNombre)antecedents[0]).valeur;
	break;

    // Dispatch on the antecedent count, then on each antecedent's type tag; results divided by a
    // number antecedent are expressed in that number's unit.
    case Distance : 
	switch(antecedents.length)
		{
		case 2 :
			switch(antecedents[0].type)
				{
				case 1 : // droite
					switch(antecedents[1].type)
						{
						case 10 : // nombre
							HS = false;
							// Length of the line's defining segment, from (x1,y1) to (x0,y0), in
							// the given unit: endpoints 3 apart with unit value 1 give 3.
							u0 = ((GeoPlanJDroite)antecedents[0]).x0 - 
							      ((GeoPlanJDroite)antecedents[0]).x1;
							v0 = ((GeoPlanJDroite)antecedents[0]).y0 - 
							      ((GeoPlanJDroite)antecedents[0]).y1;
							valeur = Math.sqrt(u0*u0+v0*v0) / 
									((GeoPlanJNombre)antecedents[1]).valeur;
							break;

						case 4 : // repère
							u0 = ((GeoPlanJDroite)antecedents[0]).x1 - 
							    ((GeoPlanJDroite)antecedents[0]).x0;
							v0 = ((GeoPlanJDroite)antecedents[0]).y1 - 
							  ((GeoPlanJDroite)antecedents[0]).y0;
							// Quotient of the line's direction mixed with the frame's ax, ay, bx,
							// by: with ax=1, ay=0, bx=0, by=1 and direction (2,1) it is 1/2. Only
							// NaN, from 0/0, makes it HS; a nonzero value over zero gives infinity
							// and stays defined.
							valeur = (((GeoPlanJRepere)antecedents[1]).ay * u0 +
							  ((GeoPlanJRepere)antecedents[1]).by * v0) /
							  (((GeoPlanJRepere)antecedents[1]).ax * u0 +
							  ((GeoPlanJRepere)antecedents[1]).bx * v0);
							if (Double.isNaN(valeur))
							    HS = true;
							else
							    HS = false;
							break;

						default :
							System.out.println("Erreur : cas non pr\u00e9vu : distance : droite, ?");
							HS = true;
							return;
						}
					break;

				case 2 : // cercle
					switch(antecedents[1].type)
						{
						case 10 :
							HS = false;
							// Circle radius expressed in the unit given by the number.
							valeur = ((GeoPlanJCercle)antecedents[0]).R / 
									(((GeoPlanJNombre)antecedents[1]).valeur);
							break;

						default :
							System.out.println("Erreur : cas non pr\u00e9vu : distance : cercle, ?");
							HS = true;
							return;
						}
					break;

				case 12 : // vecteur
					switch(antecedents[1].type)
						{
						case 4 :
							HS = false;
							// Euclidean norm of the vector, with no division by a unit: vector
							// (3,4) gives 5.
							valeur = Math.sqrt(((GeoPlanJVecteur)antecedents[0]).x*
									   ((GeoPlanJVecteur)antecedents[0]).x +
									   ((GeoPlanJVecteur)antecedents[0]).y*
									   ((GeoPlanJVecteur)antecedents[0]).y);
							break;

						default :
							System.out.println("Erreur : cas non pr\u00e9vu : distance : vecteur, ?");
							HS = true;
							return;
						}
					break;

				default :
					System.out.println("Erreur : cas non pr\u00e9vu : distance : ?, ?");
					HS = true;
					return;
				}
			break;


		case 3 :
			switch(antecedents[0].type)
				{
				case 0 : // point
					switch(antecedents[1].type)
						{
						case 0 :
							switch(antecedents[2].type)
								{
								case 10 :
									// Distance between two points in the given unit: (0,0) and
									// (6,8) with unit value 2 give 5.
									u0 = ((GeoPlanJPoint)antecedents[0]).x - 
									      ((GeoPlanJPoint)antecedents[1]).x;
									v0 = ((GeoPlanJPoint)antecedents[0]).y - 
									      ((GeoPlanJPoint)antecedents[1]).y;
									valeur = Math.sqrt(u0*u0+v0*v0) / 
										(((GeoPlanJNombre)antecedents[2]).valeur);
									HS = false;
									break;

								default :
							System.out.println("Erreur : cas non pr\u00e9vu : distance deux points sans longueur de r\u00e9f\u00e9rence");
									HS = true;
									return;
								}
							break;

						case 1 :
							switch(antecedents[2].type)
								{
								case 10 :
									// l0·x + l1·y + u1 = 0 is the line through (x0,y0) and
									// (x1,y1); the distance is |l0·px + l1·py + u1| /
									// sqrt(l0²+l1²), divided by the unit. For the line through
									// (0,0) and (1,0): l0=0, l1=1, u1=0, so point (3,2) is at
									// distance 2 with unit value 1.
									l0 = ((GeoPlanJDroite)antecedents[1]).y0 - 
									      ((GeoPlanJDroite)antecedents[1]).y1;
									l1 = ((GeoPlanJDroite)antecedents[1]).x1 - 
									      ((GeoPlanJDroite)antecedents[1]).x0;
									u1 = ((GeoPlanJDroite)antecedents[1]).x0 * 
									      ((GeoPlanJDroite)antecedents[1]).y1 -
									      ((GeoPlanJDroite)antecedents[1]).x1 * 
									      ((GeoPlanJDroite)antecedents[1]).y0;
									valeur = Math.abs(l0*((GeoPlanJPoint)antecedents[0]).x +
											l1*((GeoPlanJPoint)antecedents[0]).y + u1) /
							(Math.sqrt(l0*l0+l1*l1)*((GeoPlanJNombre)antecedents[2]).valeur);
									HS = false;
									break;

								default :
							System.out.println("Erreur : cas non pr\u00e9vu : distance point-droite sans longueur de r\u00e9f\u00e9rence");
									HS = true;
									return;
								}
							break;
						}
					break;

				case 12 :
					switch(antecedents[1].type)
						{
						case 12 :
							switch(antecedents[2].type)
								{
								case 10 :
									// l0 is the dot product and the first atan2 argument is y0·x1
									// − x0·y1, giving a signed angle in (−π, π] from the second
									// vector to the first. For first (1,0) and second (0,1):
									// atan2(−1, 0) = −π/2, then divided by the angle unit's value.
									l0 = ((GeoPlanJVecteur)antecedents[0]).x *
									      ((GeoPlanJVecteur)antecedents[1]).x +
									      ((GeoPlanJVecteur)antecedents[0]).y *
									      ((GeoPlanJVecteur)antecedents[1]).y;
									valeur = Math.atan2(((GeoPlanJVecteur)antecedents[0]).y *
									    ((GeoPlanJVecteur)antecedents[1]).x -
									    ((GeoPlanJVecteur)antecedents[0]).x *
									    ((GeoPlanJVecteur)antecedents[1]).y, l0) / 
								     ((GeoPlanJNombre)antecedents[2]).valeur;
									HS = false;
									break;

								default :
									System.out.println("Erreur : cas non pr\u00e9vu : distance deux vecteurs sans angle");
									HS = true;
									return;
								}
							break;

						default :
							System.out.println("Erreur : cas non pr\u00e9vu : distance vecteur, ?, ?");
							HS = true;
							return;
						}
					break;

				default :
					System.out.println("Erreur : cas non pr\u00e9vu : distance ?, ?, ?");
					HS = true;
					return;
				}
			break;

		case 4 :
			switch(antecedents[0].type)
				{
				case 0 :
					switch(antecedents[1].type)
						{
						case 0 :
							switch(antecedents[2].type)
								{
								case 0 :
									switch(antecedents[3].type)
										{
										case 10 :
											// B is the second point: u0,v0 is BA and u1,v1 is BC.
											u0 = ((GeoPlanJPoint)antecedents[0]).x -
									  ((GeoPlanJPoint)antecedents[1]).x;
											v0 = ((GeoPlanJPoint)antecedents[0]).y -
									  ((GeoPlanJPoint)antecedents[1]).y;
											u1 = ((GeoPlanJPoint)antecedents[2]).x -
									  ((GeoPlanJPoint)antecedents[1]).x;
											v1 = ((GeoPlanJPoint)antecedents[2]).y -
									  ((GeoPlanJPoint)antecedents[1]).y;
											// The fourth antecedent's name picks the meaning:
											// "degré" gives the angle ABC divided by that number's
											// value, "radian" gives the raw angle, and any other
											// name gives |BA × BC| / (2·unit²), the area of the
											// triangle ABC. The angle is geometric, in [0, π]: for
											// A=(1,0), B=(0,0), C=(0,1) it is π/2 in either order,
											// and the area is 1/2 when the unit's value is 1.
											if(((GeoPlanJNombre)antecedents[3]).nom.equals("degr\u00e9"))
												{
												l0 = u0*u1 + v0*v1;
												l1 = u1*v0 - u0*v1;
												// Dot and cross products both under 0.00001 mean the
												// product of the lengths of BA and BC is near zero,
												// as when A or C lies on B, so the angle is
												// undefined; this break leaves only the innermost
												// switch.
												if ((Math.abs(l0) < 0.00001) && 
												     (Math.abs(l1) < 0.00001))
												  {
												  HS = true;
												  break;
												  }
												valeur = Math.atan2(Math.abs(l1), l0) /
												  ((GeoPlanJNombre)antecedents[3]).valeur;
												HS = false;
												break;
												}
											if(((GeoPlanJNombre)antecedents[3]).nom.equals("radian"))
												{
												l0 = u0*u1 + v0*v1;
												l1 = u1*v0 - u0*v1;
												if ((Math.abs(l0) < 0.00001) && 
												     (Math.abs(l1) < 0.00001))
												  {
												  HS = true;
												  break;
												  }
												valeur = Math.atan2(Math.abs(l1), l0);
												HS = false;
												break;
												}
											valeur = Math.abs(u0*v1 - u1*v0) / 2 /
											    (((GeoPlanJNombre)antecedents[3]).valeur*
											    ((GeoPlanJNombre)antecedents[3]).valeur);
											HS = false;
											break;

										default :
									System.out.println("Erreur : cas non pr\u00e9vu : distance point, point, point, ?");
											HS = true;
											return;
										}
									break;

								default :
									System.out.println("Erreur : cas non pr\u00e9vu : distance point, point, ?, ?");
									HS = true;
									return;
								}
							break;

						default :
							System.out.println("Erreur : cas non pr\u00e9vu : distance point, ?, ?, ?");
							HS = true;
							return;
						}
					break;

				default :
					System.out.println("Erreur : cas non pr\u00e9vu : distance ?, ?, ?, ?");
					HS = true;
					return;
				}
			break;

		default :
			System.out.println("Erreur : distance de type non pr\u00e9vu");
			HS = true;
			return;
		}
		break;


    case Addition : 
	// Plain sum of the two numbers' values; Soustraction below subtracts the second from the
	// first.
	valeur = ((GeoPlanJNombre)antecedents[0]).valeur + 
	    	    ((GeoPlanJNombre)antecedents[1]).valeur;
	HS = false;
	break;

    case Soustraction : 
	valeur = ((GeoPlanJNombre)antecedents[0]).valeur - 
	    	    ((GeoPlanJNombre)antecedents[1]).valeur;
	HS = false;
	break;

    case Multiplication : 
	// Only number×number and vector×vector are evaluated; a mixed pair is marked HS. The dot
	// product is divided by the square of the figure's default unit value, so (2,0)·(3,0) with
	// unit 1 gives 6.
	if ((antecedents[0].type == 10) && (antecedents[1].type == 10))
		{
		valeur = ((GeoPlanJNombre)antecedents[0]).valeur * 
				 ((GeoPlanJNombre)antecedents[1]).valeur;
		HS = false;
		}
	else if ((antecedents[0].type == 12) && 
			 (antecedents[1].type == 12))
		{
		// produit scalaire de deux vecteurs
		valeur = (((GeoPlanJVecteur)antecedents[0]).x *
				 ((GeoPlanJVecteur)antecedents[1]).x +
				 ((GeoPlanJVecteur)antecedents[0]).y * 
				 ((GeoPlanJVecteur)antecedents[1]).y) / 
				 (figure.uniteParDefaut.valeur * figure.uniteParDefaut.valeur);
		HS = false;
		}
	else HS = true;	
	break;

    case Division : 
	// Exact zero test: a divisor of 1e-12 passes and yields a very large value.
	if (((GeoPlanJNombre)antecedents[1]).valeur != 0.)
		{
		valeur = ((GeoPlanJNombre)antecedents[0]).valeur / 
				 ((GeoPlanJNombre)antecedents[1]).valeur;
		HS = false;
		}
	else HS = true;
	break;

    case Puissance : 
	// Math.pow rules apply, e.g. 2^0.5 ≈ 1.41421 and 0^0 = 1.
	valeur = Math.pow(((GeoPlanJNombre)antecedents[0]).valeur,
	    	    ((GeoPlanJNombre)antecedents[1]).valeur);
	HS = false;
	break;

    case Transformation :
	// Multiplies the value by sqrt(|ax·by − bx·ay|) taken from the transform: with ax=by=2 and
	// bx=ay=0 the factor is 2, so a value of 3 becomes 6.
	valeur = ((GeoPlanJNombre)antecedents[0]).valeur * Math.sqrt(Math.abs
		(((GeoPlanJTransform)antecedents[1]).ax * 
		((GeoPlanJTransform)antecedents[1]).by -
		((GeoPlanJTransform)antecedents[1]).bx *
		((GeoPlanJTransform)antecedents[1]).ay));
	HS = false;
	break;

    case Fonction :
	// Antecedent 0 is the function; the remaining antecedents, in order, are passed as its
	// arguments, and a NaN result marks the number HS.
	GeoPlanJObjet[] lesArguments = new GeoPlanJObjet[antecedents.length - 1];
	System.arraycopy(antecedents, 1, lesArguments, 0, lesArguments.length);
	valeur = ((GeoPlanJFonction)antecedents[0]).valeurPour(lesArguments);
	if(Double.isNaN(valeur))
	    HS = true;
	else
	    HS = false;
	break;

    case Rayon :
	switch(antecedents.length)
		{
		case 1 :
			// With one antecedent the radius is copied; with a transform as second antecedent it
			// is scaled by the same factor as in Transformation.
			valeur = ((GeoPlanJCercle)antecedents[0]).R;
			HS = false;
			break;

		case 2 :
			valeur = ((GeoPlanJCercle)antecedents[0]).R * 
				Math.sqrt(Math.abs(((GeoPlanJTransform)antecedents[1]).ax *
				((GeoPlanJTransform)antecedents[1]).by -
				((GeoPlanJTransform)antecedents[1]).bx *
				((GeoPlanJTransform)antecedents[1]).ay));
			HS = false;
			break;

		default :
			System.out.println("Erreur : cas non pr\u00e9vu, dans Rayon");
			break;
		}
	break;

    case Minimum :
	HS = false;
	// Strict comparison: on a tie, or if either value is NaN, Minimum takes the second value and
	// Maximum the first.
	if (((GeoPlanJNombre)antecedents[0]).valeur < ((GeoPlanJNombre)antecedents[1]).valeur)
		valeur = ((GeoPlanJNombre)antecedents[0]).valeur;
	else
		valeur = ((GeoPlanJNombre)antecedents[1]).valeur;
	break;

    case Maximum :
	HS = false;
	if (((GeoPlanJNombre)antecedents[0]).valeur < ((GeoPlanJNombre)antecedents[1]).valeur)
		valeur = ((GeoPlanJNombre)antecedents[1]).valeur;
	else
		valeur = ((GeoPlanJNombre)antecedents[0]).valeur;
	break;

    // Solves P − C = X·(ax,ay) + Y·(bx,by) with frame origin C=(cx,cy): for C=(1,1),
    // (ax,ay)=(2,0), (bx,by)=(0,1) and P=(5,4) the determinant is 2, X = 2 and Y = 3.
    case Abscisse :
	// coordonnée du point dans le repère (règle de Cramer)
	valeur = (((GeoPlanJPoint)antecedents[0]).x - ((GeoPlanJRepere)antecedents[1]).cx) * 
		((GeoPlanJRepere)antecedents[1]).by - (((GeoPlanJPoint)antecedents[0]).y - 
		((GeoPlanJRepere)antecedents[1]).cy) * ((GeoPlanJRepere)antecedents[1]).bx;
	valeur /= (((GeoPlanJRepere)antecedents[1]).ax * ((GeoPlanJRepere)antecedents[1]).by -
		    ((GeoPlanJRepere)antecedents[1]).ay * ((GeoPlanJRepere)antecedents[1]).bx);
	HS = false;
	break;

    // Same system as Abscisse, giving the second unknown: 3 in the Abscisse example.
    case Ordonnee :
	// coordonnée du point dans le repère (règle de Cramer)
	valeur = (((GeoPlanJPoint)antecedents[0]).y - ((GeoPlanJRepere)antecedents[1]).cy) * 
		((GeoPlanJRepere)antecedents[1]).ax - (((GeoPlanJPoint)antecedents[0]).x - 
		((GeoPlanJRepere)antecedents[1]).cx) * ((GeoPlanJRepere)antecedents[1]).ay;
	valeur /= (((GeoPlanJRepere)antecedents[1]).ax * ((GeoPlanJRepere)antecedents[1]).by -
		     ((GeoPlanJRepere)antecedents[1]).ay * ((GeoPlanJRepere)antecedents[1]).bx);
	HS = false;
	break;

    case Et :
     HS = false;
         // NaN compares unequal to 0., so a NaN operand counts as true in these logical cases.
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur != 0. &&
         ((GeoPlanJNombre)antecedents[1]).valeur != 0.) ? 1. : 0. ;
    break;

    case Ou :
     HS = false;
     valeur = (((GeoPlanJNombre)antecedents[0]).valeur == 0. && 
         ((GeoPlanJNombre)antecedents[1]).valeur == 0.) ? 0. : 1. ;
    break;

    case OuEx :
     HS = false;
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur == 0. && 
         ((GeoPlanJNombre)antecedents[1]).valeur != 0.) || 
         (((GeoPlanJNombre)antecedents[0]).valeur != 0. &&     
         ((GeoPlanJNombre)antecedents[1]).valeur == 0.) ? 1. : 0. ;
    break;

   case Non :
     HS = false;
          valeur = (((GeoPlanJNombre)antecedents[0]).valeur == 0.) ?
             1. : 0. ;
    break;

    case Egal :
     HS = false;
         // Exact double equality with no tolerance: two values that differ only by rounding, such
         // as 0.1+0.2 and 0.3, give 0.
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur == 
         ((GeoPlanJNombre)antecedents[1]).valeur) ?
            1. : 0. ;
    break;

    case Different :
     HS = false;
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur != 
         ((GeoPlanJNombre)antecedents[1]).valeur) ?
            1. : 0. ;
    break;

    case Inferieur :
     HS = false;
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur < 
         ((GeoPlanJNombre)antecedents[1]).valeur) ?
            1. : 0. ;
    break;

    case InferieurOuEgal :
     HS = false;
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur <= 
         ((GeoPlanJNombre)antecedents[1]).valeur) ?
            1. : 0. ;
    break;

    case Superieur :
     HS = false;
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur > 
         ((GeoPlanJNombre)antecedents[1]).valeur) ?
            1. : 0. ;
    break;

    case SuperieurOuEgal :
     HS = false; 
         valeur = (((GeoPlanJNombre)antecedents[0]).valeur >= 
         ((GeoPlanJNombre)antecedents[1]).valeur) ?
            1. : 0. ;
    break;

    default : 
    // An unknown param is marked HS and returns before the final rounding to zero.
    System.out.println("Erreur : param(GeoPlanJNombre) non pr\u00e9vu");
    HS = true;
    return;
    }

    // dernier contrôle : si la valeur est à 0 à 0.00001 près, on ramène à 0.
    if (Math.abs(valeur) < 0.00001) valeur = 0.;
    }
    else
    {
    // objet construit à partir d'un prototype
    GeoPlanJObjet objet = miseAJourPrototype();
    // A null prototype result marks this HS with valeur kept; otherwise the prototype object is
    // cast to a number and its value copied.
    if (objet == null)
    {
    HS = true;
    return;
    }
    valeur = ((GeoPlanJNombre)objet).valeur;
    HS = false;
    }
    }


/**
 * Copies only the value of another number and returns 0; any other type leaves this object
 * untouched and returns -1. HS is not changed either way.
 */
int copie(GeoPlanJObjet objet)
    {
    // -----------------------------------------------------------------------------
    // méthode int copie(GeoPlanJObjet)
    // -----------------------------------------------------------------------------
    if (objet.type == 10)
    {
    valeur = ((GeoPlanJNombre)objet).valeur;
    return 0;
    }
    System.out.println("Erreur : tentative de copier un objet de mauvais type");
    return -1;
    }

}
