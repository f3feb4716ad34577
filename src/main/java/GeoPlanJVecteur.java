//vecteur, coordonnées x, y en pixels
class GeoPlanJVecteur extends GeoPlanJObjet {
	/**
	 * Pixel components of the vector, read by lines, repères and transforms.
	 */
	double x, y;

	GeoPlanJVecteur(String unNom, GeoPlanJObjet[] desAntecedents, int unSousType, int unParametre, GeoPlanJFigure laFigure) {
		nom = unNom;
		type = 12;
		antecedents = desAntecedents;
		sousType = unSousType;
		param = unParametre;
		figure = laFigure;
	}

	void miseAJour() {
		if(miseAJourSansCalcul()) return;
		HS=false;
		switch(param) {
			case 0 ://deux nombres
				x = ((GeoPlanJNombre) antecedents[0]).valeur;
				y = ((GeoPlanJNombre) antecedents[1]).valeur;
				break;
			case 1 ://vec(A,B)
				x = ((GeoPlanJPoint) antecedents[1]).x-((GeoPlanJPoint) antecedents[0]).x;
				y = ((GeoPlanJPoint) antecedents[1]).y-((GeoPlanJPoint) antecedents[0]).y;
				break;
			case 2 ://somme
				x = ((GeoPlanJVecteur) antecedents[0]).x+((GeoPlanJVecteur) antecedents[1]).x;
				y = ((GeoPlanJVecteur) antecedents[0]).y+((GeoPlanJVecteur) antecedents[1]).y;
				break;
			case 3 ://différence
				x = ((GeoPlanJVecteur) antecedents[0]).x-((GeoPlanJVecteur) antecedents[1]).x;
				y = ((GeoPlanJVecteur) antecedents[0]).y-((GeoPlanJVecteur) antecedents[1]).y;
				break;
			case 4 ://produit par un nombre, dans un ordre ou dans l'autre
				// Accepts both "vector, number" and "number, vector": v is the index of the
				// vector.
				int v = (antecedents[0].type == 12) ? 0 : 1;
				double k = ((GeoPlanJNombre) antecedents[1-v]).valeur;
				x = k*((GeoPlanJVecteur) antecedents[v]).x;
				y = k*((GeoPlanJVecteur) antecedents[v]).y;
				break;
			case 5 ://quotient par un nombre
				double d = ((GeoPlanJNombre) antecedents[1]).valeur;
				// Division by zero makes the vector HS and leaves x and y unchanged.
				if(d == 0) {
					HS=true;
					return;
				}
				x = ((GeoPlanJVecteur) antecedents[0]).x/d;
				y = ((GeoPlanJVecteur) antecedents[0]).y/d;
				break;
			case 8 ://coordonnées dans un repère, sans son origine
				GeoPlanJRepere r = (GeoPlanJRepere) antecedents[2];
				double a = ((GeoPlanJNombre) antecedents[0]).valeur, b = ((GeoPlanJNombre) antecedents[1]).valeur;
				// Only the linear part of the repère is used, because a vector does not depend on
				// the origin.
				x = r.ax*a+r.bx*b;
				y = r.ay*a+r.by*b;
				break;
			case 100 ://copie
				copie(antecedents[0]);
				break;
			default :
				System.out.println("Erreur : type de "+nom+" non prévu");
				HS=true;
		}
	}

	int copie(GeoPlanJObjet unObjet) {
		if(unObjet.type != 12) {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
		x = ((GeoPlanJVecteur) unObjet).x;
		y = ((GeoPlanJVecteur) unObjet).y;
		return(0);
	}

	//"u+v" est cherché dans la figure, et construit seulement s'il manque (comme dans GeoPlanJNombre)
	private GeoPlanJObjet operation(GeoPlanJObjet t2, String signe, int unParametre, GeoPlanJFigure f) {
		// Vector times vector is the scalar product and gives a number. Every other combination
		// gives a vector.
		boolean scalaire = (unParametre == GeoPlanJNombre.Multiplication) && (t2.type == 12);
		String leNom = nom+signe+t2.nom;
		// The name is nom+signe+t2.nom, for example "u+v", so asking twice for the same operation
		// returns the object already in the figure.
		GeoPlanJObjet res = f.objetNomme(leNom);
		if(res == null) {
			GeoPlanJObjet desAntecedents[] = {this, t2};
			// The new result takes this and t2 as antecedents and is added to the figure.
			if(scalaire)
				res = new GeoPlanJNombre(leNom, desAntecedents, GeoPlanJNombre.Copie, unParametre, f);
			else
				res = new GeoPlanJVecteur(leNom, desAntecedents, 100, unParametre, f);
			f.ajouteObjet(res);
		}
		else if(res.type != (scalaire ? 10 : 12)) {
			// A name that already exists with the wrong type yields null instead of a new object.
			System.out.println("l'objet existe deja, mais n'est pas du bon type");
			return(null);
		}
		return(res);
	}

	GeoPlanJObjet addition(GeoPlanJObjet t2, GeoPlanJFigure f) {
		// Values 2, 3 and 5 passed to operation are the sum, difference and quotient cases of
		// miseAJour.
		if((t2 == null) || (t2.type != 12)) return(null);
		return(operation(t2, "+", 2, f));
	}

	GeoPlanJObjet soustraction(GeoPlanJObjet t2, GeoPlanJFigure f) {
		if((t2 == null) || (t2.type != 12)) return(null);
		return(operation(t2, "-", 3, f));
	}

	//vecteur*nombre est un vecteur ; vecteur*vecteur, le produit scalaire, est un nombre
	GeoPlanJObjet multiplication(GeoPlanJObjet t2, GeoPlanJFigure f) {
		// The right operand may be a number or a vector; anything else, or null, gives null.
		if((t2 == null) || ((t2.type != 10) && (t2.type != 12))) return(null);
		return(operation(t2, "*", GeoPlanJNombre.Multiplication, f));
	}

	GeoPlanJObjet division(GeoPlanJObjet t2, GeoPlanJFigure f) {
		if((t2 == null) || (t2.type != 10)) return(null);
		return(operation(t2, "/", 5, f));
	}
}
