/*
 * Computes the vertex arrays x and y of a polygon and draws it as a filled shape or as its closed
 * outline. miseAJour fills the arrays either from the point antecedents or by rotating the second
 * point around the first one. dessine reads only the arrays, so an object whose miseAJour has not
 * yet run keeps empty arrays and draws nothing.
 */
import java.awt.Color;

//polygone : par ses sommets (param 1), ou régulier de N sommets, de centre P, passant par Q (param 2)
class GeoPlanJPolygone extends GeoPlanJObjetDessinable {
	public static final int ParSesSommets = 1, Regulier = 2;
	double x[] = new double[0], y[] = new double[0];

	GeoPlanJPolygone(String unNom, GeoPlanJObjet[] desAntecedents, int unSousType, int unParametre, GeoPlanJFigure laFigure, int unNumeroEcran) {
		numeroEcran = unNumeroEcran;
		nom = unNom;
		type = 5;
		antecedents = desAntecedents;
		sousType = unSousType;
		param = unParametre;
		figure = laFigure;
		couleur = Color.black;
	}

	void particularite(String theParticularite) {
		Color c;
		if ((c = figure.couleurNommee(theParticularite)) != null)
			couleur = c;
		else if("rempli avec la couleur du bord".equals(theParticularite))
			epaisseur = 3;
		else if("dessiné".equals(theParticularite))
			epaisseur = 1;
		else if("non dessiné".equals(theParticularite))
			epaisseur = 0;
		else if("trait épais".equals(theParticularite))
			epaisseur = 2;
		else
			System.out.println("particularite "+theParticularite+" est inconnue, donc ignoree");
	}

	void dessine() {
		if(HS || (x.length == 0)) return;
		int n = x.length;
		// Thickness 3 ("rempli avec la couleur du bord") fills the polygon with the border colour,
		// using vertices rounded to whole pixels.
		if(epaisseur == 3) {
			int[] px = new int[n], py = new int[n];
			for(int i=0;i<n;i++) {
				px[i] = (int)Math.round(x[i]);
				py[i] = (int)Math.round(y[i]);
			}
			figure.offgraph[numeroEcran * figure.traceActive].setColor(couleur);
			figure.offgraph[numeroEcran * figure.traceActive].fillPolygon(px, py, n);
		}
		else
			for(int i=0;i<n;i++)
				GeoPlanJDroite.dessineSegment(figure.offgraph[numeroEcran * figure.traceActive], x[i], y[i], x[(i+1)%n], y[(i+1)%n], epaisseur, false, couleur);
	}

	void miseAJour() {
		if(miseAJourSansCalcul()) return;
		if(param == Regulier) {
			// The vertex count is rounded and raised to at least 3, so a request for 2 vertices
			// gives a triangle.
			int n = Math.max(3, (int)Math.round(((GeoPlanJNombre) antecedents[0]).valeur));
			GeoPlanJPoint p = (GeoPlanJPoint) antecedents[1], q = (GeoPlanJPoint) antecedents[2];
			x = new double[n];
			y = new double[n];
			//rotations successives de 2pi/n autour du centre, dans le sens direct à l'écran
			for(int i=0;i<n;i++) {
				double a = 2*Math.PI*i/n;
				// This is a rotation by angle a with the y axis pointing down. With centre
				// (300,200) and first vertex (340,200), i = 1 of 4 gives (300,160), which is
				// higher on the screen.
				x[i] = p.x+(q.x-p.x)*Math.cos(a)+(q.y-p.y)*Math.sin(a);
				y[i] = p.y-(q.x-p.x)*Math.sin(a)+(q.y-p.y)*Math.cos(a);
			}
		}
		else {
			// Every param other than Regulier casts each antecedent as a point vertex.
			x = new double[antecedents.length];
			y = new double[antecedents.length];
			for(int i=0;i<antecedents.length;i++) {
				x[i] = ((GeoPlanJPoint) antecedents[i]).x;
				y[i] = ((GeoPlanJPoint) antecedents[i]).y;
			}
		}
		HS=false;
	}

	int copie(GeoPlanJObjet unObjet) {
		if(unObjet.type != 5) {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
		// The arrays are cloned, so this object shares no array with the source.
		x = ((GeoPlanJPolygone) unObjet).x.clone();
		y = ((GeoPlanJPolygone) unObjet).y.clone();
		return(0);
	}
}
