/**
 * Turns phrase text into figure objects. expression is consumed from the front as parsing
 * proceeds. uniteParDefaut is the third operand of every distance built here.
 */
class GeoPlanJPhrases {
    String expression;
    GeoPlanJObjet uniteParDefaut;

    /**
     * @param f La figure que nous sommes en train de modéliser
     * @return Le pointeur sur l'objet modélisé
     */
    private GeoPlanJObjet litteral(GeoPlanJFigure f) {
        // Consumes one literal from the front of expression and returns its object. On success,
        // expression keeps only the unread rest. On failure a message is printed and null is
        // returned. The first character always joins the candidate name, whatever it is, which is
        // how µ can head a name. After it come an optional ' or " (checked only at position 1),
        // then letters including é, then digits. The scan reads the character after the name, so
        // expression must continue past it.
        char ch = expression.charAt(1);
        int i = 1;
        if (ch == '\'' || ch == '"') ch = expression.charAt(++i);
        while((ch>='A' && ch <='Z') || (ch>='a' && ch<='z') || ch=='é') {
            ch = expression.charAt(++i);
        }
        while(ch>='0' && ch<='9') {
            ch = expression.charAt(++i);
        }
        GeoPlanJObjet userObject = null;
        // A keyword matches only when the whole scanned prefix equals it, so "distance" or
        // "vecteur" are not taken as dist or vec.
        if ("vec".equals(expression.substring(0,i))) {
            if (expression.charAt(i) != '(') {
                System.out.println("vec sans parenthèse ouvrante");
                return null;
            }
            i++;
            int j=i;
            while(expression.charAt(i)!=')') {
                if (expression.charAt(i)==',') {
		    GeoPlanJObjet point1 = f.objetNomme(expression.substring(j,i));
                    if (point1 == null) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" n'existe pas");
                        return null;
                    }
                    if (point1.type != 0) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" dans "+expression+" n'est pas un point");
                        return null;
                    }
                    i++;
                    j=i;
                    while(expression.charAt(i)!=')') {
                        if (i==expression.length()) {
                            System.out.println("vec( sans parenthèse fermante");
                            return null;
                        }
                        i++;
                    }
		    GeoPlanJObjet point2 = f.objetNomme(expression.substring(j,i));
                    if (point2 == null) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" n'existe pas");
                        return null;
                    }
                    if (point2.type != 0) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" dans "+expression+" n'est pas un point");
                        return null;
                    }
		    GeoPlanJObjet paire [] = new GeoPlanJObjet [2];
		    paire[0] = point1; paire[1]=point2; 
                    // The name is the raw text up to and including ')', such as "vec(A,B)". Both
                    // operands must be points (type 0).
                    userObject=f.ajouteObjet(new GeoPlanJVecteur(expression.substring(0,1+i), paire, 100, 1, f), false); 
                    // Together with the increment below, this leaves i on ')'. The outer loop then
                    // stops, and the step after it moves past the parenthesis.
                    i--;
                } else if (i==expression.length()) {
                    System.out.println("vec( sans parenthèse fermante");
                    return null;
                }
                i++;
            }
	    i++;
	    // With no comma, nothing was built. The full text, such as "vec(u)" with its parentheses,
	    // is then looked up as an existing vector name.
	    if (userObject==null) { // Si c'est juste un nom usuel de vecteur
	    	userObject = f.objetNomme(expression.substring(0,i));
	    	if (userObject==null) {
			System.out.println("vecteur "+ expression.substring(0,i)+" inconnu");
			return null;
	    	}
	    }
	    // on simplifie l'expression et on renvoie le vecteur
            this.expression = expression.substring(i, expression.length());
            return userObject;
        }
        if ("dist".equals(expression.substring(0,i))) {
            if (expression.charAt(i) != '(') {
                System.out.println("dist sans parenthèse ouvrante");
                return null;
            }
            i++;
            int j=i;
            while(expression.charAt(i)!=')') {
                if (expression.charAt(i)==',') {
		    GeoPlanJObjet point1 = f.objetNomme(expression.substring(j,i));
                    if (point1 == null) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" n'existe pas");
                        return null;
                    }
                    if (point1.type != 0) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" dans "+expression+" n'est pas un point");
                        return null;
                    }
                    i++;
                    j=i;
                    while(expression.charAt(i)!=')') {
                        if (i==expression.length()) {
                            System.out.println("dist( sans parenthèse fermante");
                            return null;
                        }
                        i++;
                    }
		    GeoPlanJObjet point2 = f.objetNomme(expression.substring(j,i));
                    if (point2 == null) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" n'existe pas");
                        return null;
                    }
                    if (point2.type != 0) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" dans "+expression+" n'est pas un point");
                        return null;
                    }
		    // A distance carries the default unit as its third operand. Its name is the raw text
		    // up to ')'.
		    GeoPlanJObjet paire [] = new GeoPlanJObjet [3];
		    paire[0] = point1; paire[1]=point2; paire[2]=uniteParDefaut;
                    userObject=f.ajouteObjet(new GeoPlanJNombre(expression.substring(0,1+i), paire, 100, 1, f), false); 
                    i--;
                } else if (i==expression.length()) {
                    System.out.println("dist( sans parenthèse fermante");
                    return null;
                }
                i++;
            }
	    i++;
	    // on simplifie l'expression et on renvoie la distance
            this.expression = expression.substring(i, expression.length());
            return userObject;
        }
        if ("min".equals(expression.substring(0,i))) {
            if (expression.charAt(i) != '(') {
                System.out.println("min sans parenthèse ouvrante");
                return null;
            }
            // Drops the four characters "min(". The checks below read expression.charAt(0), so
            // after each operand the unread rest must be at the front of expression. Both operands
            // must be numbers (type 10).
            expression = expression.substring(4);
            GeoPlanJObjet obj1 = modeliser(4, f);
            if (obj1 == null) {
                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                return null;
            }
            if (obj1.type!=10) {
                System.out.println("Erreur : l'objet "+obj1.nom+" dans "+expression+" n'est pas un nombre");
                return null;
            }
            if (expression.charAt(0) != ',') {
                System.out.println("min avec un seul argument");
                return null;
            }
            expression = expression.substring(1);
            GeoPlanJObjet obj2 = modeliser(4, f);
            if (obj2 == null) {
                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                return null;
            }
            if (obj2.type!=10) {
                System.out.println("Erreur : l'objet "+obj2.nom+" dans "+expression+" n'est pas un nombre");
                return null;
            }
            if (expression.charAt(0) != ')') {
                System.out.println("min sans parenthèse fermante après le deuxième argument");
                return null;
            }
	    GeoPlanJObjet paire [] = new GeoPlanJObjet [2];
	    paire[0] = obj1; paire[1] = obj2;
            // Unlike dist and vec, the name is rebuilt from the operand names rather than copied
            // from the text. min passes code 10.
            userObject=f.ajouteObjet(new GeoPlanJNombre("min("+obj1.nom+","+obj2.nom+")", paire, 100, 10, f), false);
            expression = expression.substring(1);
            return userObject;
        }
        if ("max".equals(expression.substring(0,i))) {
            if (expression.charAt(i) != '(') {
                System.out.println("max sans parenthèse ouvrante");
                return null;
            }
            // Same layout as min; only the code passed to GeoPlanJNombre differs (11).
            expression = expression.substring(4);
            GeoPlanJObjet obj1 = modeliser(4, f);
            if (obj1 == null) {
                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                return null;
            }
            if (obj1.type!=10) {
                System.out.println("Erreur : l'objet "+obj1.nom+" dans "+expression+" n'est pas un nombre");
                return null;
            }
            if (expression.charAt(0) != ',') {
                System.out.println("max avec un seul argument");
                return null;
            }
            expression = expression.substring(1);
            GeoPlanJObjet obj2 = modeliser(4, f);
            if (obj2 == null) {
                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                return null;
            }
            if (obj2.type!=10) {
                System.out.println("Erreur : l'objet "+obj2.nom+" dans "+expression+" n'est pas un nombre");
                return null;
            }
            if (expression.charAt(0) != ')') {
                System.out.println("max sans parenthèse fermante après le deuxième argument");
                return null;
            }
	    GeoPlanJObjet paire [] = new GeoPlanJObjet [2];
	    paire[0] = obj1; paire[1] = obj2;
            userObject=f.ajouteObjet(new GeoPlanJNombre("max("+obj1.nom+","+obj2.nom+")", paire, 100, 11, f), false);
            expression = expression.substring(1);
            return userObject;
        }
        if ("µ".equals(expression.substring(0,i))) {
	    if (expression.charAt(i) != '(') {
                System.out.println("µ sans parenthèse ouvrante");
                return null;
            }
            // Kept so the result can be renamed after the full consumed text, closing character
            // included.
            String expLiteral = expression;
	    // Drops the two characters "µ(" so the first operand is at the front.
	    expression = expression.substring(2);
            GeoPlanJObjet obj1 = modeliser(4, f);
            if (obj1 == null) {
                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                return null;
            }
            if (obj1.type!=10) {
                System.out.println("Erreur : l'objet "+obj1.nom+" dans "+expression+" n'est pas un nombre");
                return null;
            }
	    while(expression.length()>0) {
                switch(expression.charAt(0)){
                    case '=':
                        expression = expression.substring(1);
                        GeoPlanJObjet obj2 = modeliser(4, f);
                        if (obj2 == null) {
                            System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                            return null;
                        }
                        if (obj2.type!=10) {
                            System.out.println("Erreur : l'objet "+obj2.nom+" dans "+expression+" n'est pas un nombre");
                            return null;
                        }
	                GeoPlanJObjet paire [] = new GeoPlanJObjet [2];
	                paire[0] = obj1; paire[1] = obj2;
                        if (userObject == null) {
                            // Codes passed for comparisons are = 105, < 107, <= 108, > 109, >=
                            // 110.
                            userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" = "+obj2.nom, paire, 100, 105,f), false);
                        } else {
                            GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" = "+obj2.nom, paire, 100, 105, f), false);
                            GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                            paire2[0] = userObject; paire2[1] = u;
                            userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, 101,f), false);
                        }
                        // Comparisons chain: the right operand becomes the next left operand. So
                        // "a<b<c" builds a<b and b<c and joins them with ET (code 101) into
                        // userObject.
                        obj1=obj2;
                        break;
                    case '<':
                        // The two-character operator is tested first. The else branch consumes
                        // only the single operator character.
                        if (expression.charAt(1)=='=') {
                            expression = expression.substring(2);
                            obj2 = modeliser(4, f);
                            if (obj2 == null) {
                                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                                return null;
                            }
                            if (obj2.type!=10) {
                                System.out.println("Erreur : l'objet "+obj2.nom+" dans "+expression+" n'est pas un nombre");
                                return null;
                            }
	                    paire = new GeoPlanJObjet [2];
	                    paire[0] = obj1; paire[1] = obj2;
                            if (userObject == null) {
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" <= "+obj2.nom, paire, 100, 108,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" <= "+obj2.nom, paire, 100, 108, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, 101,f), false);
                            }
                            obj1=obj2;
                        } else {
                            expression = expression.substring(1);
                            obj2 = modeliser(4, f);
                            if (obj2 == null) {
                                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                                return null;
                            }
                            if (obj2.type!=10) {
                                System.out.println("Erreur : l'objet "+obj2.nom+" dans "+expression+" n'est pas un nombre");
                                return null;
                            }
	                    paire = new GeoPlanJObjet [2];
	                    paire[0] = obj1; paire[1] = obj2;
                            if (userObject == null) {
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" < "+obj2.nom, paire, 100, 107,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" < "+obj2.nom, paire, 100, 107, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, 101,f), false);
                            }
                            obj1=obj2;
                        }
                        break;
                    case '>':
                        if (expression.charAt(1)=='=') {
                            expression = expression.substring(2);
                            obj2 = modeliser(4, f);
                            if (obj2 == null) {
                                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                                return null;
                            }
                            if (obj2.type!=10) {
                                System.out.println("Erreur : l'objet "+obj2.nom+" dans "+expression+" n'est pas un nombre");
                                return null;
                            }
	                    paire = new GeoPlanJObjet [2];
	                    paire[0] = obj1; paire[1] = obj2;
                            if (userObject == null) {
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" >= "+obj2.nom, paire, 100, 110,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" >= "+obj2.nom, paire, 100, 110, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, 101,f), false);
                            }
                            obj1=obj2;
                        } else {
                            expression = expression.substring(1);
                            obj2 = modeliser(4, f);
                            if (obj2 == null) {
                                System.out.println("Erreur : l'objet au début de l'expression "+expression+" n'existe pas");    
                                return null;
                            }
                            if (obj2.type!=10) {
                                System.out.println("Erreur : l'objet "+obj2.nom+" dans "+expression+" n'est pas un nombre");
                                return null;
                            }
	                    paire = new GeoPlanJObjet [2];
	                    paire[0] = obj1; paire[1] = obj2;
                            if (userObject == null) {
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" > "+obj2.nom, paire, 100, 109,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" > "+obj2.nom, paire, 100, 109, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, 101,f), false);
                            }
                            obj1=obj2;
                        }
                        break;
                    // Any of these four characters ends the µ, and only that character is
                    // consumed.
                    case ')':
                    case 'N':
                    case 'O':
                    case 'E':
                        expression=expression.substring(1);
                        // The stored name becomes the exact source text consumed. With expLiteral
                        // "µ(a<b<c)+1", "+1" is left after the closing character, so the name is
                        // the first 10 - 2 = 8 characters, "µ(a<b<c)".
                        userObject.nom = expLiteral.substring(0,expLiteral.length()-expression.length());
                        return userObject;
                    default:
                        System.out.println("cas non prévu dans la fonction µ");
                        return null;
                }
            }
	    System.out.println("µ sans parenthèse fermante");
            return null;
	}
        // The scanned prefix is only the longest candidate, and shorter prefixes are tried until a
        // known name turns up. For "AB+1" with no object named AB, this finds the point A. A known
        // name of a type not handled below does not stop the search; a shorter prefix is still
        // tried.
        for(;i>0;i--) {
            GeoPlanJObjet userObject1 = f.objetNomme(expression.substring(0,i));
            if (userObject1!=null) {
                if (userObject1.type == 0) {
                    int origine = i;
                    ch=expression.charAt(i);
                    // Two adjacent point names stand for their distance. "AB+1" builds dist(A,B)
                    // with operands A, B and uniteParDefaut, and leaves "+1". The name matches the
                    // one the explicit text dist(A,B) produces. A point followed by anything other
                    // than a letter is rejected.
                    if ((ch>='A' && ch <='Z') || (ch>='a' && ch<='z') || ch=='é') {
                        // The second name follows a narrower pattern than the first: one letter,
                        // an optional ' or ", then digits only.
                        ch = expression.charAt(++i);
                        if (ch == '\'' || ch == '"') ch = expression.charAt(++i);
                        while(ch>='0' && ch<='9') ch = expression.charAt(++i);
		        GeoPlanJObjet userObject2 = f.objetNomme(expression.substring(origine,i));
                        // Shortened one character at a time until a known object is found. An
                        // unknown result, or one that is not a point, makes the whole literal null
                        // without a message.
                        while (userObject2 == null && i>origine) {
		            userObject2 = f.objetNomme(expression.substring(origine,--i));
                        }
                        if (userObject2 == null) return null;
                        if (userObject2.type != 0) return null;
                        GeoPlanJObjet paire [] = new GeoPlanJObjet [3];
                        paire[0] = userObject1; paire[1]=userObject2; paire[2]=uniteParDefaut;
                        userObject=f.ajouteObjet(new GeoPlanJNombre(new String("dist("+userObject1.nom+","+userObject2.nom+")"), paire, 100, 1, f), false); 
                        expression = expression.substring(i,expression.length());
                        return userObject;
                    } else {
                        System.out.println("Erreur : "+userObject1.nom+" est un point isolé dans l'expression d'un nombre");
                        return null;
                    }
                } else if (userObject1.type == 10) {
                    // Numbers (type 10) and objects of types 12 and 13 are returned as they are,
                    // with their name consumed. Nothing new is added to the figure.
                    expression = expression.substring(i,expression.length());
                    return userObject1;
		} else if (userObject1.type == 12) {
                    expression = expression.substring(i,expression.length());
                    return userObject1;
		} else if (userObject1.type == 13) {
                    expression = expression.substring(i,expression.length());
                    return userObject1;
		}
            }
        }
        System.out.println(expression+" : pas du tout trouvé");
        return null;
    }
}
