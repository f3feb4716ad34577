/*
 * Computes a line from its antecedents and draws it as a full line, a ray or a segment. miseAJour
 * builds a letter code from the antecedents' types, such as "PP" or "NNNR", and picks the matching
 * construction. That construction stores two pixel points (x0,y0) and (x1,y1) through place, and
 * HS is set at the end when they are NaN or coincide. dessine and the static dessineSegment turn
 * these points into java.awt lines, extending them by 100000 pixels so they cross the whole
 * window. Polygons and repères also draw through dessineSegment.
 */
import java.awt.Color;
import java.awt.Graphics;

//droite (param 0), perpendiculaire (1), demi-droite d'origine (x0,y0) (2) ou segment (3), passant par (x0,y0) et (x1,y1)
class GeoPlanJDroite extends GeoPlanJObjetDessinable {
	public static final int Droite = 0, Perpendiculaire = 1, DemiDroite = 2, Segment = 3;
	double x0, y0, x1, y1;

	GeoPlanJDroite(String unNom, GeoPlanJObjet[] desAntecedents, int unSousType, int unParametre, GeoPlanJFigure laFigure, int unNumeroEcran) {
		numeroEcran = unNumeroEcran;
		nom = unNom;
		type = 1;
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
		else if("trait épais".equals(theParticularite))
			epaisseur = 2;
		else
			System.out.println("particularite "+theParticularite+" est inconnue, donc ignoree");
	}

	void dessine() {
		if(HS) return;
		// The buffer index is numeroEcran times figure.traceActive, so when either is zero the
		// line goes to offgraph[0].
		Graphics g = figure.offgraph[numeroEcran * figure.traceActive];
		if(param == DemiDroite) {
			//prolongée d'un seul côté, au-delà de toute fenêtre
			double k = 100000/Math.sqrt((x1-x0)*(x1-x0)+(y1-y0)*(y1-y0));
			dessineSegment(g, x0, y0, x0+k*(x1-x0), y0+k*(y1-y0), epaisseur, false, couleur);
		}
		else
			dessineSegment(g, x0, y0, x1, y1, epaisseur, param != Segment, couleur);
	}

	//trace [(x0,y0),(x1,y1)] ; prolonger en fait une droite entière
	static void dessineSegment(Graphics g, double x0, double y0, double x1, double y1, int epaisseur, boolean prolonger, Color c) {
		// A single NaN or infinite coordinate makes the sum NaN or infinite, so one test rejects
		// all four values.
		if((epaisseur == 0) || Double.isNaN(x0+y0+x1+y1) || Double.isInfinite(x0+y0+x1+y1)) return;
		if(prolonger) {
			double k = 100000/Math.sqrt((x1-x0)*(x1-x0)+(y1-y0)*(y1-y0));
			// Coincident points give a zero length and an infinite k, and then nothing is drawn.
			if(Double.isInfinite(k)) return;
			double dx = k*(x1-x0), dy = k*(y1-y0);
			x0 -= dx;
			y0 -= dy;
			x1 += dx;
			y1 += dy;
		}
		g.setColor(c);
		g.drawLine((int)Math.round(x0), (int)Math.round(y0), (int)Math.round(x1), (int)Math.round(y1));
		// A thick line is the same line drawn twice more, once shifted one pixel right and once
		// one pixel down.
		if(epaisseur == 2) {//trait épais
			g.drawLine((int)Math.round(x0)+1, (int)Math.round(y0), (int)Math.round(x1)+1, (int)Math.round(y1));
			g.drawLine((int)Math.round(x0), (int)Math.round(y0)+1, (int)Math.round(x1), (int)Math.round(y1)+1);
		}
	}

