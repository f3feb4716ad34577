/*
 * Holds a repère as pixel vectors i = (ax,ay) and j = (bx,by) with origin (cx,cy), plus a tick
 * step for each axis, and draws both axes with their ticks. miseAJour reads the origin, both
 * vectors and both steps from five antecedents and sets HS when i and j are collinear. Lines,
 * displays and vectors read the six coefficients to convert between repère units and pixels.
 */
import java.awt.Color;
import java.awt.Graphics;

//repère (origine, vecteur i, vecteur j, graduations) : x = ax.u + bx.v + cx, y = ay.u + by.v + cy
class GeoPlanJRepere extends GeoPlanJObjetDessinable {
	double ax, ay, bx, by, cx, cy;
	double graduationX, graduationY;

	GeoPlanJRepere(String unNom, GeoPlanJObjet[] desAntecedents, int unSousType, int unParametre, GeoPlanJFigure laFigure, int unNumeroEcran) {
		numeroEcran = unNumeroEcran;
		nom = unNom;
		type = 4;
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
		else if("dessiné".equals(theParticularite))
			epaisseur = 1;
		else if("non dessiné".equals(theParticularite))
			epaisseur = 0;
		else
			System.out.println("particularite "+theParticularite+" est inconnue, donc ignoree");
	}

	//les deux axes, avec une graduation tous les graduationX.i et graduationY.j
	void dessine() {
		if(HS || (epaisseur == 0)) return;
		Graphics g = figure.offgraph[numeroEcran * figure.traceActive];
		// Each axis is the full line through the origin along its own vector, and its ticks follow
		// graduationX or graduationY.
		dessineAxe(g, ax, ay, graduationX);
		dessineAxe(g, bx, by, graduationY);
	}

	private void dessineAxe(Graphics g, double ux, double uy, double graduation) {
		GeoPlanJDroite.dessineSegment(g, cx, cy, cx+ux, cy+uy, epaisseur, true, couleur);
		// pas is the distance in pixels between two ticks. Writing !(pas >= 2) also rejects NaN.
		double pas = Math.abs(graduation)*Math.sqrt(ux*ux+uy*uy);
		if(!(pas >= 2)) return;//pas de graduations serrées
		//les graduations de l'axe qui tombent dans la fenêtre : au plus la distance au coin le plus loin
		double w = figure.largeur.valeur, h = figure.hauteur.valeur;
		// Distance from the origin to the farthest window corner. For origin (300,200) in a 600 by
		// 400 window it is about 360.6, and with pas = 40 this gives n = 10 ticks on each side.
		double loin = Math.sqrt(Math.max(cx*cx, (w-cx)*(w-cx))+Math.max(cy*cy, (h-cy)*(h-cy)));
		int n = (int)(loin/pas)+1;
		// (tx,ty) is perpendicular to the axis and 3 pixels long, so each tick is 6 pixels long
		// and centred on the axis.
		double tx = -3*uy*graduation/pas, ty = 3*ux*graduation/pas;
		g.setColor(couleur);
		for(int k=-n;k<=n;k++) {
			double px = cx+k*graduation*ux, py = cy+k*graduation*uy;
			g.drawLine((int)Math.round(px-tx), (int)Math.round(py-ty), (int)Math.round(px+tx), (int)Math.round(py+ty));
		}
	}

	void miseAJour() {
		if(miseAJourSansCalcul()) return;
		// Only the five-antecedent form is handled: origin point, vectors i and j, then the two
		// steps.
		if(antecedents.length == 5) {
			cx = ((GeoPlanJPoint) antecedents[0]).x;
			cy = ((GeoPlanJPoint) antecedents[0]).y;
			ax = ((GeoPlanJVecteur) antecedents[1]).x;
			ay = ((GeoPlanJVecteur) antecedents[1]).y;
			bx = ((GeoPlanJVecteur) antecedents[2]).x;
			by = ((GeoPlanJVecteur) antecedents[2]).y;
			graduationX = ((GeoPlanJNombre) antecedents[3]).valeur;
			graduationY = ((GeoPlanJNombre) antecedents[4]).valeur;
		}
		else {
			if(antecedents.length > 0)
				System.out.println("Erreur : type de "+nom+" non prévu");
			HS=true;
			return;
		}
		//i et j colinéaires : pas de repère
		HS = !(Math.abs(ax*by-ay*bx) > 1e-9);
	}

	int copie(GeoPlanJObjet unObjet) {
		if(unObjet.type != 4) {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
		GeoPlanJRepere r = (GeoPlanJRepere) unObjet;
		ax = r.ax; ay = r.ay; bx = r.bx; by = r.by; cx = r.cx; cy = r.cy;
		graduationX = r.graduationX;
		graduationY = r.graduationY;
		return(0);
	}
}
