/*
 * Models a half-plane bounded by a line and containing a given point, stored as a filled polygon
 * clipped to the figure's frame. miseAJour rebuilds the polygon in x and y, with nombreDePoints
 * valid vertices, either from a line and a point (subtype 100) or by copying a prototype object.
 * dessine then fills that polygon. HS marks the object as undrawable whenever it cannot be
 * computed.
 */
import java.awt.Color;

//demi-plan limité par une droite et contenant un point
class GeoPlanJDemiPlan extends GeoPlanJObjetDessinable {
	public static final int DemiPlanOuvert = 1;
	public static final int DemiPlanFerme = 2;
	int nombreDePoints;
	int x[], y[];

	GeoPlanJDemiPlan(String unNom, GeoPlanJObjet[] desAntecedents, int unSousType, int unParametre, GeoPlanJFigure laFigure, int unNumeroEcran) {
		numeroEcran = unNumeroEcran;
		nom = unNom;
		type = 8;
		antecedents = desAntecedents;
		sousType = unSousType;
		param = unParametre;
		figure = laFigure;
		couleur = Color.black;
		// Clipping the rectangular frame by a half-plane yields at most 5 vertices: for example,
		// three corners inside plus two edge crossings.
		x = new int[5];
		y = new int[5];
	}

	void particularitesParDefaut() {
		couleur = Color.black;
		epaisseur = 1;
	}

	/**
	 * The colour lookup is tried first, so a colour name never reaches the thickness checks;
	 * unknown strings are only logged.
	 */
	void particularite(String theParticularite) {
		Color c;
		if ((c = figure.couleurNommee(theParticularite)) != null)
			couleur = c;
		else if("dessiné".equals(theParticularite))
			epaisseur = 1;
		else if("non dessiné".equals(theParticularite))
			epaisseur = 0;
		else
			System.out.println("particularite "+theParticularite+" est inconnue, donc ignoree");
	}

	//Dessine un objet sur l'ecran ou le tracé actif
	void dessine() {
		if(!HS) {
			// The target buffer index is numeroEcran multiplied by figure.traceActive.
			figure.offgraph[numeroEcran * figure.traceActive].setColor(couleur);
			figure.offgraph[numeroEcran * figure.traceActive].fillPolygon(x, y, nombreDePoints);
		}
	}

