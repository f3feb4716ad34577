/*
 * Builds the text of a display object from its antecedents and draws it in the display area,
 * buffer offgraph[1]. The constructor places each new display 14 pixels below the displays already
 * in the figure's list. miseAJour rebuilds texte according to param, takes the last antecedent's
 * value as the number of decimals and rounds through arrondi. For the point and line cases it
 * first converts pixels into repère units with coordonnees. dessine only draws the last computed
 * text, so miseAJour has to run before it.
 */
import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;

//affichage d'un texte dans la zone des affichages (numeroEcran 1), en (x, y)
class GeoPlanJAffichage extends GeoPlanJObjetDessinable {
	/**
	 * Values of param: each one selects a branch of the switch in miseAJour and fixes which
	 * antecedents that branch casts.
	 */
	public static final int Scalaire = 0, Coordonnees = 1, Equation = 2, EquationReduite = 3, Longueur = 4, Aire = 5, Angle = 6;
	int x, y;
	String texte = "";

	GeoPlanJAffichage(String unNom, GeoPlanJObjet[] desAntecedents, int unSousType, int unParametre, GeoPlanJFigure laFigure, int unNumeroEcran) {
		numeroEcran = unNumeroEcran;
		nom = unNom;
		type = 6;
		antecedents = desAntecedents;
		sousType = unSousType;
		param = unParametre;
		figure = laFigure;
		couleur = Color.black;
		//14 pixels plus bas que l'affichage précédent
		x = 4;
		y = 14;
		// Counts the type-6 objects already linked from laFigure.roxy, so the first display gets y
		// = 14 and the second gets y = 28, as the test checks.
		for(GeoPlanJObjet o = laFigure.roxy;o != null;o = o.suivant)
			if(o.type == 6) y += 14;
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

	void dessine() {
		// Nothing is drawn when the display is undefined, marked "non dessiné", or when the
		// display buffer does not exist.
		if(HS || (epaisseur == 0) || (figure.offgraph[1] == null)) return;
		figure.offgraph[1].setColor(couleur);
		figure.offgraph[1].drawString(texte, x, y);
	}

	//arrondi au plus proche, les moitiés vers le haut
	static String arrondi(double v, double decimales) {
		if(Double.isNaN(v) || Double.isInfinite(v)) return(String.valueOf(v));
		// BigDecimal.valueOf starts from the shortest decimal string of the double, so 2.345 at 2
		// decimals gives 2.35 rather than rounding the binary value down. The number of decimals
		// is itself rounded to an int.
		return(BigDecimal.valueOf(v).setScale((int)Math.round(decimales), RoundingMode.HALF_UP).toPlainString());
	}

	private double valeur(int i) {
		return(((GeoPlanJNombre) antecedents[i]).valeur);
	}

	void miseAJour() {
		if(miseAJourSansCalcul()) return;
		HS=false;
		// The last antecedent is always read as the number of decimals, whatever param is.
		double dec = valeur(antecedents.length-1);
		switch(param) {
			case Scalaire :
				texte = antecedents[0].nom+" = "+arrondi(valeur(0), dec);
				break;
			case Coordonnees : {
				GeoPlanJPoint p = (GeoPlanJPoint) antecedents[0];
				double[] uv = coordonnees(p.x, p.y);
				texte = p.nom+"("+arrondi(uv[0], dec)+" ; "+arrondi(uv[1], dec)+")";
				break;
			}
			case Equation :
			case EquationReduite : {
				GeoPlanJDroite d = (GeoPlanJDroite) antecedents[0];
				double[] p0 = coordonnees(d.x0, d.y0), p1 = coordonnees(d.x1, d.y1);
				// Coefficients of the line through p0 and p1 in repère units. For O(0,0) and
				// B(3,1) this gives a = 1, b = -3, c = 0, hence "1.00x + -3.00y + 0.00 = 0".
				double a = p1[1]-p0[1], b = p0[0]-p1[0], c = p1[0]*p0[1]-p0[0]*p1[1];
				if(param == Equation)
					texte = d.nom+" : "+arrondi(a, dec)+"x + "+arrondi(b, dec)+"y + "+arrondi(c, dec)+" = 0";
				else if(Math.abs(b) < 1e-9)//droite parallèle à l'axe des ordonnées
					texte = d.nom+" : x = "+arrondi(-c/a, dec);
				else
					texte = d.nom+" : y = "+arrondi(-a/b, dec)+"x + "+arrondi(-c/b, dec);
				break;
			}
			case Longueur :
				// The name comes from the first antecedent, but the value shown is the second
				// antecedent's number.
				texte = antecedents[0].nom+" = "+arrondi(valeur(1), dec);
				break;
			case Aire :
			case Angle :
				texte = ((param == Aire) ? "aire " : "angle ")+antecedents[0].nom+antecedents[1].nom+antecedents[2].nom+" = "+arrondi(valeur(3), dec);
				break;
			default :
				System.out.println("Erreur : type de "+nom+" non prévu");
				HS=true;
		}
	}

	//coordonnées d'un pixel dans le repère antecedents[1] (règle de Cramer)
	private double[] coordonnees(double px, double py) {
		GeoPlanJRepere r = (GeoPlanJRepere) antecedents[1];
		// Solves d = u.i + v.j by Cramer's rule. With Roxy i = (40,0), j = (0,-40) and origin
		// (300,200), pixel (420,160) gives det = -1600, u = -4800/-1600 = 3 and v = 1.
		double det = r.ax*r.by-r.ay*r.bx, dx = px-r.cx, dy = py-r.cy;
		return(new double[] {(dx*r.by-dy*r.bx)/det, (r.ax*dy-r.ay*dx)/det});
	}

	int copie(GeoPlanJObjet unObjet) {
		if(unObjet.type != 6) {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
		// Only the text is copied, not the position or the colour.
		texte = ((GeoPlanJAffichage) unObjet).texte;
		return(0);
	}
}
