//transformation affine : image de (x,y) = (ax.x + bx.y + cx, ay.x + by.y + cy), en pixels
class GeoPlanJTransform extends GeoPlanJObjet {
	/**
	 * Values of param: each one selects a case in miseAJour and the antecedent letter codes that
	 * case accepts.
	 */
	public static final int Composee = 0, SymetrieAxiale = 1, SymetrieCentrale = 2, Homothetie = 3, Rotation = 4,
		ProjectionOrthogonale = 5, Projection = 6, Translation = 7, Similitude = 8;
	double ax, bx, cx, ay, by, cy;

	GeoPlanJTransform(String unNom, GeoPlanJObjet[] desAntecedents, int unSousType, int unParametre, GeoPlanJFigure laFigure) {
		nom = unNom;
		type = 11;
		antecedents = desAntecedents;
		sousType = unSousType;
		param = unParametre;
		figure = laFigure;
	}

	void miseAJour() {
		if(miseAJourSansCalcul()) return;
		String types = "";
		for(int i=0;i<antecedents.length;i++)
			types += antecedents[i].codeLettre();
		// Fixed point of the map: the first antecedent's point, or the stored point (x0,y0) of a
		// line. It stays at (0,0) otherwise.
		double px = 0, py = 0;//le centre, ou un point de la droite
		if((types.length() > 0) && (antecedents[0].type == 0)) {
			px = ((GeoPlanJPoint) antecedents[0]).x;
			py = ((GeoPlanJPoint) antecedents[0]).y;
		}
		else if((types.length() > 0) && (antecedents[0].type == 1)) {
			px = ((GeoPlanJDroite) antecedents[0]).x0;
			py = ((GeoPlanJDroite) antecedents[0]).y0;
		}
		double a = 0, b = 0, c = 0, d = 0;//partie linéaire (a b / c d)
		boolean valide = false;//antécédents attendus pour ce param
		switch(param) {
			case Composee ://T1 puis T2
				if(!"TT".equals(types)) break;
				GeoPlanJTransform t1 = (GeoPlanJTransform) antecedents[0], t2 = (GeoPlanJTransform) antecedents[1];
				// Matrix product T2.T1 for the linear part, then T2 applied to T1's translation,
				// so the result is T1 followed by T2.
				ax = t2.ax*t1.ax+t2.bx*t1.ay;
				bx = t2.ax*t1.bx+t2.bx*t1.by;
				ay = t2.ay*t1.ax+t2.by*t1.ay;
				by = t2.ay*t1.bx+t2.by*t1.by;
				cx = t2.ax*t1.cx+t2.bx*t1.cy+t2.cx;
				cy = t2.ay*t1.cx+t2.by*t1.cy+t2.cy;
				HS = false;
				return;
			case SymetrieAxiale :
			case ProjectionOrthogonale :
				if(!"D".equals(types)) break;
				// u is the direction of the line. A line with zero direction makes n zero, and the
				// NaN ends as HS.
				double ux = ((GeoPlanJDroite) antecedents[0]).x1-px, uy = ((GeoPlanJDroite) antecedents[0]).y1-py, n = ux*ux+uy*uy;
				if(param == SymetrieAxiale) {
					// Reflection matrix across u. For u = (1,0) this is a = 1, b = 0, d = -1,
					// which flips y.
					a = (ux*ux-uy*uy)/n; b = 2*ux*uy/n; c = b; d = -a;
				}
				else {
					// Orthogonal projection onto u, the matrix u.uᵀ/n.
					a = ux*ux/n; b = ux*uy/n; c = b; d = uy*uy/n;
				}
				valide = true;
				break;
			case SymetrieCentrale :
				valide = "P".equals(types);
				// For a centre (300,200), the offsets computed below become cx = 600 and cy = 400.
				a = -1; d = -1;
				break;
			case Homothetie :
				if("PN".equals(types)) {
					a = ((GeoPlanJNombre) antecedents[1]).valeur; d = a;
				}
				else if("PPP".equals(types)) {//centre C transformant A en B
					double[] w = rapportComplexe();
					// Only the real part of (B-C)/(A-C) is used as the ratio; the imaginary part
					// is ignored here.
					a = w[0]; d = a;
				}
				valide = "PN".equals(types) || "PPP".equals(types);
				break;
			case Rotation :
			case Similitude :
				if(((param == Rotation) && "PN".equals(types)) || ((param == Similitude) && "PNN".equals(types))) {
					double angle = ((GeoPlanJNombre) antecedents[1]).valeur;
					double k = (param == Similitude) ? ((GeoPlanJNombre) antecedents[2]).valeur : 1;
					// The image is x' = k cos.x + k sin.y and y' = -k sin.x + k cos.y, relative to
					// the centre.
					a = k*Math.cos(angle); b = k*Math.sin(angle); c = -b; d = a;
					valide = true;
				}
				else if((param == Similitude) && "PPP".equals(types)) {
					double[] w = rapportComplexe();
					// Multiplication by the complex number w in pixel coordinates, so A-C is sent
					// onto B-C.
					a = w[0]; b = -w[1]; c = w[1]; d = w[0];
					valide = true;
				}
				break;
			case Projection ://sur D1 parallèlement à D2
				if(!"DD".equals(types)) break;
				GeoPlanJDroite d1 = (GeoPlanJDroite) antecedents[0], d2 = (GeoPlanJDroite) antecedents[1];
				double d1x = d1.x1-d1.x0, d1y = d1.y1-d1.y0, d2x = d2.x1-d2.x0, d2y = d2.y1-d2.y0;
				double det = d1x*d2y-d1y*d2x;
				// Splits a vector along D1 and D2 and keeps only the D1 part. When the lines are
				// parallel, det is 0 and the infinite result sets HS.
				a = d1x*d2y/det; b = -d1x*d2x/det; c = d1y*d2y/det; d = -d1y*d2x/det;
				valide = true;
				break;
			case Translation :
				if("V".equals(types)) {
					ax = 1; bx = 0; ay = 0; by = 1;
					cx = ((GeoPlanJVecteur) antecedents[0]).x;
					cy = ((GeoPlanJVecteur) antecedents[0]).y;
					HS = false;
					return;
				}
				if("PP".equals(types)) {
					ax = 1; bx = 0; ay = 0; by = 1;
					// The vector runs from the first point to the second, and the return skips the
					// fixed-point step.
					cx = ((GeoPlanJPoint) antecedents[1]).x-px;
					cy = ((GeoPlanJPoint) antecedents[1]).y-py;
					HS = false;
					return;
				}
				break;
		}
		// valide stays false when the letter code does not fit the param, and then the transform
		// is HS.
		if(!valide) {
			if(antecedents.length > 0)
				System.out.println("Erreur : type de "+nom+" non prévu");
			HS = true;
			return;
		}
		//le centre (ou le point de la droite) est fixe
		ax = a; bx = b; ay = c; by = d;
		// The translation is chosen so that the fixed point maps to itself: p = M.p + c.
		cx = px-a*px-b*py;
		cy = py-c*px-d*py;
		HS = Double.isNaN(a+b+c+d+cx+cy) || Double.isInfinite(a+b+c+d+cx+cy);
	}

	//(B-C)/(A-C) en complexes, pour C, A, B les trois antécédents
	private double[] rapportComplexe() {
		GeoPlanJPoint c = (GeoPlanJPoint) antecedents[0], a = (GeoPlanJPoint) antecedents[1], b = (GeoPlanJPoint) antecedents[2];
		double ux = a.x-c.x, uy = a.y-c.y, vx = b.x-c.x, vy = b.y-c.y, n = ux*ux+uy*uy;
		// Real and imaginary parts of (B-C) times the conjugate of (A-C), divided by |A-C|². When
		// A = C this divides by zero.
		return(new double[] {(vx*ux+vy*uy)/n, (vy*ux-vx*uy)/n});
	}

	int copie(GeoPlanJObjet unObjet) {
		if(unObjet.type != 11) {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
		GeoPlanJTransform t = (GeoPlanJTransform) unObjet;
		ax = t.ax; bx = t.bx; cx = t.cx; ay = t.ay; by = t.by; cy = t.cy;
		return(0);
	}
}
