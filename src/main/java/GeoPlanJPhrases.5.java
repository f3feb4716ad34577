import java.util.StringTokenizer;

class GeoPlanJPhrases {

  /**
   * Every rejected input prints a message and yields f.zero for all three coefficients. Each
   * coefficient is cast to GeoPlanJNombre, so f.zero, f.un and constant leaves must be of that
   * class.
   */
  private GeoPlanJObjet[] factoriseXetYdans(GeoPlanJObjet o,GeoPlanJFigure f){
    // renvoie {"a","b","c"} avec o=aX+bY+c
    GeoPlanJObjet[] stockage = new GeoPlanJObjet[3];
    GeoPlanJObjet[] hors1,hors2;
    if (o.type != 10){ // 10 : nombre
      System.out.println("BUG!!! on essaie de factoriser autre chose qu'un nombre...");
      stockage[0] = f.zero;
      stockage[1] = f.zero;
      stockage[2] = f.zero;
      return stockage;
    }
    switch (o.param){
    case 0:
      if (o.nom.equals("X")){
	stockage[0] = f.un;
	stockage[1] = f.zero;
	stockage[2] = f.zero;
      }else{
	if (o.nom.equals("Y")){
	  stockage[0] = f.zero;
	  stockage[1] = f.un;
	  stockage[2] = f.zero;
	}else{
	  stockage[0] = f.zero;
	  stockage[1] = f.zero;
	  stockage[2] = o;
	}
      }
      break;
    case 2: // addition
      hors1 = factoriseXetYdans(o.antecedents[0],f);
      hors2 = factoriseXetYdans(o.antecedents[1],f);
      stockage[0] = ((GeoPlanJNombre)hors1[0]).addition(hors2[0]);
      stockage[1] = ((GeoPlanJNombre)hors1[1]).addition(hors2[1]);
      stockage[2] = ((GeoPlanJNombre)hors1[2]).addition(hors2[2]);
      break;
    case 3: // soustraction
      hors1 = factoriseXetYdans(o.antecedents[0],f);
      hors2 = factoriseXetYdans(o.antecedents[1],f);
      stockage[0] = ((GeoPlanJNombre)hors1[0]).soustraction(hors2[0]);
      stockage[1] = ((GeoPlanJNombre)hors1[1]).soustraction(hors2[1]);
      stockage[2] = ((GeoPlanJNombre)hors1[2]).soustraction(hors2[2]);
      break;
    case 4: // multiplication
      if (o.antecedents[0].type != 10){
	System.out.println("Erreur!!! ne mettez pas de vecteur dépendant de X ou Y dans l'equation de la droite");
	stockage[0] = f.zero;
	stockage[1] = f.zero;
	stockage[2] = f.zero;
	break;
      }
      hors1 = factoriseXetYdans(o.antecedents[0],f);
      hors2 = factoriseXetYdans(o.antecedents[1],f);
      // At most one factor may depend on X or Y. The other factor is a constant, so its c
      // coefficient scales all three coefficients: (2X+3)*4 gives {8,0,12}.
      if (dependDeXouY(o.antecedents[0])){
	if (dependDeXouY(o.antecedents[1])){
	  System.out.println("Erreur : pas de facteur d'ordre supérieur à 1 dans l'équation d'une droite, svp");
	  stockage[0] = f.zero;
	  stockage[1] = f.zero;
	  stockage[2] = f.zero;
	  break;
	}else{
	  stockage[0] = ((GeoPlanJNombre)hors1[0]).multiplication(hors2[2]);
	  stockage[1] = ((GeoPlanJNombre)hors1[1]).multiplication(hors2[2]);
	  stockage[2] = ((GeoPlanJNombre)hors1[2]).multiplication(hors2[2]);
	  break;
	}
      }else{
	stockage[0] = ((GeoPlanJNombre)hors1[2]).multiplication(hors2[0]);
	stockage[1] = ((GeoPlanJNombre)hors1[2]).multiplication(hors2[1]);
	stockage[2] = ((GeoPlanJNombre)hors1[2]).multiplication(hors2[2]);
      }
      break;
    case 5: // division
      hors1 = factoriseXetYdans(o.antecedents[0],f);
      hors2 = factoriseXetYdans(o.antecedents[1],f);
      // The divisor must be constant; each coefficient is divided by its c coefficient.
      if (dependDeXouY(o.antecedents[1])){
	System.out.println("Erreur : pas de facteur dependant de X ou Y au dénominateur, svp");
	stockage[0] = f.zero;
	stockage[1] = f.zero;
	stockage[2] = f.zero;
      }else{
	stockage[0] = ((GeoPlanJNombre)hors1[0]).division(hors2[2]);
	stockage[1] = ((GeoPlanJNombre)hors1[1]).division(hors2[2]);
	stockage[2] = ((GeoPlanJNombre)hors1[2]).division(hors2[2]);
      }
      break;
    default:
      // Any other operation is accepted only as a constant term.
      if (dependDeXouY(o)){
	System.out.println("Erreur : pas de facteur dependant de X ou Y dans une opération \"non élémentaire\", svp");
	stockage[0] = f.zero;
	stockage[1] = f.zero;
	stockage[2] = f.zero;
      }else{
	stockage[0] = f.zero;
	stockage[1] = f.zero;
	stockage[2] = o;
      }
    }
    return stockage;
  }

