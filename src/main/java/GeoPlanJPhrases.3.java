class GeoPlanJPhrases {
	int nbPhrases = 0;
	String phraseProgrammeur[][] = { new String[0] };
	/* Comprend la liste des phrases dans le language de programmation, 
	comme par exemple, intersection [#] et [#] */
	int paramPhrase[][][] = { { new int[0] } };
	/* table des types des paramètres dans les phrases.
	les matrice a 3 dimension dont le numéro de la plus petite  est le n° du paramètre dans la phrase
	par exemple, pour la phrase 3 du programmeur, le 2e paramètre (n° paramètre=1) situé 
	entre les éléments 2 et 3 de la phrase doit être pris dans paramPhrase[3][1] */

	int nbParties;
	String[] partie = { null, null, null, null, null, null, null, null, null, null };
	/* partie résultat de l'éclatement d'une expression donnée par exemple par TextField 
	par les phrases du programmeur*/

	String expression;
	/* Expression rationnelle sous forme alphanumérique 
	ex:(2+3)*5/4 */

	private int epluchePhrase(String phrase) {
		/* cette méthode retourne le n° de la phrase du programmeur
		 mais retourne nbPhrases si elle n'est pas reconnue */
		int i;

		// The empty loop stops at the first phrase that matches, so partie and nbParties keep what
		// that phrase split out. If none matches, it returns nbParties and they keep the last
		// failed attempt.
		for (i = 0; i < nbPhrases && !this.bonnePhrase(i, phrase); i++);

		return (i);
	}

	private boolean bonnePhrase(int i, String phrase) {
		/* épluche la phrase pour y extraire les partie */
		final char PARENTHESEOUVERTE = '(';
		final char PARENTHESEFERMEE = ')';
		final char CROCHETOUVERT = '[';
		final char CROCHETFERME = ']';
		int indicRegard = 0;
		int indicPartie = 0;
		int j = 0;
		String parenthese = " ";
		char car;
		nbParties = 0;
		// A phrase starting with a placeholder has no prefix to check, so the scan starts at
		// element 0 with j still 0.
		if ("#".equals(phraseProgrammeur[i][0])) {
		} // cas d'une phrase sans préfixe, on ne fait rien
		else {
			if (phrase.length() < phraseProgrammeur[i][0].length())
				return (false);
			if (!phraseProgrammeur[i][0].equals(phrase.substring(0, phraseProgrammeur[i][0].length())))
				return (false); // non pas cette phrase
			indicRegard = phraseProgrammeur[i][0].length();
			j = 1;
		} // intersection [#] et [#]
		for (; j < phraseProgrammeur[i].length; j++) {
			if ("#".equals(phraseProgrammeur[i][j])) {
				indicPartie = indicRegard;
				continue;
			}
			// The single space is a stack bottom, so charAt(length-1) always has something to
			// read. "Balanced" means the string is back to exactly " ".
			parenthese = " ";
			try {
				// This advances one character at a time until the literal matches with no bracket
				// left open, so a literal inside a bracketed parameter is skipped. Running past
				// the end throws, and the catch turns that into false.
				while (!phraseProgrammeur[i][j].equals(phrase.substring(indicRegard,
						indicRegard + phraseProgrammeur[i][j].length()))
						|| !parenthese.equals(" ")) {
					// les parenthèses et crochets ne sont suivis que pour les paramètres de type 78 et 86
					if (paramPhrase[i][j / 2][0] == 78 || paramPhrase[i][j / 2][0] == 86) {
						car = phrase.charAt(indicRegard);
						switch (car) {
						case PARENTHESEOUVERTE:
							parenthese += PARENTHESEOUVERTE;
							break;
						case PARENTHESEFERMEE:
							if (parenthese.charAt(parenthese.length() - 1) == PARENTHESEOUVERTE)
								parenthese = parenthese.substring(0, parenthese.length() - 1);
							else {
								// The message is only printed once a part has already been taken,
								// so a phrase that fails at its first literal stays silent.
								if (nbParties != 0) {
									System.out.println("Erreur dans la phrase : " + phrase);
									System.out.println("il y a une parenthèse fermante sans parenthèse ouvrante");
									System.out.println("phraseProg : " + phraseProgrammeur[i][j]);
									System.out.println("en train d'étudier : " + phrase.substring(indicRegard,
											indicRegard + phraseProgrammeur[i][j].length()));
									System.out.println("parenthéses : " + parenthese + "|");
									System.out.println("le param de la phrase est : " + paramPhrase[i][j / 2][0]);
								}
								return (false);
							}
							break;
						case CROCHETOUVERT:
							parenthese += CROCHETOUVERT;
							break;
						case CROCHETFERME:
							if (parenthese.charAt(parenthese.length() - 1) == CROCHETOUVERT)
								parenthese = parenthese.substring(0, parenthese.length() - 1);
							else
								return (false);
							break;
						}
					}
					indicRegard++;
				}
				// partie holds ten entries. An eleventh part throws, and the catch below turns
				// that into false.
				this.partie[nbParties++] = phrase.substring(indicPartie, indicRegard).trim();
				indicRegard += phraseProgrammeur[i][j].length();
			} catch (Exception e) {
				return (false);
			}
		}
		// A phrase ending with a literal must consume the whole input. One ending with a
		// placeholder stores the tail without counting it in nbParties.
		if (!"#".equals(phraseProgrammeur[i][phraseProgrammeur[i].length - 1])) {
			if (phrase.length() != indicRegard) {
				return (false);
			}
		} else
			partie[nbParties] = phrase.substring(indicPartie, phrase.length()).trim();
		return (true);
	}

	/**
	 * portee is the loosest operator this call may apply: 4 for + and -, 3 for *, /, & and
	 * implicit products, 2 for ^ and ², 1 for none. A looser operator returns to the caller, which
	 * makes chains left-associative. For 8-2-1, the right side of the first '-' stops at the
	 * second '-', giving (8-2)-1.
	 */
	private GeoPlanJObjet modeliser(int portee, GeoPlanJFigure gpo) {
		/* modelise un arbre valable */
		GeoPlanJObjet maitre = null, esclave, param[];
		char car;
		String nomImage;
		car = this.expression.charAt(0);
		if (car == '(') {
			this.expression = this.expression.substring(1, this.expression.length());
			maitre = modeliser(4, gpo);
			if (this.expression.charAt(0) != ')') {
				System.out.println("parenthese ouvrante sans parenthese fermante");
				return (null);
			}
			this.expression = this.expression.substring(1, this.expression.length());
			maitre.nom = '(' + maitre.nom + ')';
		} else if ((car >= '0' && car <= '9') || car == '-')
			maitre = numerik(gpo);
		else if ((car >= 'A' && car <= 'Z') || (car >= 'a' && car <= 'z')|| car=='µ') {
			maitre = litteral(gpo);
			if (maitre == null)
				return (null);
			System.out.println("retour de litteral : " + maitre.nom);
			// Type 13 is called like a function. param[0] is the function itself and the
			// comma-separated arguments follow.
			if (maitre.type == 13) {
				if (this.expression.charAt(0) != '(') {
					System.out.println("Erreur : fonction sans parenthèses");
					return (null);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(4, gpo);
				if (esclave == null)
					return (null);
				param = new GeoPlanJObjet[2];
				param[0] = maitre;
				param[1] = esclave;
				nomImage = esclave.nom;
				while (this.expression.charAt(0) == ',') {
					this.expression = this.expression.substring(1, this.expression.length());
					esclave = modeliser(4, gpo);
					if (esclave == null)
						return (null);
					GeoPlanJObjet[] nouvelleParam = new GeoPlanJObjet[param.length + 1];
					System.arraycopy(param, 0, nouvelleParam, 0, param.length);
					param = nouvelleParam;
					param[param.length - 1] = esclave;
					nomImage += "," + esclave.nom;
				}
				if (this.expression.charAt(0) != ')') {
					System.out.println("Erreur : fonction sans parenthèses fermantes");
					return (null);
				}
				maitre = new GeoPlanJNombre(maitre.nom + "(" + nomImage + ")", param,
						100, 7, gpo);
				gpo.ajouteObjet(maitre);
				this.expression = this.expression.substring(1, this.expression.length());
			}
		} else{
			System.out.println("pas trouvé");
			return (null);
		}
		
	/* la fonction est terminée, maitre a le premier objet sur la gauche */	
		
		while (this.expression.length() > 1) {
			car = this.expression.charAt(0);
			if (car == ')')
				return (maitre);
			if (car == '(') {
				if (portee < 3) {
					return (maitre);
				}
				// Nothing is consumed before the call: the group itself is parsed as the right
				// factor, making 2(3) a product.
				esclave = modeliser(2, gpo);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).multiplication(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, gpo);
				else
					return (null);
				continue;
			} else if (car == '+') {
				if (portee < 4) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(3, gpo);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).addition(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).addition(esclave, gpo);
				else
					return (null);
				continue;
			} else if (car == '-') {
				if (portee < 4) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(3, gpo);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).soustraction(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).soustraction(esclave, gpo);
				else
					return (null);
				continue;
			} else if (car == '*') {
				if (portee < 3) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(2, gpo);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).multiplication(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, gpo);
				else
					return (null);
				continue;
			} else if (car == '&') {
				if (portee < 3) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(2, gpo);
				if (esclave == null)
					return (null);
				if (maitre.type == 12 && esclave.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, gpo);
				else
					return (null);
				continue;
			} else if (car == '/') {
				if (portee < 3) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(2, gpo);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).division(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).division(esclave, gpo);
				else
					return (null);
				continue;
			} else if (car == '^') {
				if (portee < 2) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				// At portee 1 the exponent takes no further operator, so 2^3^2 becomes (2^3)^2.
				esclave = modeliser(1, gpo);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).puissance(esclave);
				else
					return (null);
				continue;
			} else if (car == '²') {
				if (portee < 2) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = new GeoPlanJNombre("2", new GeoPlanJObjet[0], 100, 0, gpo);
				esclave = (GeoPlanJNombre) gpo.ajouteObjet(esclave, false);
				((GeoPlanJNombre) esclave).valeur = 2;
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).puissance(esclave);
				else
					return (null);
				continue;
			} else if ((car >= 'A' && car <= 'Z') || (car >= 'a' && car <= 'z')|| car=='µ') {
				if (portee < 3) {
					return (maitre);
				}
				// A name directly after a value is an implicit product. The name is left for the
				// call to read.
				esclave = modeliser(2, gpo);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).multiplication(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, gpo);
				else
					return (null);
				continue;
			} else
				return (maitre);
		}
		return (maitre);
	}

	private GeoPlanJNombre numerik(GeoPlanJFigure gpo) {
		/* cree un nombre à partir d'une chaine de nombre */
		GeoPlanJNombre maitre;
		char car;
		int ind = 1;
		String nombre;

		car = this.expression.charAt(0);
		if (car == '-') {
			car = this.expression.charAt(ind++);
			// A '-' not followed by a digit becomes the number -1 and only the sign is consumed.
			// Thus -x is later read as -1 times x.
			if (car < '0' || car > '9') {
				maitre = (GeoPlanJNombre) gpo
						.ajouteObjet(new GeoPlanJNombre("-1", new GeoPlanJObjet[0],
								100, 0, gpo), false);
				maitre.valeur = -1;
				this.expression = expression.substring(1, expression.length());
				return (maitre);
			}
		}
		// The scan reads one character past the number, so the number must not end the expression.
		// For "12.5+x", ind ends at 5, nombre is "12.5" and "+x" remains.
		while ((car >= '0' && car <= '9') || car == '.') {
			car = this.expression.charAt(ind++);
		}
		nombre = this.expression.substring(0, ind - 1);
		maitre = (GeoPlanJNombre) gpo.ajouteObjet(
				new GeoPlanJNombre(nombre, new GeoPlanJObjet[0],
						100, 0, gpo), false);
		// Several dots pass the scan, but Double.valueOf then throws NumberFormatException.
		maitre.valeur = (Double.valueOf(nombre)).doubleValue();
		this.expression = this.expression.substring(ind - 1, expression.length());
		return (maitre);
	}

}