	void miseAJour() {
		int i;
		// One undrawable antecedent is enough to make this object undrawable; the previous polygon
		// is left as it was.
		for(i=0;i<antecedents.length;i++)
			if(antecedents[i].HS) {
				HS=true;
				return;
			}
		switch(sousType) {
case 100 :
			switch(antecedents.length) {
case 2 :
				double vx, vy, s0, s1, s2, s3;
				boolean dedans, dedansDebut;
			vx=((GeoPlanJDroite) antecedents[0]).x1-((GeoPlanJDroite) antecedents[0]).x0;
			vy=((GeoPlanJDroite) antecedents[0]).y1-((GeoPlanJDroite) antecedents[0]).y0;
			// s0 is the cross product of the line direction with the vector from (x0,y0) to the
			// point, and its sign gives the point's side. For a line from (0,0) to (1,0) and the
			// point (0,5), s0=-5, so the vector is flipped and every point with y>0 then tests
			// positive.
			s0=vy*(((GeoPlanJPoint) antecedents[1]).x-((GeoPlanJDroite) antecedents[0]).x0)-vx*(((GeoPlanJPoint) antecedents[1]).y-((GeoPlanJDroite) antecedents[0]).y0);
			if(Math.abs(s0)<1e-5) {// le point est sur la droite
				HS=true;
				return;
			}
			else if(s0<0){// le point est de l'autre côté : on inverse le vecteur directeur
					vx = -vx;
					vy = -vy;
			}
			HS=false;
			//le point (x,y) est dans le demi-plan si vy*(x-x0)-vx*(y-y0)>0 ;
			// on parcourt les coins (0,0), (largeur,0), (largeur,hauteur), (0,hauteur) du cadre
			nombreDePoints = 0;
			// The corners are visited in the order (0,0), (W,0), (W,H), (0,H), keeping each
			// corner's signed value in s0..s3. s0 is reused here because the point's value is no
			// longer needed.
			if((s0 = vy*-((GeoPlanJDroite) antecedents[0]).x0-vx*-((GeoPlanJDroite) antecedents[0]).y0) > 0) {
				x[nombreDePoints] = 0;
				y[nombreDePoints++] = 0;
				dedans = dedansDebut = true;//dedansDebut garde l'état du coin (0,0)
			}
			else
				dedans = dedansDebut = false;
			if((s1 = vy*(figure.largeur.valeur-((GeoPlanJDroite) antecedents[0]).x0)- vx*-((GeoPlanJDroite) antecedents[0]).y0) > 0) {
				if(!dedans) {
					// The signed value varies linearly along the edge, so it reaches zero at x =
					// s0*W/(s0-s1). For example, s0=2, s1=-6 and W=300 give x=75.
					x[nombreDePoints] = (int) (s0*figure.largeur.valeur / (s0-s1) + 0.5);
					y[nombreDePoints++] = 0;
					dedans=true;
				}
				x[nombreDePoints] = (int) (figure.largeur.valeur + 0.5);
				y[nombreDePoints++] = 0;
			}
			else
				if(dedans) {
					x[nombreDePoints] = (int) (s0*figure.largeur.valeur / (s0-s1) + 0.5);
					y[nombreDePoints++] = 0;
					dedans=false;
				}
			if((s2 = vy*(figure.largeur.valeur-((GeoPlanJDroite) antecedents[0]).x0) - vx*(figure.hauteur.valeur-((GeoPlanJDroite) antecedents[0]).y0)) > 0) {
				if(!dedans) {
					x[nombreDePoints] = (int) (figure.largeur.valeur + 0.5);
					y[nombreDePoints++] = (int) (s1*figure.hauteur.valeur / (s1-s2) + 0.5);
					dedans=true;
				}
				x[nombreDePoints] = (int) (figure.largeur.valeur + 0.5);
				y[nombreDePoints++] = (int) (figure.hauteur.valeur + 0.5);
			}
			else
				if(dedans) {
					x[nombreDePoints] = (int) (figure.largeur.valeur + 0.5);
					y[nombreDePoints++] = (int) (s1*figure.hauteur.valeur / (s1-s2) + 0.5);
					dedans=false;
				}
			if((s3 = vy*-((GeoPlanJDroite) antecedents[0]).x0 - vx*(figure.hauteur.valeur-((GeoPlanJDroite) antecedents[0]).y0)) > 0) {
				if(!dedans) {
					// The bottom edge runs from (W,H) back to (0,H), but the crossing is measured
					// from x=0, so s3 takes the place of the starting value.
					x[nombreDePoints] = (int) (s3*figure.largeur.valeur / (s3-s2) + 0.5);
					y[nombreDePoints++] = (int) (figure.hauteur.valeur + 0.5);
					dedans=true;
				}
				x[nombreDePoints] = 0;
				y[nombreDePoints++] = (int) (figure.hauteur.valeur + 0.5);
			}
			else
				if(dedans) {
					x[nombreDePoints] = (int) (s3*figure.largeur.valeur / (s3-s2) + 0.5);
					y[nombreDePoints++] = (int) (figure.hauteur.valeur + 0.5);
					dedans=false;
				}
			// If the inside state differs between (0,H) and (0,0), the left edge is crossed, so
			// the closing crossing is added there.
			if(dedans^dedansDebut) {
				x[nombreDePoints] = 0;
				y[nombreDePoints++] = (int) (s0*figure.hauteur.valeur / (s0-s3) + 0.5);
			}
			return;
			// Subtype 100 with any number of antecedents other than 2 is reported and the object
			// is marked undrawable.
			default:
				System.out.println("Erreur : type de "+nom+" non prévu");
				HS=true;
				return;
			}
			default:
				GeoPlanJObjet obj;
				if((obj=miseAJourPrototype()) == null) {
					HS=true;
					return;
				}
				// Fresh arrays are allocated, so this object does not share its vertex arrays with
				// the prototype.
				x = new int[((GeoPlanJDemiPlan) obj).x.length];
				System.arraycopy(((GeoPlanJDemiPlan) obj).x,0,x,0,x.length);
				y = new int[((GeoPlanJDemiPlan) obj).y.length];
				System.arraycopy(((GeoPlanJDemiPlan) obj).y,0,y,0,y.length);
				nombreDePoints = ((GeoPlanJDemiPlan) obj).nombreDePoints;
				HS=false;
				return;
		}
	}

	int copie(GeoPlanJObjet unObjet) {
		// Returns 0 after copying the polygon, or -1 when the types differ.
		if(unObjet.type == type) {
			x = new int[((GeoPlanJDemiPlan) unObjet).x.length];
			System.arraycopy(((GeoPlanJDemiPlan) unObjet).x, 0,x, 0, x.length);
			y = new int[((GeoPlanJDemiPlan) unObjet).y.length];
			System.arraycopy(((GeoPlanJDemiPlan) unObjet).y, 0, y, 0, y.length);
			nombreDePoints = ((GeoPlanJDemiPlan) unObjet).nombreDePoints;
			return(0);
		}
		else {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
	}
}