  /**
   * True if a leaf named X or Y is reachable through the antecedents. Once a leaf is found, ||
   * evaluates no further branches.
   */
  private boolean dependDeXouY(GeoPlanJObjet o){
    if (o.antecedents.length == 0){
      if (o.nom.equals("X")){
	return true;
      }else{
	if (o.nom.equals("Y")){
	  return true;
	}else{
	  return false;
	}
      }
    }else{
      boolean stockage = dependDeXouY(o.antecedents[0]);
      for (int i=1;i<o.antecedents.length;i++){
	stockage = stockage || dependDeXouY(o.antecedents[i]);
      }
      return stockage;
    }
  }

  // renvoie -1 en cas d'echec
  public int creeNouveauPrototype(String ordre,String[] position,boolean resultat,GeoPlanJFigure f){
    // position holds name/type pairs: pair 0 is the returned object, the others are the given
    // objects. Its length must be even and at least 2. Matched types are blanked in the caller's
    // array, which marks each name as used once.
    int[] decalage = new int[(position.length/2)-1]; // on ignore l'objet renvoyé
    
    // Delimiters come back as tokens, so punctuation stays in the sentence and names match only
    // whole tokens.
    StringTokenizer analyse = new StringTokenizer(ordre," (),:;.",true);
    boolean espace = true;
    String stockage = "";
    String nom = ">>>";
    String reperes = "";
    int i=0;
    if (resultat){
      if ("N".equals(position[1])){
	nom = nom + "F:";
      }else{
	System.out.println("Erreur : une protofonction doit renvoyer un nombre");
	return -1;
      }
    }else{
      nom = nom + position[1] + ":";
    }
    String t;
    while (analyse.hasMoreTokens()){
      t = analyse.nextToken(); // mot ou ponctuation
      // Runs of spaces collapse to one, and leading spaces are dropped because espace starts true.
      if (t.equals(" ")){
	if (!(espace)){
	  stockage = stockage + " ";
	  espace = true;
	}
	continue;
      }
      espace = false;
      if (t.equals(position[0])){
	if (!("".equals(position[1]))){
	  stockage = stockage + "##";
	  position[1] = "";
	  // i is the number of given objects seen so far, which gives the position of the result among
	  // them.
	  nom = nom + Integer.toString(i) + ",-" + Integer.toString(f.prototypes.length+1);
	  continue;
	}else{
	  System.out.println("Erreur : le nom de l'objet donné " + t + " apparait deux fois dans la phrase d'interface");
	  return -1;
	}
      }
      boolean trouve = false;//memo de la boucle suivante
      for (int k=2;(!(trouve)) && (k!=position.length);k=k+2){
	if (t.equals(position[k])){
	  if (!("".equals(position[k+1]))){
	    stockage = stockage + "#" + position[k+1];
	    position[k+1] = "";
	    decalage[(k/2)-1] = i;
	    i++;
	    trouve = true;
	  }else{
	    System.out.println("Erreur : le nom de l'objet donné " + t + " apparait deux fois dans la phrase d'interface");
	    return -1;
	  }
	}
      }
      if (!(trouve)){
	stockage = stockage + t;
      }
    }
    // Starts at 1, so the returned object must also appear in the sentence.
    for (int k=1;k<position.length;k=k+2){
      if (!("".equals(position[k]))){
	System.out.println("Erreur : tous les objets donnés ne sont pas utilisés dans la phrase d'interface");
	System.out.println("il me reste : " + position[k-1] + "de type : " + position[k]);
	return -1;
      }
    }
    // on remplit le nom
    for (int k=0;k<(position.length/2)-1;k++){
      nom = nom + "," + Integer.toString(decalage[k]);
    }
    nom = nom + ";";
    // With "M milieu de A et B", pairs M/P, A/P, B/P and 4 prototypes, this gives "## milieu de #P
    // et #P>>>P:0,-5,0,1;".
    stockage = stockage + nom;
    // on appelle fabriquePhrase
    if (fabriquePhrase(stockage) != 1){
      System.out.println("il y a une erreur dans fabriquePhrase");
      return -1;
    }
    return 0;
  }

}