	void miseAJour() {
		if(miseAJourSansCalcul()) return;
		String types = "";
		// The concatenated letters choose the construction, so the order of the antecedents
		// matters ("DP" is not "PD").
		for(int i=0;i<antecedents.length;i++)
			types += antecedents[i].codeLettre();
		if("PP".equals(types)) {
			GeoPlanJPoint a = (GeoPlanJPoint) antecedents[0], b = (GeoPlanJPoint) antecedents[1];
			// Perpendicular bisector: it goes through the midpoint, with direction AB turned by a
			// quarter turn. For A(0,0) and B(2,0) the points are (1,0) and (1,2).
			if(param == Perpendiculaire) {//médiatrice
				x0 = (a.x+b.x)/2;
				y0 = (a.y+b.y)/2;
				x1 = x0-(b.y-a.y);
				y1 = y0+(b.x-a.x);
			}
			else
				place(a.x, a.y, b.x, b.y);
		}
		else if("PV".equals(types) || "PVN".equals(types)) {//droite graduée : x1 = P + V
			// With "PVN" the number is not read here; only P and the vector V fix the line.
			GeoPlanJPoint p = (GeoPlanJPoint) antecedents[0];
			place(p.x, p.y, p.x+((GeoPlanJVecteur) antecedents[1]).x, p.y+((GeoPlanJVecteur) antecedents[1]).y);
		}
		else if("DP".equals(types)) {//parallèle ou perpendiculaire à D passant par P
			GeoPlanJDroite d = (GeoPlanJDroite) antecedents[0];
			GeoPlanJPoint p = (GeoPlanJPoint) antecedents[1];
			// The direction of D is turned by a quarter turn, (dx,dy) becoming (-dy,dx).
			if(param == Perpendiculaire)
				place(p.x, p.y, p.x-(d.y1-d.y0), p.y+(d.x1-d.x0));
			else
				place(p.x, p.y, p.x+d.x1-d.x0, p.y+d.y1-d.y0);
		}
		else if("PNR".equals(types)) {//coefficient directeur dans un repère : vecteur i + N.j
			GeoPlanJPoint p = (GeoPlanJPoint) antecedents[0];
			GeoPlanJRepere r = (GeoPlanJRepere) antecedents[2];
			double m = ((GeoPlanJNombre) antecedents[1]).valeur;
			place(p.x, p.y, p.x+r.ax+m*r.bx, p.y+r.ay+m*r.by);
		}
		else if("PPP".equals(types)) {//bissectrice de l'angle au deuxième point
			GeoPlanJPoint a = (GeoPlanJPoint) antecedents[0], b = (GeoPlanJPoint) antecedents[1], c = (GeoPlanJPoint) antecedents[2];
			double na = Math.sqrt((a.x-b.x)*(a.x-b.x)+(a.y-b.y)*(a.y-b.y));
			double nc = Math.sqrt((c.x-b.x)*(c.x-b.x)+(c.y-b.y)*(c.y-b.y));
			// Adding the two unit vectors gives the bisector direction. A point equal to the
			// vertex makes na or nc zero, and the NaN then sets HS at the end.
			double ux = (a.x-b.x)/na+(c.x-b.x)/nc, uy = (a.y-b.y)/na+(c.y-b.y)/nc;
			if(Math.abs(ux)+Math.abs(uy) < 1e-9) {//angle plat : la perpendiculaire
				ux = -(a.y-b.y)/na;
				uy = (a.x-b.x)/na;
			}
			place(b.x, b.y, b.x+ux, b.y+uy);
		}
		else if("NNNR".equals(types)) {//a.X + b.Y + c = 0 dans le repère
			double a = ((GeoPlanJNombre) antecedents[0]).valeur, b = ((GeoPlanJNombre) antecedents[1]).valeur;
			double c = ((GeoPlanJNombre) antecedents[2]).valeur, s = a*a+b*b;
			GeoPlanJRepere r = (GeoPlanJRepere) antecedents[3];
			// (u,v) = -c(a,b)/(a²+b²) is the point of the line closest to the repère origin. For a
			// = 1, b = 0, c = -2 it is (2,0), giving the line X = 2. If a and b are both 0, s = 0
			// and the NaN sets HS.
			double u = -a*c/s, v = -b*c/s;
			// The second point adds the direction (-b,a), which lies along the line, and both
			// points are mapped to pixels by x = ax.u + bx.v + cx.
			place(r.ax*u+r.bx*v+r.cx, r.ay*u+r.by*v+r.cy, r.ax*(u-b)+r.bx*(v+a)+r.cx, r.ay*(u-b)+r.by*(v+a)+r.cy);
		}
		else if("D".equals(types))
			copie(antecedents[0]);
		else if("DT".equals(types)) {//image par une transformation
			GeoPlanJDroite d = (GeoPlanJDroite) antecedents[0];
			GeoPlanJTransform t = (GeoPlanJTransform) antecedents[1];
			place(t.ax*d.x0+t.bx*d.y0+t.cx, t.ay*d.x0+t.by*d.y0+t.cy, t.ax*d.x1+t.bx*d.y1+t.cx, t.ay*d.x1+t.by*d.y1+t.cy);
		}
		else {
			// An object with no antecedents becomes HS without printing a message.
			if(antecedents.length > 0)
				System.out.println("Erreur : type de "+nom+" non prévu");
			HS=true;
			return;
		}
		//deux points confondus : pas de droite
		HS = Double.isNaN(x0+y0+x1+y1) || ((Math.abs(x1-x0) < 1e-9) && (Math.abs(y1-y0) < 1e-9));
	}

	private void place(double a0, double b0, double a1, double b1) {
		x0 = a0;
		y0 = b0;
		x1 = a1;
		y1 = b1;
	}

	int copie(GeoPlanJObjet unObjet) {
		if(unObjet.type != 1) {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
		place(((GeoPlanJDroite) unObjet).x0, ((GeoPlanJDroite) unObjet).y0, ((GeoPlanJDroite) unObjet).x1, ((GeoPlanJDroite) unObjet).y1);
		return(0);
	}
}
