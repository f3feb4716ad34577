/*
 * Builds and draws curves for plotting: a rectangular graph (t, f(t)), a polar curve r = f(t), a
 * parametric curve (f(t), g(t)), the locus of a point traced while a driving point moves, and a
 * colour map of a two-variable function over the whole screen. miseAJour reads the antecedents
 * according to sousType and param and fills debut, fin, nombreDePoints and repere; for Lieu and
 * Nappe it also precomputes the points array. dessine then samples the function, or reads points,
 * and draws into the buffer figure.offgraph[numeroEcran * figure.traceActive]. When HS is set,
 * dessine draws nothing.
 */
import java.awt.Color;

/**
 * Gère les graphes de fonctions, les lieux de points et les nappes de fonctions.
 */
class GeoPlanJGraphe extends GeoPlanJObjetDessinable {
  // Attributs et constantes
  public static final int CourbeRectangulaire = 0, CourbePolaire = 1, CourbeParametree = 2, Lieu = 3, Nappe = 4, LigneDeNiveau = 5;
  /**
   * debut and fin bound the sampled interval, both ends included. nombreDePoints is kept as a
   * double; the value 0 set by miseAJour means one sample per integer of the interval.
   */
  double debut = 0.0, fin = 0.0, nombreDePoints = 20.0;
	GeoPlanJFonction fonction;
	GeoPlanJFonction fonction2;
	GeoPlanJRepere repere;
	boolean pointsLies;
	/**
	 * For Lieu, one [x, y] row per sample, drawn directly without going through repere. For Nappe,
	 * a square nombreDePoints by nombreDePoints grid of values scaled into [0, 1].
	 */
	double points[][]; // Inutilisé si le graphique est un graphe via une fonction

	// Constructeurs
	
  /**
   * Construit un graphe.
   * 
   * @param nom le nom du graphe.
   * @param antecedents les antécédents du graphe.
   * @param sousType le type de création.
   * @param param la nature du graphe : courbe rectangulaire, polaire, paramétrée, lieu ou nappe.
   * @param figure la figure où est créée le graphe.
   * @param numeroEcran le numéro d'écran du graphe.
   */
	GeoPlanJGraphe(String nom, GeoPlanJObjet[] antecedents, int sousType, int param, GeoPlanJFigure figure, int numeroEcran) {
		this.numeroEcran = numeroEcran;
		this.nom = nom;
		// Type 3 is the value copie checks before copying from another object.
		type = 3;
		this.antecedents = antecedents;
		this.sousType = sousType;
		this.param = param;
		this.figure = figure;
		couleur = Color.black;
		// Linked points are the default. epaisseur is not set here, so it keeps the value
		// inherited from the parent class.
		pointsLies = true;
	}
	
	// Méthodes
	
  /**
   * Modifie la couleur, l'épaisseur, si c'est en point lisé ou pas d'un graphe.
   * 
   * Les couleurs admises sont définies dans figure.couleurNommee,
   * les autres arguments peuvent être "dessiné", "trait épais",
   * "non dessiné", "points liés" ou "points non liés".
   * 
   * @param libelé la couleur, l'épaisseur, liaison.
   *
   * @see GeoPlanJFigure#couleurNommee
   * @see GeoPlanJObjet#epaisseur
   */
	void particularite(String libelé) {
		// The colour lookup is tried first, so a label that is also a colour name is taken as a
		// colour. An unknown label is only reported and changes nothing.
		Color couleurProvisoire = figure.couleurNommee(libelé);
		if (couleurProvisoire != null)
			couleur = couleurProvisoire;
		else if ("dessiné".equals(libelé))
			epaisseur = 1;
		else if ("non dessiné".equals(libelé))
			epaisseur = 0;
		else if ("trait épais".equals(libelé))
			epaisseur = 2;
		else if ("points liés".equals(libelé))
			pointsLies = true;
		else if ("points non liés".equals(libelé))
			pointsLies = false;
		else System.out.println("particularite " + libelé + " est inconnue, donc ignoree");
	}

