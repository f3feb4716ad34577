//fonction : param 1 à 10 les fonctions usuelles, 0 une fonction définie par une expression (ou une suite)
class GeoPlanJFonction extends GeoPlanJObjet {
	public static final int Expression = 0, Cos = 1, Sin = 2, Tan = 3, Cotan = 4, Ln = 5, Log = 6, Exp = 7, Rac = 8, Abs = 9, Int = 10;
	GeoPlanJObjet antecedentsTemporaires[];//les objets calculés à partir des variables, le résultat en dernier
	GeoPlanJObjet antecedentsArguments[];//les variables
	GeoPlanJFonction fonctionDePrototype;//fonction d'un prototype que cette fonction a copiée, et qui la calcule

	GeoPlanJFonction(String unNom, GeoPlanJObjet[] desAntecedentsTemporaires, GeoPlanJObjet[] desAntecedentsArguments, int unSousType, int unParametre, GeoPlanJFigure laFigure) {
		nom = unNom;
		type = 13;
		antecedents = new GeoPlanJObjet[0];//pour une suite : les premiers termes, puis l'indice de départ
		antecedentsTemporaires = desAntecedentsTemporaires;
		antecedentsArguments = desAntecedentsArguments;
		sousType = unSousType;
		param = unParametre;
		figure = laFigure;
	}

	void miseAJour() {
		HS = false;
		for(int i=0;i<antecedents.length;i++)
			if(antecedents[i].HS) HS = true;
	}

	int copie(GeoPlanJObjet unObjet) {
		if(unObjet.type != 13) {
			System.out.println("Erreur : tentative de copier un objet de mauvais type");
			return(-1);
		}
		GeoPlanJFonction f = (GeoPlanJFonction) unObjet;
		antecedentsTemporaires = f.antecedentsTemporaires;
		antecedentsArguments = f.antecedentsArguments;
		antecedents = f.antecedents;
		param = f.param;
		// A copy always points at the prototype's own function, never at another copy, so calls
		// are passed on in one step.
		fonctionDePrototype = (f.sousType < 0) ? f : f.fonctionDePrototype;
		return(0);
	}

	//valeur de la fonction pour les valeurs des arguments ; NaN si elle n'est pas définie
	double valeurPour(GeoPlanJObjet[] arguments) {
		// arguments[0] must be a number even when evaluation is passed on to the prototype.
		double x = ((GeoPlanJNombre) arguments[0]).valeur;
		if(fonctionDePrototype != null) return(fonctionDePrototype.valeurPour(arguments));
		if(sousType < 0) {//fonction d'un prototype : ses variables muettes prennent les arguments, NaN s'il en manque
			// A sousType of -k uses prototypes[k-1]. Each dummy variable (102) takes the next
			// argument, in chain order.
			GeoPlanJObjet nonFini = figure.prototypes[-sousType-1];
			for(int i=0;nonFini != null;nonFini=nonFini.suivant)
				if(nonFini.sousType == 102) {
					if(i == arguments.length) return(Double.NaN);
					((GeoPlanJNombre) nonFini).valeur = ((GeoPlanJNombre) arguments[i++]).valeur;
				}
			GeoPlanJObjet resultat = miseAJourPrototype();
			return((resultat == null) ? Double.NaN : ((GeoPlanJNombre) resultat).valeur);
		}
		// For the usual functions, Math gives NaN outside the domain, for example Rac(-1), and
		// -Infinity for Ln(0) or Log(0).
		switch(param) {
			case Cos : return(Math.cos(x));
			case Sin : return(Math.sin(x));
			case Tan : return(Math.tan(x));
			case Cotan : return(1/Math.tan(x));
			case Ln : return(Math.log(x));
			case Log : return(Math.log10(x));
			case Exp : return(Math.exp(x));
			case Rac : return(Math.sqrt(x));
			case Abs : return(Math.abs(x));
			case Int : return(Math.floor(x));
		}
		if((antecedentsTemporaires.length == 0) || (arguments.length < antecedentsArguments.length)) return(Double.NaN);//fonction vide
		if(antecedents.length > 0) {//suite : u(k) pour k arrondi, à partir de l'indice de départ
			// For a sequence, antecedents holds the first terms followed by the starting index n0.
			// Example: u0, u1 with n0 = 0 gives length 3. k = 1 returns u1, and k = 2 is computed
			// from the expression with x = 2.
			double k = Math.round(x), n0 = ((GeoPlanJNombre) antecedents[antecedents.length-1]).valeur;
			if(k < n0) return(Double.NaN);
			if(k-n0 < antecedents.length-1) return(((GeoPlanJNombre) antecedents[(int)(k-n0)]).valeur);
			x = k;
		}
		//on garde les valeurs des variables et des intermédiaires, pour les rendre ensuite
		int n = antecedentsArguments.length, m = antecedentsTemporaires.length;
		// These values are saved and restored after the evaluation, so computing f(x) leaves the
		// figure's numbers and HS flags as they were.
		double[] valeurs = new double[n+m];
		boolean[] hs = new boolean[n+m];
		for(int i=0;i<n+m;i++) {
			GeoPlanJObjet o = (i < n) ? antecedentsArguments[i] : antecedentsTemporaires[i-n];
			hs[i] = o.HS;
			if(o.type == 10) valeurs[i] = ((GeoPlanJNombre) o).valeur;
		}
		for(int i=0;i<n;i++)
			((GeoPlanJNombre) antecedentsArguments[i]).valeur = (i == 0) ? x : ((GeoPlanJNombre) arguments[i]).valeur;
		// Temporaries are updated in their stored order, so each one sees the ones computed before
		// it.
		for(int i=0;i<m;i++)
			antecedentsTemporaires[i].miseAJour();
		GeoPlanJObjet resultat = antecedentsTemporaires[m-1];
		double v = (resultat.HS || (resultat.type != 10)) ? Double.NaN : ((GeoPlanJNombre) resultat).valeur;
		for(int i=0;i<n+m;i++) {
			GeoPlanJObjet o = (i < n) ? antecedentsArguments[i] : antecedentsTemporaires[i-n];
			o.HS = hs[i];
			if(o.type == 10) ((GeoPlanJNombre) o).valeur = valeurs[i];
		}
		return(v);
	}
}
