//objet de la figure : chaîné par suivant dans GeoPlanJFigure
abstract class GeoPlanJObjet {
	String nom;
	int type;
	GeoPlanJObjet antecedents[];
	// 100 objet normal (0 pour un point), 101 variable donnée, 102 variable muette,
	// -k objet construit par le prototype k
	int sousType;
	int param;
	GeoPlanJFigure figure;
	GeoPlanJObjet suivant;
	boolean HS;//hors service : objet non défini

	abstract void miseAJour();

	//les nombres, vecteurs, transformations et fonctions ne sont pas dessinés
	void dessine() {
	}

	abstract int copie(GeoPlanJObjet objet);

	//lettre du type, celle des codes des phrases
	String codeLettre() {
		// The letters form the keys such as "PP" or "DT". An unknown type gives "?", which matches
		// no construction, so the object becomes HS.
		switch(type) {
			case 0 : return("P");
			case 1 : return("D");
			case 2 : return("C");
			case 3 : return("G");
			case 4 : return("R");
			case 5 : return("Y");
			case 6 : return("A");
			case 7 : return("M");
			case 8 : return("H");
			case 10 : return("N");
			case 11 : return("T");
			case 12 : return("V");
			case 13 : return("F");
			default : return("?");
		}
	}

	//un antécédent HS rend l'objet HS ; un objet qui n'est pas normal (sousType autre que 100) copie le
	//résultat de son prototype. Retourne vrai quand la mise à jour est ainsi faite.
	boolean miseAJourSansCalcul() {
		// An HS antecedent wins even over the prototype.
		for(int i=0;i<antecedents.length;i++)
			if(antecedents[i].HS) {
				HS = true;
				return(true);
			}
		if(sousType == 100)
			return(false);
		GeoPlanJObjet resultat = miseAJourPrototype();
		// The object is HS if the prototype gives no result or the result has another type.
		HS = (resultat == null) || (copie(resultat) != 0);
		return(true);
	}

	//met à jour le prototype -sousType avec les antécédents de cet objet ; retourne son résultat, null s'il est HS
	GeoPlanJObjet miseAJourPrototype() {
		if((sousType == 101) || (sousType == 102))
			return(this);
		// Normal objects and indices beyond the prototype table give null. sousType = -1 is
		// prototypes[0].
		if((sousType >= 0) || (-sousType > figure.prototypes.length))
			return(null);
		GeoPlanJObjet nonFini = figure.prototypes[-sousType-1], resultat = null;
		int j = 0;
		while(nonFini != null) {
			if(nonFini.sousType == 101) {//j-ième variable donnée
				// Given variables take the antecedents in order. Too few antecedents, or a copy of
				// the wrong type, makes the prototype fail.
				if((j >= antecedents.length) || (nonFini.copie(antecedents[j++]) == -1))
					return(null);
				nonFini.HS = false;
			}
			else
				nonFini.miseAJour();
			// The last object of the prototype's chain is its result.
			resultat = nonFini;
			nonFini = nonFini.suivant;
		}
		if((resultat == null) || resultat.HS)
			return(null);
		return(resultat);
	}
}