	/**
   * Dessine un graphe dans le tampon d'écran actif.
   * 
   * Les points sont reliés par des segments si pointsLies est vrai, et dessinés
   * isolément sinon. Les coordonnées sont converties en pixels à l'aide du repère.
   *
   * @see GeoPlanJRepere
   */
	void dessine() {
		double valeur, x, y, xPrec, yPrec, pas;
		if (HS) return;
		// The step makes nombreDePoints samples span debut to fin inclusive: debut 0, fin 1 and 11
		// points give pas 0.1, so the samples are 0, 0.1, …, 1.
		pas = (fin - debut) / (nombreDePoints - 1.0);
		if (pointsLies) {
		  switch (param) {
		  case CourbeRectangulaire:
				GeoPlanJObjet[] argumentsRect = new GeoPlanJObjet[1];
				// The function reads its argument from the shared variableMuette object, so its
				// valeur is overwritten before each valeurPour call. It is left holding the last
				// sample afterwards.
				argumentsRect[0] = figure.variableMuette;
				((GeoPlanJNombre)argumentsRect[0]).valeur = debut;
				valeur = fonction.valeurPour(argumentsRect);
				// repere maps plot coordinates to the screen by an affine map: with ax 50, bx 0
				// and cx 200, the abscissa t = 2 lands at screen x 300.
				xPrec = repere.ax * ((GeoPlanJNombre)argumentsRect[0]).valeur + repere.bx * valeur + repere.cx;
				yPrec = repere.ay * ((GeoPlanJNombre)argumentsRect[0]).valeur + repere.by * valeur + repere.cy;
				// The first point is computed before the loop, so the loop starts at 1. It draws
				// nombreDePoints − 1 segments, each from the previous point to the current one.
				for (int i = 1; i < nombreDePoints; i++) {
					((GeoPlanJNombre)argumentsRect[0]).valeur = debut + i * pas;
					valeur = fonction.valeurPour(argumentsRect);
					x = repere.ax * ((GeoPlanJNombre)argumentsRect[0]).valeur + repere.bx * valeur + repere.cx;
					y = repere.ay * ((GeoPlanJNombre)argumentsRect[0]).valeur + repere.by * valeur + repere.cy;
					GeoPlanJDroite.dessineSegment(figure.offgraph[numeroEcran * figure.traceActive], xPrec, yPrec, x, y, epaisseur, false, couleur);
					xPrec = x;
					yPrec = y;
				}
				break;
		  case CourbePolaire:
				GeoPlanJObjet[] argumentsPol = new GeoPlanJObjet[1];
				argumentsPol[0] = figure.variableMuette;
				((GeoPlanJNombre)argumentsPol[0]).valeur = debut;
				valeur = fonction.valeurPour(argumentsPol);
				// The radius and the angle t are turned into Cartesian coordinates before the
				// frame is applied: r 2 at t = π/2 gives (0, 2).
				x = valeur * Math.cos(((GeoPlanJNombre)argumentsPol[0]).valeur);
				y = valeur * Math.sin(((GeoPlanJNombre)argumentsPol[0]).valeur);
				xPrec = repere.ax * x + repere.bx * y + repere.cx;
				yPrec = repere.ay * x + repere.by * y + repere.cy;
				for (int i = 1; i < nombreDePoints; i++) {
					((GeoPlanJNombre)argumentsPol[0]).valeur = debut + i * pas;
					valeur = fonction.valeurPour(argumentsPol);
					double xPolaire = valeur * Math.cos(((GeoPlanJNombre)argumentsPol[0]).valeur);
					double yPolaire = valeur * Math.sin(((GeoPlanJNombre)argumentsPol[0]).valeur);
					x = repere.ax * xPolaire + repere.bx * yPolaire + repere.cx;
					y = repere.ay * xPolaire + repere.by * yPolaire + repere.cy;
					GeoPlanJDroite.dessineSegment(figure.offgraph[numeroEcran * figure.traceActive], xPrec, yPrec, x, y, epaisseur, false, couleur);
					xPrec = x;
					yPrec = y;
				}
				break;
		  case CourbeParametree:
				GeoPlanJObjet[] argumentsPar = new GeoPlanJObjet[1];
				argumentsPar[0] = figure.variableMuette;
				((GeoPlanJNombre)argumentsPar[0]).valeur = debut;
				// Both functions are evaluated at the same sample; fonction gives the first
				// coordinate and fonction2 the second.
				double valeur2 = fonction.valeurPour(argumentsPar);
				double valeur3 = fonction2.valeurPour(argumentsPar);
				xPrec = repere.ax * valeur2 + repere.bx * valeur3 + repere.cx;
				yPrec = repere.ay * valeur2 + repere.by * valeur3 + repere.cy;
				for (int i = 1; i < nombreDePoints; i++) {
					((GeoPlanJNombre)argumentsPar[0]).valeur = debut + i * pas;
					valeur2 = fonction.valeurPour(argumentsPar);
					valeur3 = fonction2.valeurPour(argumentsPar);
					x = repere.ax * valeur2 + repere.bx * valeur3 + repere.cx;
					y = repere.ay * valeur2 + repere.by * valeur3 + repere.cy;
					GeoPlanJDroite.dessineSegment(figure.offgraph[numeroEcran * figure.traceActive], xPrec, yPrec, x, y, epaisseur, false, couleur);
					xPrec = x;
					yPrec = y;
				}
				break;
			case Lieu:
				// Consecutive points computed by miseAJour are joined. With a single stored point,
				// the loop draws nothing.
				for (int i = 1; i < nombreDePoints; i++) {
					GeoPlanJDroite.dessineSegment(figure.offgraph[numeroEcran * figure.traceActive], points[i-1][0], points[i-1][1], points[i][0], points[i][1], epaisseur, false, couleur);
				}
				break;
			default:
		    System.out.println("param du graphe " + nom + " non prévu, dans pointsLies");
			}
		}
		else { // Points non liés
		  switch (param) {
		  case CourbeRectangulaire:
				GeoPlanJObjet[] argumentsRect = new GeoPlanJObjet[1];
				argumentsRect[0] = figure.variableMuette;
				// Unlike the linked case, the loop starts at 0, so all nombreDePoints samples are
				// drawn as separate points.
				for (int i = 0; i < nombreDePoints; i++) {
					((GeoPlanJNombre)argumentsRect[0]).valeur = debut + i * pas;
					valeur = fonction.valeurPour(argumentsRect);
					x = repere.ax * ((GeoPlanJNombre)argumentsRect[0]).valeur + repere.bx * valeur + repere.cx;
					y = repere.ay * ((GeoPlanJNombre)argumentsRect[0]).valeur + repere.by * valeur + repere.cy;
					GeoPlanJPoint.dessinePoint(figure.offgraph[numeroEcran * figure.traceActive], x, y, epaisseur, couleur);
				}
				break;
		  case CourbePolaire:
				GeoPlanJObjet[] argumentsPol = new GeoPlanJObjet[1];
				argumentsPol[0] = figure.variableMuette;
				for (int i = 0; i < nombreDePoints; i++) {
					((GeoPlanJNombre)argumentsPol[0]).valeur = debut + i * pas;
					valeur = fonction.valeurPour(argumentsPol);
					double xPolaire = valeur * Math.cos(((GeoPlanJNombre)argumentsPol[0]).valeur);
					double yPolaire = valeur * Math.sin(((GeoPlanJNombre)argumentsPol[0]).valeur);
					x = repere.ax * xPolaire + repere.bx * yPolaire + repere.cx;
					y = repere.ay * xPolaire + repere.by * yPolaire + repere.cy;
					GeoPlanJPoint.dessinePoint(figure.offgraph[numeroEcran * figure.traceActive], x, y, epaisseur, couleur);
				}
				break;
		  case CourbeParametree:
				GeoPlanJObjet[] argumentsPar = new GeoPlanJObjet[1];
				argumentsPar[0] = figure.variableMuette;
				for (int i = 0; i < nombreDePoints; i++) {
					((GeoPlanJNombre)argumentsPar[0]).valeur = debut + i * pas;
					valeur = fonction.valeurPour(argumentsPar);
					double valeur2 = fonction2.valeurPour(argumentsPar);
					x = repere.ax * valeur + repere.bx * valeur2 + repere.cx;
					y = repere.ay * valeur + repere.by * valeur2 + repere.cy;
					GeoPlanJPoint.dessinePoint(figure.offgraph[numeroEcran * figure.traceActive], x, y, epaisseur, couleur);
				}
				break;
			case Lieu:
				for (int i = 0; i < nombreDePoints; i++) {
					GeoPlanJPoint.dessinePoint(figure.offgraph[numeroEcran * figure.traceActive], points[i][0], points[i][1], epaisseur, couleur);
				}
				break;
			case Nappe:
				{
				// The screen is split into a grid of cells: a width of 490 with 50 points gives
				// pasX 10. Each rectangle is one pixel wider and taller than the step so that
				// neighbouring cells leave no gaps after rounding.
				double pasX = figure.largeur.valeur / (nombreDePoints - 1.0);
				double pasY = figure.hauteur.valeur / (nombreDePoints - 1.0);
				for (int i = 0; i < nombreDePoints; i++) {
					for (int j = 0; j < nombreDePoints; j++) {
						double niveau = points[i][j];
						// Du bleu (valeur minimale) au rouge (valeur maximale)
						Color couleurCase = new Color((int)(niveau * 255.0), 0, (int)((1.0 - niveau) * 255.0));
						figure.offgraph[numeroEcran * figure.traceActive].setColor(couleurCase);
						figure.offgraph[numeroEcran * figure.traceActive].fillRect((int)(i * pasX + 0.5), (int)(j * pasY + 0.5), (int)pasX + 1, (int)pasY + 1);
					}
				}
				}
				break;
			default:
		    System.out.println("param du graphe " + nom + " non prévu, dans pointsNonLies");
			}
		
		} // ! pointsLies
	}
	
