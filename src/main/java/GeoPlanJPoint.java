/*
 * A geometric point of a construction figure whose screen coordinates x and y are recomputed by
 * miseAJour from its antecedents. The point can be a circle centre, a frame origin, a midpoint, an
 * image by a frame, transform or vector, or an intersection of lines and circles. It can also be a
 * point on a line or circle placed by a number, a triangle centre, or coordinates read from
 * numbers. An antecedent marked HS, a missing or parallel intersection, or an unhandled
 * combination sets HS, and dessine then draws nothing. nouvellesCoords works the other way for
 * sousType Normal, turning a pixel position into the number antecedents that miseAJour reads.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

class GeoPlanJPoint extends GeoPlanJObjetDessinable {
	
	
	/**
	 * These values are compared against param, not sousType, when a Normal point has three
	 * antecedents. Normal is also the sousType of points computed here rather than copied from a
	 * prototype.
	 */
	public static final int Normal = 0;
	public static final int CentreDeGravite = -1;
	public static final int CentreDuCercleCirconscrit = -2;
	public static final int CentreDuCercleInscrit = -3;
	public static final int Orthocentre = -4;
	
	/**
	 * Position in screen pixels, with y growing downwards; this is why angles are measured with
	 * the y difference negated.
	 */
	double x, y;
	// position du nom : 0 non dessiné, 1 par défaut (haut droite), 2 gauche, 3 haut gauche,
	// 4 haut, 5 haut droite, 6 droite, 7 bas droite, 8 bas, 9 bas gauche
	int positionDuNom;
	/**
	 * When true, the number read for a point on a line and the two frame coordinates are rounded
	 * to the nearest integer before use.
	 */
	boolean coordonneesEntieres ;
	
	



	/**
	 * Stores the construction data without computing anything, so x and y stay 0 until miseAJour
	 * runs. Type 0 is the code that copie and the case 0 branches test to recognise a point.
	 */
	GeoPlanJPoint(String nom, GeoPlanJObjet[] antecedents, int sousType, int param, GeoPlanJFigure figure, int numeroEcran){
		this.nom = nom;
		type = 0;
		this.antecedents = antecedents;
		this.sousType = sousType;
		this.param = param;
		this.figure = figure;
		this.numeroEcran = numeroEcran;
		couleur = Color.black;
		coordonneesEntieres = false;
	}

	/**
	 * Defaults are black, a 2x2 mark, and the name at position 1 (up and right).
	 */
	void particularitesParDefaut(){
		couleur = Color.black;
		epaisseur = 2;
		positionDuNom = 1;
	}
	
	/**
	 * Applies one option word. A name known to figure.couleurNommee sets the colour; otherwise the
	 * strings below change the mark size or name position, and unknown strings are only reported
	 * on standard output.
	 */
	void particularite(String particularite){
		Color c;
		c = figure.couleurNommee(particularite);
		if (c != null) couleur = c;
		else {
			if ("dessiné".equals(particularite)){
				epaisseur = 2;
				positionDuNom = 1;
			}
			else if ("non dessiné".equals(particularite)){
				epaisseur = 0;
				positionDuNom = 0;
			}
			else if ("marque fine".equals(particularite)) epaisseur = 1;
			else if ("marque épaisse".equals(particularite)) epaisseur = 3;
			else if ("marque non dessinée".equals(particularite)) epaisseur = 0;
			else if ("nom non dessiné".equals(particularite)) positionDuNom = 0;
			else if ("nom à gauche".equals(particularite)) {
				// Moving the name left keeps its vertical band: 4 or 5 go to 3, 7 or 8 go to 9,
				// and 0, 1 or 6 go to 2, so a hidden name becomes visible again. Positions already
				// on the left stay put.
				switch (positionDuNom) {
					case 0 :
					case 1 :
					case 6 :
						positionDuNom = 2;
						break;
					case 4 :
					case 5 :
						positionDuNom = 3;
						break;
					case 7 :
					case 8 :
						positionDuNom = 9;
						break;
					default :
						break;
				}
			}							
			else if ("nom à droite".equals(particularite)){
				// Mirror of the left case: 0, 1 and 2 give 6, 3 and 4 give 5, 8 and 9 give 7,
				// while 5, 6 and 7 are unchanged.
				switch (positionDuNom) {
					case 0 :
					case 1 :
					case 2 :
						positionDuNom = 6;
						break;
					case 3 :
					case 4 :
						positionDuNom = 5;
						break;
					case 8 :
					case 9 :
						positionDuNom = 7;
						break;
					default :
						break;
				}	
			}
			else if ("nom au-dessus".equals(particularite)) {
				// Raises the name within its column: 0, 1 and 8 give 4, 2 and 9 give 3, 6 and 7
				// give 5.
				switch (positionDuNom) {
					case 0 :
					case 1 :
					case 8 :
						positionDuNom = 4;
						break;
					case 2 :
					case 9 :
						positionDuNom = 3;
						break;
					case 6 :
					case 7 :
						positionDuNom = 5;
						break;
					default :
						break;
				}
			}
			else if ("nom au-dessous".equals(particularite)) {
				// Lowers the name within its column: 0, 1 and 4 give 8, 2 and 3 give 9, 5 and 6
				// give 7.
				switch (positionDuNom) {
					case 0 :
					case 1 :
					case 4 :
						positionDuNom = 8;
						break;
					case 2 :
					case 3 :
						positionDuNom = 9;
						break;
					case 5 :
					case 6 :
						positionDuNom = 7;
						break;
					default :
						break;
				}
			}
			else System.out.println("particularite " + particularite + " est inconnue, donc ignoree");			
		}			
	}
	
	/**
	 * The mark goes to buffer numeroEcran*figure.traceActive, so when traceActive is 0 it shares
	 * buffer 0 with the name. The name is drawn into buffer 0 in every case.
	 */
	void dessine(){
		if (!HS){
			dessinePoint(figure.offgraph[numeroEcran*figure.traceActive], x, y,  epaisseur, couleur);
			dessineNomDuPoint(figure.offgraph[0], x, y, positionDuNom, couleur, nom, figure.fm);
		}		
	}	
	
	/**
	 * Each break outerloop skips the rest of the computation. HS is only cleared by a branch that
	 * writes new coordinates, so a branch that writes nothing keeps both the flag and the previous
	 * x and y.
	 */
	void miseAJour(){
		int i;
		outerloop :
		{
			// An out-of-service antecedent makes this point out of service too, since its
			// coordinates and flag are read here.
			for (i = 0 ; i < antecedents.length ; i++){
				if (antecedents[i].HS){
			     	HS = true;
					 break outerloop;
				}
			}
			
			switch (sousType){		
				case Normal :
					switch (antecedents.length){
						
						// With one antecedent the point sits on a circle's centre (type 2) or on a
						// frame's origin cx, cy (type 4).
						case 1 :
							switch(antecedents[0].type){
								case 2 :
									x = ((GeoPlanJCercle)antecedents[0]).x;
									y = ((GeoPlanJCercle)antecedents[0]).y;
									HS = false;
									break;
								case 4 : // origine du repère
									x = ((GeoPlanJRepere)antecedents[0]).cx;
									y = ((GeoPlanJRepere)antecedents[0]).cy;
									HS = false;
									break;
								default :
									System.out.println("ERREUR!!! cas non prévue");
									HS = true;
									break outerloop;
							}
							break;
						
						case 2 :
							switch(antecedents[0].type){
								case 0:
									switch(antecedents[1].type){
										case 0:
											// Two points give their midpoint.
											x = (((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJPoint)antecedents[1]).x)/2;
											y = (((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJPoint)antecedents[1]).y)/2;
											HS = false;
											break ;
										case 4 :
											// Image of the point under the frame's linear part (ax
											// bx; ay by) plus the offset (cx, cy). The transform
											// case below applies the same formula with its own
											// coefficients.
											x = ((GeoPlanJRepere)antecedents[1]).ax*((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJRepere)antecedents[1]).bx*((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJRepere)antecedents[1]).cx;
											y = ((GeoPlanJRepere)antecedents[1]).ay*((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJRepere)antecedents[1]).by*((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJRepere)antecedents[1]).cy;
											HS = false;
											break;
										case 11 :
											x = ((GeoPlanJTransform)antecedents[1]).ax*((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJTransform)antecedents[1]).bx*((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJTransform)antecedents[1]).cx;
											y = ((GeoPlanJTransform)antecedents[1]).ay*((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJTransform)antecedents[1]).by*((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJTransform)antecedents[1]).cy;
											HS = false;
											break;
										case 12 :
											// A vector antecedent translates the point.
											x = ((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJVecteur)antecedents[1]).x;
											y = ((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJVecteur)antecedents[1]).y;
											HS = false;
											break;
										default :
											System.out.println("cas non prévu pour " + nom);
											HS = true;
											break outerloop;
									}
									break;
									
								case 1:
									switch (antecedents[1].type){
										case 1:
											double a1, a2, b1, b2, c1, c2, det;
											// Each line through (x0,y0) and (x1,y1) becomes a x +
											// b y + c = 0, with a = y0-y1, b = x1-x0 and c = x0 y1
											// - x1 y0; both endpoints satisfy this equation.
											a1 = ((GeoPlanJDroite)antecedents[0]).y0 - ((GeoPlanJDroite)antecedents[0]).y1;
											b1 = ((GeoPlanJDroite)antecedents[0]).x1 - ((GeoPlanJDroite)antecedents[0]).x0;
											c1 = ((GeoPlanJDroite)antecedents[0]).x0 * ((GeoPlanJDroite)antecedents[0]).y1 - ((GeoPlanJDroite)antecedents[0]).x1 * ((GeoPlanJDroite)antecedents[0]).y0;
											a2 = ((GeoPlanJDroite)antecedents[1]).y0 - ((GeoPlanJDroite)antecedents[1]).y1;
											b2 = ((GeoPlanJDroite)antecedents[1]).x1 - ((GeoPlanJDroite)antecedents[1]).x0;
											c2 = ((GeoPlanJDroite)antecedents[1]).x0 * ((GeoPlanJDroite)antecedents[1]).y1 - ((GeoPlanJDroite)antecedents[1]).x1 * ((GeoPlanJDroite)antecedents[1]).y0;
											// Solved by Cramer's rule, and a zero det means no
											// single intersection. Example: (0,0)-(2,0) gives
											// a1=0, b1=2, c1=0, and (1,-1)-(1,1) gives a2=-2,
											// b2=0, c2=2. Then det=4, x=(4-0)/4=1 and y=0.
											det = a1*b2 - a2*b1;
											if (det == 0){
												HS = true;
												break outerloop;
											}
											x = (b1*c2 - b2*c1)/det;
											y = (c1*a2 - c2*a1)/det;
											HS = false;
											break ;
										case 2:
											double a = ((GeoPlanJDroite)antecedents[0]).y0 - ((GeoPlanJDroite)antecedents[0]).y1;
											double b = ((GeoPlanJDroite)antecedents[0]).x1 - ((GeoPlanJDroite)antecedents[0]).x0;
											double c = ((GeoPlanJDroite)antecedents[0]).x0 * ((GeoPlanJDroite)antecedents[0]).y1 - ((GeoPlanJDroite)antecedents[0]).x1 * ((GeoPlanJDroite)antecedents[0]).y0;
											double A2pB2 = a*a + b*b;
											// BX2AY2C is the signed offset of the centre from the
											// line in units of the normal (a,b), so centre -
											// BX2AY2C*(a,b) is the foot of the perpendicular. R2
											// is R² in the same units, and a larger squared offset
											// means the line misses the circle.
											double BX2AY2C = (a*((GeoPlanJCercle)antecedents[1]).x + b*((GeoPlanJCercle)antecedents[1]).y + c)/(A2pB2);
											double R2 = Math.pow(((GeoPlanJCercle)antecedents[1]).R, 2)/A2pB2;
											if (BX2AY2C*BX2AY2C > R2){
												HS = true;
												break outerloop;
											}
											HS = false;
											// rac steps from the foot along (b,-a), the direction
											// from (x0,y0) to (x1,y1), and with the line first the
											// + step is taken. Example: line (0,0)-(1,0) with
											// centre (0,0) and R=2 gives offset 0, rac=2 and the
											// point (2,0).
											double rac = Math.sqrt(R2 - BX2AY2C*BX2AY2C);
											x = ((GeoPlanJCercle)antecedents[1]).x - BX2AY2C*a + rac*b;
											y = ((GeoPlanJCercle)antecedents[1]).y - BX2AY2C*b - rac*a;
											break;
										case 10 :
											double coef = ((GeoPlanJNombre)antecedents[1]).valeur;
											if (coordonneesEntieres) coef = java.lang.Math.round(coef);
											x = ((GeoPlanJDroite)antecedents[0]).x0 + coef*(((GeoPlanJDroite)antecedents[0]).x1 - ((GeoPlanJDroite)antecedents[0]).x0);
											y = ((GeoPlanJDroite)antecedents[0]).y0 + coef*(((GeoPlanJDroite)antecedents[0]).y1 - ((GeoPlanJDroite)antecedents[0]).y0);
											HS = false;
											break;
										default :
											break;
									}
									break;
									
									
								case 2:
									switch (antecedents[1].type){
										
										case 1:
											// Same construction with the circle first, but
											// stepping the opposite way, so antecedent order picks
											// the other intersection. The earlier example gives
											// (-2,0) here.
											double a = ((GeoPlanJDroite)antecedents[1]).y0 - ((GeoPlanJDroite)antecedents[1]).y1;
											double b = ((GeoPlanJDroite)antecedents[1]).x1 - ((GeoPlanJDroite)antecedents[1]).x0;
											double c = ((GeoPlanJDroite)antecedents[1]).x0 * ((GeoPlanJDroite)antecedents[1]).y1  - ((GeoPlanJDroite)antecedents[1]).x1 * ((GeoPlanJDroite)antecedents[1]).y0;
											double A2pB2 = a*a + b*b;
											double BX2AY2C = (a*((GeoPlanJCercle)antecedents[0]).x + b*((GeoPlanJCercle)antecedents[0]).y + c)/(A2pB2);
											double R2 = Math.pow(((GeoPlanJCercle)antecedents[0]).R, 2)/A2pB2;
											if (BX2AY2C*BX2AY2C > R2){
												HS = true;
												break ;
											}
											HS = false;
											double rac = Math.sqrt(R2 - BX2AY2C*BX2AY2C);
											x = ((GeoPlanJCercle)antecedents[0]).x - BX2AY2C*a - rac*b;
											y = ((GeoPlanJCercle)antecedents[0]).y - BX2AY2C*b + rac*a;
											break ;											
										case 2 :
											// Subtracting the two circle equations gives their
											// radical axis A x + B y + C = 0. Intersecting that
											// axis with the first circle reuses the line-circle
											// formulas, stepping along (B,-A).
											double A = 2*(((GeoPlanJCercle)antecedents[1]).x - ((GeoPlanJCercle)antecedents[0]).x);
											double B = 2*(((GeoPlanJCercle)antecedents[1]).y - ((GeoPlanJCercle)antecedents[0]).y);
											double C = Math.pow(((GeoPlanJCercle)antecedents[0]).x, 2) - Math.pow(((GeoPlanJCercle)antecedents[1]).x, 2);
											C += Math.pow(((GeoPlanJCercle)antecedents[0]).y, 2) - Math.pow(((GeoPlanJCercle)antecedents[1]).y, 2);
											C += - Math.pow(((GeoPlanJCercle)antecedents[0]).R, 2) + Math.pow(((GeoPlanJCercle)antecedents[1]).R, 2);
											A2pB2 = Math.pow(A, 2)+Math.pow(B, 2);
											BX2AY2C = (A*((GeoPlanJCercle)antecedents[0]).x+B*((GeoPlanJCercle)antecedents[0]).y+C)/(A2pB2);
											R2 = Math.pow(((GeoPlanJCercle)antecedents[0]).R, 2)/A2pB2;
											if (Math.pow(BX2AY2C,2) > R2){
												HS = true;
												break ;
											}
											HS = false;
											rac = Math.sqrt(R2 - Math.pow(BX2AY2C,2));
											x = ((GeoPlanJCercle)antecedents[0]).x - BX2AY2C*A + rac*B;
											y = ((GeoPlanJCercle)antecedents[0]).y - BX2AY2C*B - rac*A;
											break;
										case 10 :
											// The number is an angle in radians and y is
											// subtracted, so PI/2 places the point at (cx, cy -
											// R), above the centre on screen.
											x = ((GeoPlanJCercle)antecedents[0]).x + ((GeoPlanJCercle)antecedents[0]).R*Math.cos(((GeoPlanJNombre)antecedents[1]).valeur);
											y = ((GeoPlanJCercle)antecedents[0]).y - ((GeoPlanJCercle)antecedents[0]).R*Math.sin(((GeoPlanJNombre)antecedents[1]).valeur);
											HS = false;
											break;
										default :
											break;
									}
									break;
									
								case 10 :
									switch (antecedents[1].type) {
										case 10 :
											// Two numbers give x and y directly; nouvellesCoords
											// writes them back from a pixel position.
											x = ((GeoPlanJNombre)antecedents[0]).valeur;
											y = ((GeoPlanJNombre)antecedents[1]).valeur;
											HS = false;
											break;
										default :
											System.out.println("un point non prototype ne peut être défini par un nombre et autre chose qu'un nombre");
											HS = true;
											break outerloop;
									}
									break;
									
								default :
									System.out.println("ERREUR!!! cas non prévue");
									HS = true;
									break outerloop;
							}
							break; 	
						case 3 :
							switch (param){
								case CentreDuCercleInscrit :
									double producteurMatriciel,
										a0, a1, a2, b0, b1, b2,
										Xa0, Xa1, Xa2, Ya0, Ya1, Ya2, norma0, norma1, norma2;
									a0 = ((GeoPlanJPoint)antecedents[0]).x - ((GeoPlanJPoint)antecedents[1]).x;
									a1 = ((GeoPlanJPoint)antecedents[1]).x - ((GeoPlanJPoint)antecedents[2]).x;
									a2 = ((GeoPlanJPoint)antecedents[2]).x - ((GeoPlanJPoint)antecedents[0]).x;
									b0 = ((GeoPlanJPoint)antecedents[0]).y - ((GeoPlanJPoint)antecedents[1]).y;
									b1 = ((GeoPlanJPoint)antecedents[1]).y - ((GeoPlanJPoint)antecedents[2]).y;
									b2 = ((GeoPlanJPoint)antecedents[2]).y - ((GeoPlanJPoint)antecedents[0]).y;
									norma0 = Math.sqrt(a0*a0+b0*b0);
									norma1 = Math.sqrt(a1*a1+b1*b1);
									norma2 = Math.sqrt(a2*a2+b2*b2);
									Xa0 = a0/norma0;
									Xa1 = a1/norma1;
									Xa2 = a2/norma2;
									Ya0 = b0/norma0;
									Ya1 = b1/norma1;
									Ya2 = b2/norma2;
									// Each sum adds the unit vectors of the two edges meeting at a
									// vertex, one pointing in and one pointing out. This equals a
									// difference of the unit directions leaving P0 (or P1), so it
									// is perpendicular to the internal bisector there.
									a0 = Xa2+Xa0; b0 = Ya2+Ya0;
									a1 = Xa0+Xa1; b1 = Ya0+Ya1;
									// C0 and C1 make these the bisector lines through P0 and P1,
									// whose intersection by Cramer's rule is the incentre.
									double C0 = a0*((GeoPlanJPoint)antecedents[0]).x+b0*((GeoPlanJPoint)antecedents[0]).y;
									double C1 = a1*((GeoPlanJPoint)antecedents[1]).x+b1*((GeoPlanJPoint)antecedents[1]).y;
									producteurMatriciel = a0*b1-a1*b0;
									// A determinant below 0.0001 in absolute value is treated as
									// having no intersection.
									if (java.lang.Math.abs(producteurMatriciel) < 0.0001){
										HS = true;
										break outerloop;
									}
									else HS = false;
									x = (C0*b1-C1*b0)/producteurMatriciel;
									y = (a0*C1-a1*C0)/producteurMatriciel;
									break ;
									
								case CentreDuCercleCirconscrit :
									double a, b, c, d, e, f, g, h;
									// a, b and e, f are the differences P0-P1 and P0-P2, and c, d
									// and g, h are their sums. The perpendicular bisectors are a x
									// + b y = (a c + b d)/2 and e x + f y = (e g + f h)/2, and
									// det2 is twice their determinant. Example: (0,0), (2,0),
									// (0,2) give det2=8, x=4*2/8=1 and y=4*2/8=1.
									a = ((GeoPlanJPoint)antecedents[0]).x - ((GeoPlanJPoint)antecedents[1]).x;
									c = ((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJPoint)antecedents[1]).x;
									b = ((GeoPlanJPoint)antecedents[0]).y - ((GeoPlanJPoint)antecedents[1]).y;
									d = ((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJPoint)antecedents[1]).y;
									e = ((GeoPlanJPoint)antecedents[0]).x - ((GeoPlanJPoint)antecedents[2]).x;
									g = ((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJPoint)antecedents[2]).x;
									f = ((GeoPlanJPoint)antecedents[0]).y - ((GeoPlanJPoint)antecedents[2]).y;
									h = ((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJPoint)antecedents[2]).y;
									double j, k, l, m, det2;
									j = a*e;
									k = b*f;
									l = a*f;
									m = b*e;
									det2 = 2*(a*f-b*e);
									if (java.lang.Math.abs(det2) < 0.0001){
										HS = true;
										break outerloop;
									}
									else HS = false;
									x = (l*c+k*d-m*g-k*h)/det2;
									y = (j*g+l*h-j*c-m*d)/det2;
									break ;
								
								case CentreDeGravite :
									x = (((GeoPlanJPoint)antecedents[0]).x + ((GeoPlanJPoint)antecedents[1]).x + ((GeoPlanJPoint)antecedents[2]).x)/3;
									y = (((GeoPlanJPoint)antecedents[0]).y + ((GeoPlanJPoint)antecedents[1]).y + ((GeoPlanJPoint)antecedents[2]).y)/3;
									HS = false;
									break ;
								
								case Orthocentre :
								{
									double d1, e1, f1, g1, h1, k1, uxac, uxbc, det;
									// det = d1 h1 - e1 g1 is the cross product of P0-P1 and P0-P2,
									// and x, y are the altitudes' intersection in closed form.
									// Example: (0,0), (4,0), (1,3) give det=12, x=12/12=1 and
									// y=(-4)(-1)(3)/12=1.
									d1 = ((GeoPlanJPoint)antecedents[0]).x - ((GeoPlanJPoint)antecedents[1]).x;
									e1 = ((GeoPlanJPoint)antecedents[0]).x - ((GeoPlanJPoint)antecedents[2]).x;
									f1 = ((GeoPlanJPoint)antecedents[1]).x - ((GeoPlanJPoint)antecedents[2]).x;
									g1 = ((GeoPlanJPoint)antecedents[0]).y - ((GeoPlanJPoint)antecedents[1]).y;
									h1 = ((GeoPlanJPoint)antecedents[0]).y - ((GeoPlanJPoint)antecedents[2]).y;
									k1 = ((GeoPlanJPoint)antecedents[1]).y - ((GeoPlanJPoint)antecedents[2]).y;
									
									uxbc = d1*h1; uxac = e1*g1;
									det = uxbc - uxac;
									x = (((GeoPlanJPoint)antecedents[2]).x*uxbc - ((GeoPlanJPoint)antecedents[1]).x*uxac - g1*h1*k1)/det;
									y = (d1*e1*f1 + ((GeoPlanJPoint)antecedents[1]).y*uxbc - ((GeoPlanJPoint)antecedents[2]).y*uxac)/det;
									HS = false;
									break;
								}
								
								case Normal :
								case 2 :
								{
									// deux nombres (coordonnées) dans un repère
									if (antecedents[0].type != 10){
										System.out.println("Erreur : type du premier antécédent de " + nom + " non prévu");
										HS = true;
										break outerloop;
									}
									if (antecedents[1].type != 10){
										System.out.println("Erreur : type du deuxième antécédent de " + nom + " non prévu");
										HS = true;
										break outerloop;
									}
									if (antecedents[2].type != 4){
										System.out.println("erreur : un point ne peut pas être défini par deux nombres dans autre chose qu'un repère");
										HS = true;
										break outerloop;
									}
									double abscisse = ((GeoPlanJNombre)antecedents[0]).valeur;
									double ordonnee = ((GeoPlanJNombre)antecedents[1]).valeur;
									if (coordonneesEntieres){
										abscisse = java.lang.Math.round(abscisse);
										ordonnee = java.lang.Math.round(ordonnee);
									}
									// The frame coordinates are mapped to pixels by the frame's
									// affine map, the inverse of what nouvellesCoords computes.
									x = ((GeoPlanJRepere)antecedents[2]).ax*abscisse + ((GeoPlanJRepere)antecedents[2]).bx*ordonnee + ((GeoPlanJRepere)antecedents[2]).cx;
									y = ((GeoPlanJRepere)antecedents[2]).ay*abscisse + ((GeoPlanJRepere)antecedents[2]).by*ordonnee + ((GeoPlanJRepere)antecedents[2]).cy;
									HS = false;
									break;
								}
								
								default :
									System.out.println("Erreur : type de " + nom + " non prévu");
									HS = true;
									break outerloop;
							}
							break ;
						default :
							System.out.println("Erreur : nombre d'antécédents de " + nom + " non prévu");
							HS = true;
							break outerloop;
					}
					break;
				case 101 :
					break;
				case 105 :
					break ;
				case 106 :
					break;
				default :
					GeoPlanJObjet prototype;
					// Any other sousType takes its position from the object returned by
					// miseAJourPrototype, and a null result means out of service.
					prototype = miseAJourPrototype();
					if (prototype == null) HS = true;
					else {
						x = ((GeoPlanJPoint)prototype).x;
						y = ((GeoPlanJPoint)prototype).y;
						HS = false;
					}
					break;	
			}
		}				
	}
	
	/**
	 * Converts pixel (X, Y) into values for the number antecedents so that the next miseAJour
	 * yields that position. x and y themselves are not written here, and antecedent types without
	 * a case change nothing.
	 */
	void nouvellesCoords(int X, int Y){
		
		if (sousType == Normal){
			double scalaireUAP;
			switch(antecedents[0].type){
				// Stores the projection parameter t = (P-P0)·(P1-P0)/|P1-P0|², the inverse of the
				// line-and-number case. Example: line (0,0)-(10,0) and point (3,5) give t = 30/100
				// = 0.3.
				case 1 :
					((GeoPlanJNombre)antecedents[1]).valeur = (((X-((GeoPlanJDroite)antecedents[0]).x0)*(((GeoPlanJDroite)antecedents[0]).x1 - ((GeoPlanJDroite)antecedents[0]).x0)
							+((Y-(((GeoPlanJDroite)antecedents[0]).y0))*(((GeoPlanJDroite)antecedents[0]).y1 - ((GeoPlanJDroite)antecedents[0]).y0)))/
							(((((GeoPlanJDroite)antecedents[0]).x1 - ((GeoPlanJDroite)antecedents[0]).x0)*(((GeoPlanJDroite)antecedents[0]).x1 - ((GeoPlanJDroite)antecedents[0]).x0)
							+(((GeoPlanJDroite)antecedents[0]).y1 - (((GeoPlanJDroite)antecedents[0]).y0))*(((GeoPlanJDroite)antecedents[0]).y1 - ((GeoPlanJDroite)antecedents[0]).y0))));
					break;
				case 2 :
					// The y difference is reversed to match the minus sine used in miseAJour.
					double alpha = java.lang.Math.atan2(((GeoPlanJCercle)antecedents[0]).y- Y, X - ((GeoPlanJCercle)antecedents[0]).x);
					// Example: a previous value of 6.0 and alpha -0.2 give
					// floor((6.0+0.2+PI)/(2PI)) = floor(1.49) = 1. The stored angle becomes about
					// 6.08 instead of jumping to -0.2.
					scalaireUAP = ((GeoPlanJNombre)antecedents[1]).valeur;
					// angle équivalent le plus proche de la valeur précédente
					((GeoPlanJNombre)antecedents[1]).valeur = alpha + java.lang.Math.floor((scalaireUAP-alpha+Math.PI)/(2*Math.PI))*2*Math.PI;
					break;
				case 10 :
					// Two numbers without a repère are the pixel coordinates themselves.
					if (antecedents.length == 2) {
						((GeoPlanJNombre)antecedents[0]).valeur = X;
						((GeoPlanJNombre)antecedents[1]).valeur = Y;
						break;
					}
					double denominateur;
					double lambda, mu, dx, dy;
					// Inverts the frame map by Cramer's rule, with λ and μ solving ax λ + bx μ =
					// dx and ay λ + by μ = dy. Example: ax=20, ay=0, bx=0, by=-20, origin
					// (100,200) and pixel (140,160) give denominateur -400 and λ = μ = 2.
					denominateur = ((GeoPlanJRepere)antecedents[2]).ax*((GeoPlanJRepere)antecedents[2]).by-((GeoPlanJRepere)antecedents[2]).ay*((GeoPlanJRepere)antecedents[2]).bx;
					dx = X-((GeoPlanJRepere)antecedents[2]).cx;
					dy = Y-((GeoPlanJRepere)antecedents[2]).cy;
					lambda = (dx*((GeoPlanJRepere)antecedents[2]).by - dy*((GeoPlanJRepere)antecedents[2]).bx)/denominateur;
					mu = (dy*((GeoPlanJRepere)antecedents[2]).ax - dx*((GeoPlanJRepere)antecedents[2]).ay)/denominateur;
					((GeoPlanJNombre)antecedents[0]).valeur = lambda;
					((GeoPlanJNombre)antecedents[1]).valeur = mu;
					break;
				}
			}
	}
	
	/**
	 * Copies only the coordinates of another point and returns 0. Any other type returns -1 and
	 * changes nothing.
	 */
	int copie(GeoPlanJObjet aCopier){
		if (aCopier.type == 0){
			x = ((GeoPlanJPoint)aCopier).x;
			y = ((GeoPlanJPoint)aCopier).y;
			return 0;
		}
		else {
	     	System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return -1;
		}
	}
	
	/**
	 * NaN coordinates draw nothing, and epaisseur selects the shape. 1 to 3 give filled squares of
	 * that side, of which only the 3x3 one is centred, 4 gives a cross with 4-pixel arms, and
	 * other values draw nothing.
	 */
	public static void dessinePoint(Graphics g, double x, double y, int epaisseur, Color c){
		if (Double.isNaN(x) || Double.isNaN(y)) return;
		g.setColor(c);
		switch(epaisseur){
			case 0:
				break;
			case 1:
				// Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
				// pixel.
				g.fillRect((int)(x+0.5), (int)(y+0.5), 1, 1);
				break;
			case 2:
				g.fillRect((int)(x+0.5), (int)(y+0.5), 2, 2);
				break;
			case 3:
				g.fillRect((int)(x+0.5)-1, (int)(y+0.5)-1, 3, 3);
				break;
			case 4:
				g.drawLine((int)(x+0.5)-4, (int)(y+0.5), (int)(x+0.5)+4, (int)(y+0.5));
				g.drawLine((int)(x+0.5), (int)(y+0.5)-4, (int)(x+0.5), (int)(y+0.5)+4);
		}		
	}

	
	/**
	 * D uses positionDuNom's codes, and 0 or unknown codes draw no text. drawString takes the
	 * baseline, so lower positions add the font ascent and middle ones half of it.
	 */
	public static void dessineNomDuPoint(Graphics g, double x, double y, int D, Color couleur, String nom, FontMetrics fm){
		g.setColor(couleur);
		switch (D){
			case 4 :
				// Centred positions subtract half the string width: a name 14 pixels wide at x=100
				// starts at 93.
				g.drawString(nom, (int)(x+0.5)-fm.stringWidth(nom)/2, (int)(y+0.5)-5);
				break;
			case 1 :
				g.drawString(nom, (int)(x+0.5)+4, (int)(y+0.5)-4);
				break ;
			case 5 :
				g.drawString(nom, (int)(x+0.5)+5, (int)(y+0.5)-5);
				break ;
			case 6 :
				g.drawString(nom, (int)(x+0.5)+5, (int)(y+0.5)+fm.getAscent()/2);
				break ;
			case 7 :
				g.drawString(nom, (int)(x+0.5)+5, (int)(y+0.5)+5+fm.getAscent());
				break ;
			case 8 :
				g.drawString(nom, (int)(x+0.5)-fm.stringWidth(nom)/2, (int)(y+0.5)+5+fm.getAscent());
				break ;
			case 9 :
				// Left positions subtract the full width plus a 5-pixel gap.
				g.drawString(nom, (int)(x+0.5)-5-fm.stringWidth(nom), (int)(y+0.5)+5+fm.getAscent());
				break ;
			case 2 :
				g.drawString(nom, (int)(x+0.5)-5-fm.stringWidth(nom), (int)(y+0.5)+fm.getAscent()/2);
				break ;
			case 3 :
				g.drawString(nom, (int)(x+0.5)-5-fm.stringWidth(nom), (int)(y+0.5)-5);
				break ;				
		}
	}


		
}