	/**
	 * Vérifie validité, attribue les valeurs à points et fonction(s) de transfert
	 * adaptées.
	 * 
	 * Structure de antecedents en fonction des Types :
	 * CourbeRectangulaire : fonction, debut, fin, nombreDePoints, repère (une suite : fonction, debut, fin, repère)
	 * CourbePolaire : fonction, debut, fin, nombreDePoints, repère
	 * CourbeParametree : fonction, fonction2, debut, fin, nombreDePoints, repère
	 * Lieu : point, point pilote, nombreDePoints
	 * Nappe : fonction, nombreDePoints, repère
	 */
	void miseAJour() {
		// If any antecedent is out of service, the graph becomes out of service and every other
		// field keeps its previous value.
		for (int i = 0; i < antecedents.length; i++)
			if (antecedents[i].HS) {
				HS = true;
				return;
			}
		// sousType 100 reads the antecedents directly. Any other sousType copies its fields from
		// the object returned by miseAJourPrototype.
		switch (sousType) {
		case 100:
			switch (param) {
			case CourbeRectangulaire:
				fonction = (GeoPlanJFonction)antecedents[0];
				debut = ((GeoPlanJNombre)antecedents[1]).valeur;
				fin = ((GeoPlanJNombre)antecedents[2]).valeur;
				// Graphe d'une suite (fonction, début, fin, repère) : nombreDePoints 0, un point par entier
				if (antecedents.length == 4) {
					nombreDePoints = 0;
					repere = (GeoPlanJRepere)antecedents[3];
				}
				else {
					nombreDePoints = ((GeoPlanJNombre)antecedents[3]).valeur;
					repere = (GeoPlanJRepere)antecedents[4];
				}
				HS = false;
				break;
			case CourbePolaire:
				fonction = (GeoPlanJFonction)antecedents[0];
				debut = ((GeoPlanJNombre)antecedents[1]).valeur;
				fin = ((GeoPlanJNombre)antecedents[2]).valeur;
				nombreDePoints = ((GeoPlanJNombre)antecedents[3]).valeur;
				repere = (GeoPlanJRepere)antecedents[4];
				HS = false;
				break;
			case CourbeParametree:
				fonction = (GeoPlanJFonction)antecedents[0];
				fonction2 = (GeoPlanJFonction)antecedents[1];
				debut = ((GeoPlanJNombre)antecedents[2]).valeur;
				fin = ((GeoPlanJNombre)antecedents[3]).valeur;
				nombreDePoints = ((GeoPlanJNombre)antecedents[4]).valeur;
				repere = (GeoPlanJRepere)antecedents[5];
				HS = false;
				break;
			case Lieu:
				// Walks the suivant chain from the driving point antecedents[1] to the traced
				// point antecedents[0], matching by nom. indice ends as the number of steps taken;
				// for example, it is 1 when the traced point directly follows the driver.
				GeoPlanJObjet recherche = antecedents[1];
				int indice = 1;
				boolean trouve = false;
				while ((recherche.suivant != null) && (!trouve)) {
					if (recherche.suivant.nom.equals(antecedents[0].nom)) trouve = true;
					else { // Sauter l'objet et passer au suivant
						recherche = recherche.suivant;
						indice++;
					}
				}
				// If the traced point is not found after the driver, the locus is reduced to its
				// current position.
				if (!trouve) {
					nombreDePoints = 1.0;
					points = new double[1][2];
					points[0][0] = ((GeoPlanJPoint)antecedents[0]).x;
					points[0][1] = ((GeoPlanJPoint)antecedents[0]).y;
				}
				else {
					// At least 50 samples are used; larger counts are floored, so 120.7 gives 120.
					if (((GeoPlanJNombre)antecedents[2]).valeur < 50.0) {
						nombreDePoints = 50.0;
					}
					else nombreDePoints = Math.floor(((GeoPlanJNombre)antecedents[2]).valeur);
					points = new double[(int)nombreDePoints][2];
					double valeurInitiale;
					switch (antecedents[1].type) {
					case 0:
						// Only a driving point with param 1 can be swept. Otherwise the locus is
						// marked out of service.
						if (((GeoPlanJPoint)antecedents[1]).param != 1) {
							System.out.println("Erreur : le lieu "+nom+" dépend du point "+antecedents[1].nom+" qui ne convient pas (liberté ?)");
							HS = true;
							return;
						}
						switch (antecedents[1].antecedents[0].type) {
						case 1:
							// The driver's parameter is saved so that, after the sweep, it can be
							// restored and the chain recomputed, which returns the figure to its
							// state before the sweep.
							valeurInitiale = ((GeoPlanJNombre)antecedents[1].antecedents[1]).valeur;
							for (int k = 0; k < nombreDePoints; k++) {
								((GeoPlanJNombre)antecedents[1].antecedents[1]).valeur = k / (nombreDePoints-1.0);
								GeoPlanJObjet pointRecherche = antecedents[1];
								// Updates each object from the driver through the objects before
								// the traced point, in chain order, so that every intermediate
								// construction sees the new parameter. The traced point itself is
								// then updated after the loop.
								for (int m = 0; m < indice; m++) {
									pointRecherche.miseAJour();
									pointRecherche = pointRecherche.suivant; // Aller jusqu'à l'objet auquel on s'intéresse
								}
								pointRecherche.miseAJour();
								points[k][0] = ((GeoPlanJPoint)pointRecherche).x;
								points[k][1] = ((GeoPlanJPoint)pointRecherche).y;
							}
							((GeoPlanJNombre)antecedents[1].antecedents[1]).valeur = valeurInitiale;
							GeoPlanJObjet pointRecherche = antecedents[1];
							for (int k = 0; k < indice; k++) {
								pointRecherche.miseAJour();
								pointRecherche = pointRecherche.suivant; // Aller jusqu'à l'objet auquel on s'intéresse
							}
							pointRecherche.miseAJour();
							break;
						case 2:
							valeurInitiale = ((GeoPlanJNombre)antecedents[1].antecedents[1]).valeur;
							for (int k = 0; k < nombreDePoints; k++) {
								((GeoPlanJNombre)antecedents[1].antecedents[1]).valeur = k * 2 * Math.PI / (nombreDePoints-1.0);
								GeoPlanJObjet pointParcouru = antecedents[1];
								for (int m = 0; m < indice; m++) {
									pointParcouru.miseAJour();
									pointParcouru = pointParcouru.suivant; // Aller jusqu'à l'objet auquel on s'intéresse
								}
								pointParcouru.miseAJour();
								points[k][0] = ((GeoPlanJPoint)pointParcouru).x;
								points[k][1] = ((GeoPlanJPoint)pointParcouru).y;
							}
							((GeoPlanJNombre)antecedents[1].antecedents[1]).valeur = valeurInitiale;
							GeoPlanJObjet pointRecherche2 = antecedents[1];
							for (int k = 0; k < indice; k++) {
								pointRecherche2.miseAJour();
								pointRecherche2 = pointRecherche2.suivant; // Aller jusqu'à l'objet auquel on s'intéresse
							}
							pointRecherche2.miseAJour();
							break;
						// Any other carrier type leaves the locus out of service without touching
						// the driver's parameter.
						default:
							System.out.println("BUG!!! : lieu " + nom + " dont le pilote est un point avec une liberté, mais sur un objet qui n'est ni un cercle, ni une droite");
							HS = true;
							return;
						}
						break;
					// A driver of type 10 makes the locus out of service. Other driver types leave
					// points allocated as zeros.
					case 10:
						HS = true;
						return;
					}
				}
				HS = false;
				break;
			case Nappe:
				fonction = (GeoPlanJFonction)antecedents[0];
				if (((GeoPlanJNombre)antecedents[1]).valeur < 50.0) {
					nombreDePoints = 50.0;
				}
				else nombreDePoints = Math.floor(((GeoPlanJNombre)antecedents[1]).valeur);
				repere = (GeoPlanJRepere)antecedents[2];
				points = new double[(int)nombreDePoints][(int)nombreDePoints];
				GeoPlanJObjet[] argumentsNappe = new GeoPlanJObjet[2];
				// Two separate variables with empty names hold the two coordinates, instead of the
				// single shared variableMuette.
				argumentsNappe[0] = new GeoPlanJNombre("", new GeoPlanJObjet[0], 100, 0, figure);
				argumentsNappe[1] = new GeoPlanJNombre("", new GeoPlanJObjet[0], 100, 0, figure);
				{
				// sin is the determinant of the frame matrix (ax bx; ay by), used by Cramer's rule
				// to turn screen positions back into plot coordinates. These first values are the
				// coordinates of screen pixel (0, 0), whose function value seeds both the maximum
				// and the minimum.
				double sin = repere.ax * repere.by - repere.ay * repere.bx;
				((GeoPlanJNombre)argumentsNappe[0]).valeur = (repere.cy * repere.bx - repere.cx * repere.by) / sin;
				((GeoPlanJNombre)argumentsNappe[1]).valeur = (repere.ay * repere.cx - repere.ax * repere.cy) / sin;
				double pasX = figure.largeur.valeur / (nombreDePoints - 1.0);
				double pasY = figure.hauteur.valeur / (nombreDePoints - 1.0);
				double valeurMax, valeurMin, etendue, valeur, x, y;
				valeurMax = fonction.valeurPour(argumentsNappe);
				valeurMin = valeurMax;
				for (int i = 0; i < nombreDePoints; i++) {
					for (int j = 0; j < nombreDePoints; j++) {
						// Each grid pixel is shifted by the origin and then inverted. For example,
						// with ax = by = 50, bx = ay = 0 and cx = cy = 200, pixel (300, 100) gives
						// x 100 and y −100, so the coordinates are (2, −2).
						x = i * pasX - repere.cx;
						y = j * pasY - repere.cy;
						((GeoPlanJNombre)argumentsNappe[0]).valeur = (x * repere.by - y * repere.bx) / sin;
						((GeoPlanJNombre)argumentsNappe[1]).valeur = (repere.ax * y - repere.ay * x) / sin;
						valeur = fonction.valeurPour(argumentsNappe);
						points[i][j] = valeur;
						// The else is enough because the seed already holds the value at the first
						// sample, so a value cannot be both a new maximum and a new minimum.
						if (valeur > valeurMax) valeurMax = valeur;
						else if (valeur < valeurMin) valeurMin = valeur;
					}
				}
				// Ramène les valeurs dans [0, 1]
				etendue = valeurMax - valeurMin;
				for (int i = 0; i < nombreDePoints; i++) {
					for (int j = 0; j < nombreDePoints; j++) {
						points[i][j] = (points[i][j] - valeurMin) / etendue;
					}
				}
				HS = false;
				}
				break;
			default:
		    System.out.println("param du graphe normal " + nom + " non prévu, dans miseAJour");
			    HS = true;
			}
			break;
		default:
			// A null prototype marks the graph out of service. Only the sampling fields are
			// copied; points is not.
			GeoPlanJObjet pointeurSurPrototype = miseAJourPrototype();
			if (pointeurSurPrototype == null) {
				HS = true;
				return;
			}
			fonction = ((GeoPlanJGraphe)pointeurSurPrototype).fonction;
			fonction2 = ((GeoPlanJGraphe)pointeurSurPrototype).fonction2;
			debut = ((GeoPlanJGraphe)pointeurSurPrototype).debut;
			fin = ((GeoPlanJGraphe)pointeurSurPrototype).fin;
			nombreDePoints = ((GeoPlanJGraphe)pointeurSurPrototype).nombreDePoints;
			repere = ((GeoPlanJGraphe)pointeurSurPrototype).repere;
			HS = false;
		}
		// Sans nombre de points : un point par valeur entière de l'intervalle
		if (debut > fin) HS = true;
		else if (nombreDePoints == 0) {
			debut = Math.ceil(debut);
			fin = Math.floor(fin);
			nombreDePoints = fin - debut + 1;
		}
	}

  /**
   * Returns −1 without copying if the source is not of type 3; otherwise it shares the source's
   * function and frame references and returns 0. The interval, the count and points are not
   * copied.
   */
  int copie(GeoPlanJObjet copié) {
  	if (copié.type != 3) {
  		System.out.println("Erreur : tentative de copier un objet de mauvais type");
  		return -1;
  	}
  	fonction = ((GeoPlanJGraphe)copié).fonction;
  	fonction2 = ((GeoPlanJGraphe)copié).fonction2;
  	repere = ((GeoPlanJGraphe)copié).repere;
  	return 0;
  }

}
