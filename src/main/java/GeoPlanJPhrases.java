/*
 * Builds GeoPlanJFigure objects from text lines by matching each line against a table of sentence
 * patterns. The constructor passes every table line to fabriquePhrase. executeLigne then picks the
 * first pattern that fits, through epluchePhrase and bonnePhrase, which leave the parameter texts
 * in partie. It turns those texts into objects in obj, parsing expressions with the
 * recursive-descent modeliser, and runs each code through codeObjet or codeSpecial, whose values
 * index partie or obj. creeNouveauPrototype writes new patterns from user sentences. partie, obj
 * and expression are instance fields that each line overwrites, so one line must finish before the
 * next starts.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Holds one table of phrase patterns, each paired with a code string, reads it into
 * phraseProgrammeur and paramPhrase, and turns figure lines into objects (executeLigne).
 */
class GeoPlanJPhrases  {

   // lecture des definitions de phrase, et mises dans des tableaux
   // chaque phrase comprend des elements texte et des elements nombre.
   // le tableau phraseProgrammeur[phrase][i] comporte les elements textes. Le caractere # y marque l'emplacement d'un parametre
   // le tableau paramPhrase[phrase][i][j] comporte, pour le i-ieme objet, les elements nombres:
   // pour chaque objet, on a un tableau d'entiers
   int nbParties;
   /**
    * Trimmed parameter texts of the last pattern tried by bonnePhrase: partie[k] is the text that
    * filled the k-th '#' marker. executeLigne and the codes read them by index right after
    * epluchePhrase. The array has ten slots.
    */
   String[] partie={null,null,null,null,null,null,null,null,null,null};
   int nbPhrases=0;
   /**
    * Starts as one empty row. fabriquePhrase copies it into a larger array and overwrites it with
    * the first pattern, so only rows below nbPhrases hold patterns. Example row: {"#", " milieu du
    * segment ", "#"}.
    */
   String[][] phraseProgrammeur={new String[0]};
   /**
    * Per pattern, one int array per '#' marker holding its type letter, then one per code after
    * '>>>' holding the code letter and its values. Characters are kept as their int values, e.g.
    * {{'#'},{'D'},{'S',1,2,1},{'P',0,1,2}}.
    */
   int[][][] paramPhrase={{new int[0]}};
   /**
    * Objects gathered for the line being executed: resolved parameters first, then the objects
    * that codes append. Code values index into it, and executeLigne empties it for each line.
    */
   GeoPlanJObjet[] obj=new GeoPlanJObjet[0]; // des objets
   /**
    * Default unit and repère, copied from f at the start of each executeLigne. litteral uses the
    * unit as the third antecedent of distances. codeObjet uses the repère for free points and for
    * distances of vectors.
    */
   GeoPlanJObjet uniteParDefaut;
   GeoPlanJObjet repereParDefaut;
   /**
    * Set by special code S:8 to the sequence's function object, which is created before its
    * defining expression is read.
    */
   GeoPlanJObjet objetAvantSuite;

   Reader r;
   StreamTokenizer st;
   /**
    * Text still to parse. modeliser, numerik and litteral read from its front and cut off what
    * they consume, so the text left over tells the caller where parsing stopped.
    */
   String expression;

   /**
    * The whole table is loaded during construction. The object is usable only once every
    * definition has gone through fabriquePhrase, and any failure ends the program with exit status
    * -1.
    */
   public GeoPlanJPhrases(java.net.URL www,String fileName){
      // The built-in phrasesGeoPlan2 table is used when fileName is "GeoPlan2". It is also the
      // fallback when the named file cannot be opened.
      if("GeoPlan2".equals(fileName)) r=new StringReader(phrasesGeoPlan2);
      else try{
         // fileName is resolved relative to the base URL www, so a plain name reads a file next to
         // that location.
         InputStreamReader irphrases=new InputStreamReader(new java.net.URL(www,fileName).openStream());
         r=new BufferedReader(irphrases);
      }
      catch (Exception e){System.out.println("impossible d'ouvrir le fichier des phrases "+fileName);
      System.out.println("tentative de poursuite avec le fichier GeoPlan2");
      // Opening failures only print a message; the definitions then come from the built-in table
      // instead.
      r=new StringReader(phrasesGeoPlan2);
      }
      st=new StreamTokenizer(r);
      st.eolIsSignificant(false);
      // Space through '^' and '`' through 175 become word characters, and '_' becomes a separator.
      // Each table line, inner spaces included, therefore arrives as one word in sval, and the
      // line break ends it.
      st.wordChars(' ','^');
      st.wordChars('`',175);
      st.whitespaceChars('_','_');
      try{
         while(true){
            // Each token is one definition. A result of 0 (comment line) or 1 (stored) continues,
            // while -1 stops the program, so a single bad table line prevents startup.
            if(st.nextToken() != StreamTokenizer.TT_EOF) switch(fabriquePhrase(st.sval)){
               case -1:System.exit(-1);
            }
            else break;
         }
         // Reached only at the end of input. Any exception while reading goes to the handler
         // below, which also exits.
         r.close();
      }
      catch(Exception e){System.out.println("erreur dans le fichier des phrases"); System.exit(-1);}
   }

   /**
    * Parses one definition into a new row of phraseProgrammeur and paramPhrase. Returns 1 on
    * success, 0 for a comment line, or -1 after a message. Example: "## milieu du segment
    * #D>>>S:1,2,1;P:0,1,2;" gives the pieces {"#", " milieu du segment ", "#"} and the arrays
    * {'#'}, {'D'}, {'S',1,2,1}, {'P',0,1,2}. creeNouveauPrototype also calls it to add user
    * sentences at run time.
    */
   public int fabriquePhrase(String nomModele){
      int debutTexte,debutParam;
      int k,indicParam;
      int[][] t;
      // A line beginning with // is a comment: nothing is stored and nbPhrases does not change.
      if("//".equals(nomModele.substring(0,2))) return 0;

      // Room for the new row is made at index nbPhrases before parsing. A definition that fails
      // leaves nbPhrases unchanged, so the next definition reuses and overwrites that row.
      String[][] sTemp=new String[nbPhrases+1][];
      if(phraseProgrammeur !=null) System.arraycopy(phraseProgrammeur,0,sTemp,0,phraseProgrammeur.length);
      phraseProgrammeur=sTemp;

      int[][][] iTemp=new int[nbPhrases+1][][];
      if(paramPhrase !=null) System.arraycopy(paramPhrase,0,iTemp,0,paramPhrase.length);
      paramPhrase=iTemp;

      k=0;
      indicParam=0;
      debutTexte=0;
      debutParam=0;
      // recherche du separateur '>>>' entre le texte et les parametres
      for(int j=0; j<nomModele.length(); j++)
         if(nomModele.charAt(j) != '>' ||nomModele.charAt(j+1) != '>' || nomModele.charAt(j+2) != '>')
            ;
         else {debutParam=j+3; j=nomModele.length();}
      // Once ">>>" is found, debutParam is j+3, which is at least 3, so 0 means no separator was
      // found.
      if(debutParam==0){System.out.println("ERREUR! : la commande '>>>' n'a pas ete trouve"); return -1;}
      // Only the text before ">>>" is scanned here. k counts the parameters seen so far and
      // indicParam counts the pieces written.
      for(int j=0; j<debutParam-3; j++){
         if(nomModele.charAt(j) =='#'){
            t=new int[k+1][];
            if(k !=0)System.arraycopy(paramPhrase[nbPhrases],0,t,0,k);
            paramPhrase[nbPhrases]=t;
            paramPhrase[nbPhrases][k]= new int[1];
            // The character after '#' is the parameter's type letter, stored as an int: 'D' for
            // "#D", and '#' for the name marker "##".
            paramPhrase[nbPhrases][k++][0]=nomModele.charAt(j+1);
            // Text before this '#' becomes its own piece, followed by a "#" piece. Two adjacent
            // parameters, or a pattern that starts with one, give a "#" piece alone.
            if(debutTexte!=j){
               //mettre texte precedent et le '#' dans une nouvelle partie
               String[] sTemp2=new String[indicParam+2];
               if(indicParam !=0) System.arraycopy(phraseProgrammeur[nbPhrases],0,sTemp2,0,indicParam);
               phraseProgrammeur[nbPhrases]=sTemp2;
               phraseProgrammeur[nbPhrases][indicParam++]=nomModele.substring(debutTexte,j);
               phraseProgrammeur[nbPhrases][indicParam++]="#";
               // j++ skips the type letter so it is neither copied as text nor read as another
               // '#'. The next piece starts after it, which is why "##" yields one parameter of
               // type '#'.
               j++;debutTexte=j+1;
            } else {
               //mettre le # seul dans une nouvelle partie
               String[] sTemp2=new String[indicParam+1];
               if(indicParam !=0) System.arraycopy(phraseProgrammeur[nbPhrases],0,sTemp2,0,indicParam);
               phraseProgrammeur[nbPhrases]=sTemp2;
               phraseProgrammeur[nbPhrases][indicParam++]="#";
               j++;debutTexte=j+1;
            }
         }
      }
      // Text after the last parameter, or the whole text when there is no parameter, closes the
      // row. "Commentaire>>>S:4;" gives the single piece "Commentaire".
      if(debutTexte != debutParam-3){
         //terminer la derniere partie
         String[] sTemp2=new String[indicParam+1];
         if(indicParam !=0) System.arraycopy(phraseProgrammeur[nbPhrases],0,sTemp2,0,indicParam);
         phraseProgrammeur[nbPhrases]=sTemp2;
         phraseProgrammeur[nbPhrases][indicParam++]=nomModele.substring(debutTexte,debutParam-3);
      }
      // lecture des parametres situes apres '>>>'
      int nbValeurs=0;
      // newObj opens one more slot of paramPhrase at the start of each code, so codes follow the
      // parameters in the row.
      boolean newObj=true;
      for(int j=debutParam; j<nomModele.length(); j++){
         if(newObj){
            t=new int[k+1][];
            if(k !=0)System.arraycopy(paramPhrase[nbPhrases],0,t,0,k);
            paramPhrase[nbPhrases]=t;
            newObj=false;
         }
         // Digits and '-' fall to default. They are read back as substrings only when a ',' or ';'
         // closes a value, so "S:-1;" gives {'S',-1}.
         switch (nomModele.charAt(j)){
             case ',':{
                      int[] valeurs=new int[nbValeurs+1];
                      System.arraycopy(paramPhrase[nbPhrases][k],0,valeurs,0,nbValeurs);
                      paramPhrase[nbPhrases][k]=valeurs;
                      try{
                      // A ',' closes one value, the text between debutParam and the comma, and
                      // grows the code's array by one. In "P:0,1,2;" the two commas yield 0 and 1.
                      paramPhrase[nbPhrases][k][nbValeurs++]=Integer.parseInt(nomModele.substring(debutParam,j));
                      debutParam=j+1; 
                      }
                      catch(Exception e){System.out.println("erreur dans le fichier des phrases (:)");
                                    return -1;}
                      break;
                     }
             case ';':{
                      int[] valeurs=new int[nbValeurs+1];
                      System.arraycopy(paramPhrase[nbPhrases][k],0,valeurs,0,nbValeurs);
                      // ';' stores the last value, such as the 2 of "P:0,1,2;", then moves k to
                      // the next code. Digits after a line's final ';' are never stored, so every
                      // code must end with ';'.
                      paramPhrase[nbPhrases][k++]=valeurs;
                      try{
                      paramPhrase[nbPhrases][k-1][nbValeurs]=Integer.parseInt(nomModele.substring(debutParam,j));
                      newObj=true;
                      debutParam=j+1; 
                      nbValeurs=0;
                      }
                      catch(Exception e){System.out.println("erreur dans le fichier des phrases (;)");
                             return -1;}
                      break;
                     }
             // These are the accepted code letters. The letter starts the code's array, and
             // debutParam skips the letter and its ':' to land on the first value.
             case 'A':
             case 'C':
             case 'D':
             case 'F':
             case 'G':
             case 'H':
             case 'M':
             case 'N':
             case 'P':
             case 'R':
             case 'S':
             case 'T':
             case 'V':
             case 'Y':
             case 'e':
             case 'n':
                      // une lettre doit etre suivie de ':'
                      if(nomModele.charAt(j+1)!=':'){
                          System.out.println("ERREUR dans le fichier des phrases"); return -1;}
                      paramPhrase[nbPhrases][k]=new int[1];
                      paramPhrase[nbPhrases][k][nbValeurs++]= nomModele.charAt(j);
                      debutParam+=2;
                      j++;
                      break;
            default:
               break;
         }
      }
      // Only a fully parsed definition is counted, which makes its row visible to epluchePhrase.
      nbPhrases++;
      return 1; // fabrication ok
   }



  /**
   * Built-in table, one definition per line: text with #X markers (## for the new object's name),
   * then ">>>", then codes "L:v,...;". Patterns are tried in this order, and one ending in a
   * parameter takes the rest of the line. Each "(unité de longueur #U)" variant must therefore
   * stay above its shorter form; otherwise the shorter one would match first and swallow the unit
   * text into its last parameter.
   */
  String phrasesGeoPlan2 = "## point libre>>>P:0;"
      + "\n"+
      "## point libre sur le segment #D>>>P:0,0;"
      + "\n"+
      "## point libre sur la droite #D>>>P:0,0;"
      + "\n"+
      "## point libre sur le cercle #C>>>P:0,0;"
      + "\n"+
      "## point libre dans le cadre #L>>>P:0;"
      + "\n"+
      "## point libre à coordonnées entières (repère #R)>>>P:0,0;S:12,1;"
      + "\n"+
      "## point libre sur la demi-droite #D>>>P:0,0;"
      + "\n"+
      "## point libre sur l'arc #A>>>S:-1;"
      + "\n"+
      "## point à abscisse entière sur #D>>>P:0,0;S:12,1;"
      + "\n"+
      "## point sur le cercle #C, angle /ox: #N (#N) (unité de longueur #U)>>>N:-1,4,1,2;P:0,0,4;"
      + "\n"+
      "## point sur le cercle #C, angle /ox: #N (#N)>>>N:-1,4,1,2;P:0,0,3;"
      + "\n"+
      "## point d'abscisse #N dans le repère #D (unité de longueur #U)>>>P:0,1,0;"
      + "\n"+
      "## point d'abscisse #N dans le repère #D>>>P:0,1,0;"
      + "\n"+
      "## point de coordonnées (#N,#N) dans le repère #R (unité de longueur #U)>>>P:0,0,1,2;"
      + "\n"+
      "## point de coordonnées (#N,#N) dans le repère #R>>>P:0,0,1,2;"
      + "\n"+
      "## sur demi-droite #D, distance à l'origine #N (unité #U)>>>S:1,2,1;N:-1,1,3,4,2;N:-1,5,1,5;P:0,0,6;"
      + "\n"+
      "## milieu du segment #D>>>S:1,2,1;P:0,1,2;"
      + "\n"+
      "## point d'intersection des droites #D et #D>>>P:0,0,1;"
      + "\n"+
      "## point d'intersection 1 de la droite #D et du cercle #C>>>P:0,0,1;"
      + "\n"+
      "## point d'intersection 2 de la droite #D et du cercle #C>>>P:0,1,0;"
      + "\n"+
      "## point d'intersection 1 des cercles #C et #C>>>P:0,0,1;"
      + "\n"+
      "## point d'intersection 2 des cercles #C et #C>>>P:0,1,0;"
      + "\n"+
      "## point d'intersection de la droite #D et du cercle #C autre que #P>>>S:-1;"
      + "\n"+
      "## point d'intersection des cercles #C et #C autre que #P>>>S:-1;"
      + "\n"+
      "## centre de gravité du triangle #L>>>S:1,3,1;P:0,1,0,1,2;"
      + "\n"+
      "## centre du cercle circonscrit au triangle #L>>>S:1,3,1;P:0,2,0,1,2;"
      + "\n"+
      "## centre du cercle inscrit dans le triangle #L>>>S:1,3,1;P:0,3,0,1,2;"
      + "\n"+
      "## orthocentre du triangle #L>>>S:1,3,1;P:0,4,0,1,2;"
      + "\n"+
      "## centre du cercle #C>>>P:0,0;"
      + "\n"+
      "## barycentre de #L (unité de longueur #U)>>>S:-1;"
      + "\n"+
      "## barycentre de #L>>>S:-1;"
      + "\n"+
      "## image de la droite #D par la transformation #T>>>D:0,0,0,1;"
      + "\n"+
      "## image du cercle #C par la transformation #T>>>C:0,0,1;"
      + "\n"+
      "## image de #P par la transformation #T>>>P:0,0,1;"
      + "\n"+
      "## image de #P par la translation de vecteur #V (unité de longueur #U)>>>P:0,0,1;"
      + "\n"+
      "## image de #P par la translation de vecteur #V>>>P:0,0,1;"
      + "\n"+
      "## image de #P par la symétrie de centre #P>>>T:-1,2,1;P:0,0,2;"
      + "\n"+
      "## image de #P par la symétrie d'axe #D>>>T:-1,1,1;P:0,0,2;"
      + "\n"+
      "## projeté orthogonal de #P sur #D>>>T:-1,5,1;P:0,0,2;"
      + "\n"+
      "## image de #P par l'homothétie de centre #P et de rapport #N (unité de longueur #U)>>>T:-1,3,1,2;P:0,0,4;"
      + "\n"+
      "## image de #P par l'homothétie de centre #P et de rapport #N>>>T:-1,3,1,2;P:0,0,3;"
      + "\n"+
      "## image de #P par l'homothétie de centre #P transformant #P en #P>>>T:-1,3,1,2,3;P:0,0,4;"
      + "\n"+
      "## image de #P par l'homothétie de centre #P telle que #P donne #P>>>T:-1,3,1,2,3;P:0,0,4;"
      + "\n"+
      "## image de #P par la rotation de centre #P et d'angle #N (#N) (unité de longueur #U)>>>N:-1,4,2,3;T:-1,4,1,5;P:0,0,6;"
      + "\n"+
      "## image de #P par la rotation de centre #P et d'angle #N (#N)>>>N:-1,4,2,3;T:-1,4,1,4;P:0,0,5;"
      + "\n"+
      "## image de #P par la rotation de centre #P et d'angle #N>>>T:-1,4,1,2;P:0,0,3;"
      + "\n"+
      "## image de #P dans la similitude (centre #P angle #N (#N) rapport #N (unité de longueur #U))>>>N:-1,4,2,3;T:-1,8,1,6,4;P:0,0,7;"
      + "\n"+
      "## image de #P dans la similitude (centre #P angle #N (#N) rapport #N)>>>N:-1,4,2,3;T:-1,8,1,5,4;P:0,0,6;"
      + "\n"+
      "## image de #P dans la similitude de centre #P transformant #P en #P>>>T:-1,8,1,2,3;P:0,0,4;"
      + "\n"+
      "## image de #P par la translation transformant #P en #P>>>T:-1,7,1,2;P:0,0,3;"
      + "\n"+
      "## projeté de #P sur #D parallèlement à #D>>>T:-1,6,1,2;P:0,0,3;"
      + "\n"+
      "Segment ##>>>S:1,2,0;D:0,3,0,1;"
      + "\n"+
      "Demi-droite ##>>>S:1,2,0;D:0,2,0,1;"
      + "\n"+
      "Droite ##>>>S:1,2,0;D:0,0,0,1;"
      + "\n"+
      "## droite parallèle à #D passant par #P>>>D:0,0,0,1;"
      + "\n"+
      "## droite perpendiculaire à #D passant par #P>>>D:0,1,0,1;"
      + "\n"+
      "## droite passant par #P et de coefficient directeur #N (repère #R) (unité de longueur #U)>>>D:0,0,0,1,2;"
      + "\n"+
      "## droite passant par #P et de coefficient directeur #N (repère #R)>>>D:0,0,0,1,2;"
      + "\n"+
      "## bissectrice de l'angle #L>>>S:1,3,1;D:0,0,0,1,2;"
      + "\n"+
      "## médiatrice du segment #D>>>S:1,2,1;D:0,1,1,2;"
      + "\n"+
      "## droite d'équation #L (repère #R) (unité de longueur #U)>>>S:6,1;D:0,0,2,3,4,0;"
      + "\n"+
      "## droite d'équation #L (repère #R)>>>S:6,1;D:0,0,1,2,3,0;"
      + "\n"+
      "## droite munie du repère (#P,#V) graduation #N (unité de longueur #U)>>>D:0,0,0,1,2;"
      + "\n"+
      "## droite munie du repère (#P,#V) graduation #N>>>D:0,0,0,1,2;"
      + "\n"+
      "## cercle de centre #P passant par #P>>>C:0,0,1;"
      + "\n"+
      "## cercle circonscrit au triangle #L>>>S:1,3,1;P:-1,2,0,1,2;C:0,3,0;"
      + "\n"+
      "## cercle inscrit dans le triangle #L>>>S:1,3,1;P:-1,3,0,1,2;D:-1,0,0,1;C:0,3,4;"
      + "\n"+
      "## cercle de centre #P tangent à #D>>>C:0,0,1;"
      + "\n"+
      "## cercle de diamètre #D>>>S:1,2,1;P:-1,1,2;C:0,3,1;"
      + "\n"+
      "## cercle de centre #P et de rayon #N (unité #U)>>>C:0,0,1,2;"
      + "\n"+
      "## demi-cercle d'origine #P et d'extrémité #P>>>M:0,0,1;"
      + "\n"+
      "## arc d'origine #P et d'extrémité #P sur un cercle de centre #P>>>M:0,0,1,2;"
      + "\n"+
      "## arc d'origine #P et d'extrémité #P sur le cercle #C>>>M:0,0,1,2;"
      + "\n"+
      "## polygone régulier à #N sommets de centre #P passant par #P (unité de longueur #U)>>>Y:0,2,0,1,2;"
      + "\n"+
      "## polygone régulier à #N sommets de centre #P passant par #P>>>Y:0,2,0,1,2;"
      + "\n"+
      "## polygone #L>>>Y:0,1,1;"
      + "\n"+
      "## rectangle de diagonale #D>>>S:-1;"
      + "\n"+
      "## rectangle de #L sur #L en (#L,#L) (repère #R) (unité de longueur #U)>>>S:-1;"
      + "\n"+
      "## rectangle de #L sur #L en (#L,#L) (repère #R)>>>S:-1;"
      + "\n"+
      "## lieu du point #P, pilote #O (#N points) (unité de longueur #U)>>>G:0,3,0,1,2;"
      + "\n"+
      "## lieu du point #P, pilote #O (#N points)>>>G:0,3,0,1,2;"
      + "\n"+
      "## graphe de #F sur [#N,#N] (#N points, repère #R) (unité de longueur #U)>>>G:0,0,0,1,2,3,4;"
      + "\n"+
      "## graphe de #F sur [#N,#N] (#N points, repère #R)>>>G:0,0,0,1,2,3,4;"
      + "\n"+
      "## courbe définie par Y=#L, #L décrivant [#N,#N] (#N points, repère #R) (unité de longueur #U)>>>F:-1,2,1;G:0,0,5,0,1,2,3;"
      + "\n"+
      "## courbe définie par Y=#L, #L décrivant [#N,#N] (#N points, repère #R)>>>F:-1,2,1;G:0,0,4,0,1,2,3;"
      + "\n"+
      "## courbe paramétrée par X=#L, Y=#L, #L décrivant [#N,#N] (#N points, repère #R) (unité de longueur #U)>>>F:-1,3,1;F:-1,3,2;G:0,2,5,6,0,1,2,3;"
      + "\n"+
      "## courbe paramétrée par X=#L, Y=#L, #L décrivant [#N,#N] (#N points, repère #R)>>>F:-1,3,1;F:-1,3,2;G:0,2,4,5,0,1,2,3;"
      + "\n"+
      "## courbe en polaires: rho=#L, #L décrivant [#N,#N] (#N points, repère #R) (unité de longueur #7)>>>F:-1,2,1;G:0,1,5,0,1,2,3;"
      + "\n"+
      "## courbe en polaires: rho=#L, #L décrivant [#N,#N] (#N points, repère #R)>>>F:-1,2,1;G:0,1,4,0,1,2,3;"
      + "\n"+
      "## graphe de la suite #F sur [#N,#N] (repère #R) (unité de longueur #U)>>>G:0,0,0,1,2,3;"
      + "\n"+
      "## graphe de la suite #F sur [#N,#N] (repère #R)>>>G:0,0,0,1,2,3;"
      + "\n"+
      "## nappe de #F (#N points, repère #R)>>>G:0,4,0,1,2;"
      + "\n"+
      "## translation de vecteur #V (unité de longueur #U)>>>T:0,7,0;"
      + "\n"+
      "## translation de vecteur #V>>>T:0,7,0;"
      + "\n"+
      "## composée: #T suivie de #T>>>T:0,0,0,1;"
      + "\n"+
      "## symétrie de centre #P>>>T:0,2,0;"
      + "\n"+
      "## symétrie d'axe #D>>>T:0,1,0;"
      + "\n"+
      "## homothétie de centre #P et de rapport #N (unité de longueur #U)>>>T:0,3,0,1;"
      + "\n"+
      "## homothétie de centre #P et de rapport #N>>>T:0,3,0,1;"
      + "\n"+
      "## homothétie de centre #P transformant #P en #P>>>T:0,3,0,1,2;"
      + "\n"+
      "## rotation de centre #P et d'angle #N (#N) (unité de longueur #U)>>>N:-1,4,1,2;T:0,4,0,4;"
      + "\n"+
      "## rotation de centre #P et d'angle #N (#N)>>>N:-1,4,1,2;T:0,4,0,3;"
      + "\n"+
      "## rotation de centre #P et d'angle #N>>>T:0,4,0,1;"
      + "\n"+
      "## similitude centre #P angle #N (#N) rapport #N (unité de longueur #U)>>>N:-1,4,1,2;T:0,8,0,5,3;"
      + "\n"+
      "## similitude centre #P angle #N (#N) rapport #N>>>N:-1,4,1,2;T:0,8,0,4,3;"
      + "\n"+
      "## similitude de centre #P transformant #P en #P>>>T:0,8,0,1,2;"
      + "\n"+
      "## translation transformant #P en #P>>>T:0,7,0,1;"
      + "\n"+
      "## (touche #L) dessin en bloc de #L>>>S:-1;"
      + "\n"+
      "## (touche #L) dessin par étapes de #L>>>S:-1;"
      + "\n"+
      "## (touche #L) affectation aléatoire de #L>>>S:-1;"
      + "\n"+
      "## (touche #L) position mémorisée de #L>>>S:-1;"
      + "\n"+
      "## (touche #L) garder la trace de #L>>>S:-1;"
      + "\n"+
      "## (touche #L) garder à la demande la trace de #L>>>S:-1;"
      + "\n"+
      "## (touche #L) sélection de #L pour pilotage au clavier>>>S:-1;"
      + "\n"+
      "## (touche #L) valeur(s) de #L affectée(s) à #L>>>S:-1;"
      + "\n"+
      "## (touche #L) zoom sur le point #P, rapport #L (unité de longueur #U)>>>S:-1;"
      + "\n"+
      "## (touche #L) zoom sur le point #P, rapport #L>>>S:-1;"
      + "\n"+
      "## (touche #L) répéter #e fois: #L (délai #e ms) (unité de longueur #U)>>>S:-1;"
      + "\n"+
      "## (touche #L) répéter #e fois: #L (délai #e ms)>>>S:-1;"
      + "\n"+
      "## (touche #L) quitter un mode trace>>>S:-1;"
      + "\n"+
      "## (touche #L) itération: #L en remplaçant #L respectivement par #L>>>S:-1;"
      + "\n"+
      "## repère (#P,#V,#V) (graduations: #N,#N) (unité de longueur #U)>>>R:0,0,1,2,3,4;"
      + "\n"+
      "## repère (#P,#V,#V) (graduations: #N,#N)>>>R:0,0,1,2,3,4;"
      + "\n"+
      "## cadre de diagonale #L>>>S:-1;"
      + "\n"+
      "## unité de longueur (vecteur unitaire #V) (unité de longueur #U)>>>N:0,1,0;"
      + "\n"+
      "## unité de longueur (vecteur unitaire #V)>>>N:0,1,0;"
      + "\n"+
      "## fonction:#L|->#L (unité de longueur #U)>>>F:0,1,2;"
      + "\n"+
      "## fonction:#L|->#L>>>F:0,1,2;"
      + "\n"+
      "## demi-plan ouvert limité par la droite #D et contenant #P>>>H:0,1,0,1;"
      + "\n"+
      "## demi-plan fermé limité par la droite #D et contenant #P>>>H:0,2,0,1;"
      + "\n"+
      "## demi-plan d'inéquation #L dans le repère #R (unité de longueur #U)>>>S:-1;"
      + "\n"+
      "## demi-plan d'inéquation #L dans le repère #R>>>S:-1;"
      + "\n"+
      "## coefficient directeur de la droite #D (repère #R)>>>N:0,1,0,1;"
      + "\n"+
      "## longueur du segment #D (unité de longueur #N)>>>N:0,1,0,1;"
      + "\n"+
      "## distance du point #P à la droite #D (unité de longueur #N)>>>N:0,1,0,1,2;"
      + "\n"+
      "## rayon de #C (unité de longueur #N)>>>N:0,1,0,1;"
      + "\n"+
      "## mesure de l'angle de vecteurs (#V,#V) en #N (unité de longueur #U)>>>N:0,1,0,1,2;"
      + "\n"+
      "## mesure de l'angle de vecteurs (#V,#V) en #N>>>N:0,1,0,1,2;"
      + "\n"+
      "## mesure de l'angle géométrique #L en #N>>>S:1,3,1;N:0,1,1,2,3,0;"
      + "\n"+
      "## produit scalaire #V.#V (unité de longueur #U)>>>N:0,4,0,1;"
      + "\n"+
      "## aire du triangle #L (unité de longueur #N)>>>S:1,3,1;N:0,1,1,2,3,0;"
      + "\n"+
      "## abscisse de #P dans le repère #R>>>N:0,12,0,1;"
      + "\n"+
      "## abscisse de #P (repère #R) (unité de longueur #U)>>>N:0,12,0,1;"
      + "\n"+
      "## abscisse de #P (repère #R)>>>N:0,12,0,1;"
      + "\n"+
      "## ordonnée de #P (repère #R) (unité de longueur #U)>>>N:0,13,0,1;"
      + "\n"+
      "## ordonnée de #P (repère #R)>>>N:0,13,0,1;"
      + "\n"+
      "## entier libre de [#N,#N] (unité de longueur #U)>>>N:0;"
      + "\n"+
      "## entier libre de [#N,#N]>>>N:0;"
      + "\n"+
      "## réel libre de [#N,#N] (unité de longueur #U)>>>N:0;"
      + "\n"+
      "## réel libre de [#N,#N]>>>N:0;"
      + "\n"+
      "## entier libre>>>N:0;"
      + "\n"+
      "## réel libre>>>N:0;"
      + "\n"+
      "## suite définie à partir de #N par #L=#L et les premiers termes #N et #N (unité de longueur #U)>>>S:8,0,2,3,0;F:0,2,3,1,2,0;"
      + "\n"+
      "## suite définie à partir de #N par #L=#L et les premiers termes #N et #N>>>S:8,0,2,3,0;F:0,2,3,1,2,0;"
      + "\n"+
      "## suite définie à partir de #N par #L=#L et le premier terme #N (unité de longueur #U)>>>S:8,0,2,3;F:0,2,3,1,0;"
      + "\n"+
      "## suite définie à partir de #N par #L=#L et le premier terme #N>>>S:8,0,2,3;F:0,2,3,1,0;"
      + "\n"+
      "## suite définie à partir de #N par #L=#L (unité de longueur #U)>>>S:8,0,2;F:0,2,3,0;"
      + "\n"+
      "## suite définie à partir de #N par #L=#L>>>S:8,0,2;F:0,2,3,0;"
      + "\n"+
      "## affichage du scalaire #N (#N décimales)>>>A:0,0,0,1;"
      + "\n"+
      "## affichage des coordonnées du point #P (repère #R) (#N décimales)>>>A:0,1,0,1,2;"
      + "\n"+
      "## affichage d'une équation de la droite #D (repère #R) (#N décimales)>>>A:0,2,0,1,2;"
      + "\n"+
      "## affichage de l'équation réduite de la droite #D (repère #R) (#N décimales)>>>A:0,3,0,1,2;"
      + "\n"+
      "## affichage de la longueur du segment #D (unité de longueur #N) (#N décimales)>>>N:-1,1,0,1;A:0,4,0,3,2;"
      + "\n"+
      "## affichage de l'aire du triangle #L (unité de longueur #N) (#N décimales)>>>S:1,3,1;N:-1,1,2,3,4,0;A:0,5,2,3,4,5,1;"
      + "\n"+
      "## affichage d'une mesure (en #N) de l'angle #L (#N décimales)>>>S:1,3,2;N:-1,1,2,3,4,0;A:0,6,2,3,4,5,1;"
      + "\n"+
      "## affichage du texte: #L>>>S:-1;"
      + "\n"+
      "vec(##) (#N,#N) (repère #R) (unité de longueur #U)>>>V:0,8,0,1,2;"
      + "\n"+
      "vec(##) (#N,#N) (repère #R)>>>V:0,8,0,1,2;"
      + "\n"+
      "vec(##)=#N (unité de longueur #U)>>>V:0,0;"
      + "\n"+
      "vec(##)=#N>>>V:0,0;"
      + "\n"+
      "vec(##) =#N (unité de longueur #U)>>>V:0,0;"
      + "\n"+
      "vec(##) =#N>>>V:0,0;"
      + "\n"+
      "##=#N (unité de longueur #U)>>>N:0,0;"
      + "\n"+
      "##=#N>>>N:0,0;"
      + "\n"+
      "## origine du repère #R>>>P:0,0;"
      + "\n"+
      "## droite portant l'axe des abscisses de #R>>>S:-1;"
      + "\n"+
      "## droite portant l'axe des ordonnées de #R>>>S:-1;"
      + "\n"+
      "## repère orthonormal>>>S:-1;"
      + "\n"+
      "## premier vecteur de base de #R>>>S:-1;"
      + "\n"+
      "## second vecteur de base de #R>>>S:-1;"
      + "\n"+
      "## unité de longueur liée au repère #R>>>S:-1;"
      + "\n"+
      "## représente l'heure (en secondes)>>>S:-1;"
      + "\n"+
      "(*) interdit de pilotage>>>S:-1;"
      + "\n"+
      "xx objet actuellement non valide>>>S:-1;"
      + "\n"+
      "## point donné>>>P:0;S:7,0;"
      + "\n"+
      "## droite donnée>>>D:0;S:7,0;"
      + "\n"+
      "## cercle donné>>>C:0;S:7,0;"
      + "\n"+
      "## arc donné>>>A:0;S:7,0;"
      + "\n"+
      "## réel donné>>>N:0;S:7,0;"
      + "\n"+
      "## vecteur donné>>>V:0;S:7,0;"
      + "\n"+
      "## repère donné>>>R:0;S:7,0;"
      + "\n"+
      "## unité de longueur donnée>>>N:0;S:7,0;"
      + "\n"+
      "## transformation donnée>>>T:0;S:7,0;"
      + "\n"+
      "## fonction donnée>>>F:0;S:7,0;"
      + "\n"+
      "## suite donnée>>>F:0;S:7,0;"
      + "\n"+
      "## variable muette>>>N:0;S:7,1;"
      + "\n"+
      "## fonction à 2 variables donnée>>>F:0;S:7,0;"
      + "\n"+
      "## fonction à 3 variables donnée>>>F:0;S:7,0;"
      + "\n"+
      "Objet libre #Q, paramètre: #n>>>S:5,0,1;"
      + "\n"+
      "Objet libre #Q, paramètres: #n, #n>>>S:5,0,1,2;"
      + "\n"+
      "Objet libre #Q, valeur: #n>>>S:5,0,1;"
      + "\n"+
      "Objet dessinable #O, particularités: #L>>>S:2,0,1;"
      + "\n"+
      "Position de Roxy: Xmin: #n, Xmax: #n, Ymax: #n>>>S:0,0,1,2;"
      + "\n"+
      "Objet libre actif au clavier: #L>>>S:-1;"
      + "\n"+
      "Hauteur de la zone des affichages: #L>>>S:10,0;"
      + "\n"+
      "Objets libres bloqués: #L>>>S:-1;"
      + "\n"+
      "Objets d'accès interdit: #L>>>S:-1;"
      + "\n"+
      "Objets protégés: #L>>>S:-1;"
      + "\n"+
      "Dessins limités au cadre #L: #L>>>S:-1;"
      + "\n"+
      "Pilotage en boucle pour: #L>>>S:-1;"
      + "\n"+
      "Noms des points non affichés>>>S:-1;"
      + "\n"+
      "Position de l'affichage #A: (#N,#N)>>>S:11,0,1,2;"
      + "\n"+
      "Paramètres pour #O: #L>>>S:-1;"
      + "\n"+
      "Sélection pour trace: #L>>>S:9,0;"
      + "\n"+
      "Suite de la sélection pour trace: #L>>>S:-1;"
      + "\n"+
      "Commentaire>>>S:4;"
      + "\n"+
      "Options interdites: #L>>>S:-1;"
      + "\n"+
      "Pas de pilotage au clavier de #O: #N (#L)>>>S:-1;"
      + "\n"+
      "Heure mise à jour toutes les #e ms>>>S:-1;"
      + "\n"+
      "Repère par défaut: #R>>>S:-1;"
      + "\n"+
      "Unité de longueur par défaut: #N>>>S:-1;"
      + "\n"+
      "Angles en degrés par défaut>>>S:-1;"
      + "\n"+
      "Changement de cadrage interdit>>>S:-1;"
      + "\n"+
      "Paramètres d'impression : #L, #L égale à #L mm, limitée à #L>>>S:-1;"
      + "\n"+
      "Paramètres de copie ajustée : #L, #L égale à #L mm, limitée à #L>>>S:-1;"
      + "\n"+
      "Double cadre limitant l'image (impression ou copie) : (#L , #L) >> (#L , #L) par rapport à la fenêtre>>>S:-1;"
      + "\n"+
      "Paramètres du double cadre limitant l'image : #L, #L égale à #L mm>>>S:-1;"
      + "\n"+
      "Importation active>>>S:-1;"
      + "\n"+
      "Fin de la figure>>>S:3;"
      + "\n"+
      "Protéger #O sauf d'une redéfinition>>>S:-1;"
      + "\n"+
      "Objets protégés à rappel limité: #L>>>S:-1;"
      + "\n"+
      "Exportation interdite>>>S:-1;"
      + "\n"+
      "Le point #P doit coller au point #P>>>S:-1;"
      + "\n"+
      "A la place de #O, afficher: #L>>>S:-1;"
      + "\n"+
      "A la place de #O, afficher en grand: #L>>>S:-1;"
      + "\n"+
      "Interdire la création des objets non valides>>>S:-1;"
      + "\n"+
      "Autoriser la création des objets non valides>>>S:-1;"
      + "\n"+
      "Démarrer avec l'affichage en gros caractères>>>S:-1;"
      + "\n"+
      "Démarrer en mode trace>>>S:-1;"
      + "\n"+
      "Démarrer en mode trace à la demande>>>S:-1;"
      + "\n"+
      "Démarrer en exécutant #e fois la ou les commandes associées à la touche #L>>>S:-1;"
      + "\n"+
      "Démarrer en exécutant  #e fois les commandes #L>>>S:-1;"
      + "\n"+
      "Démarrer avec le temps actif>>>S:-1;"
      + "\n"+
      "Démarrer en affichant le commentaire>>>S:-1;"
      + "\n"+
      "Ne pas rafraîchir les traces>>>S:-1;"
      + "\n"+
      "Supprimer #O>>>S:-1;"
      + "\n"+
      "Autoriser accès à #O>>>S:-1;"
      + "\n"+
      "Déprotéger #O>>>S:-1;"
      + "\n"+
      "Débloquer #O>>>S:-1;"
      + "\n"+
      "Renommer #O: #L>>>S:-1;"
      + "\n"+
      "Affecter la variable numérique #N, valeur: #n>>>S:-1;"
      + "\n"+
      "Affecter le point libre #P, valeur: #n>>>S:-1;"
      + "\n"+
      "Affecter le point libre #P, coordonnées: (#n,#n) dans le repère #R>>>S:-1;"
      + "\n"+
      "Historique>>>S:-1;"
      + "\n"+
      "Autoriser piloter #O>>>S:-1;"
      + "\n"+
      "Mode trace>>>S:-1;"
      + "\n"+
      "Mode Trace à la demande>>>S:-1;"
      + "\n"+
      "Sortir du mode Trace>>>S:-1;"
      + "\n"+
      "Annuler Annuler>>>S:-1;"
      + "\n"+
      "Annuler>>>S:-1;"
      + "\n"+
      "Exécuter #e fois la ou les commandes associées à la touche #L>>>S:-1;"
      + "\n"+
      "Exécuter #e fois les commandes #L>>>S:-1;"
      + "\n"+
      "Importation inactive>>>S:-1;"
      + "\n"+
      "Changement de cadrage autorisé>>>S:-1;"
      + "\n"+
      "Dessiner #L>>>S:-1;"
      + "\n"+
      "Gommer #L>>>S:-1;"
      + "\n"+
      "Autoriser les options : #L>>>S:-1;"
      + "\n"+
      "Exportation autorisée>>>S:-1;"
      + "\n"+
      "Temps actif>>>S:-1;"
      + "\n"+
      "Temps inactif>>>S:-1;"
      + "\n"+
      "Noms des points affichés>>>S:-1;"
      + "\n"+
      "Existence d'un objet #O>>>S:-1;"
      + "\n"+
      "Existence de #O de genre #L>>>S:-1;"
      + "\n"+
      "Egalité des valeurs des fonctions #F et #F sur #N,#N (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Egalité des valeurs des fonctions #F et #F sur #N,#N>>>S:-1;"
      + "\n"+
      "Egalité des fonctions #F et #F sur #N,#N (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Egalité des fonctions #F et #F sur #N,#N>>>S:-1;"
      + "\n"+
      "Egalité des valeurs de #O et #O (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Egalité des valeurs de #O et #O>>>S:-1;"
      + "\n"+
      "Egalité de #O et #O (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Egalité de #O et #O>>>S:-1;"
      + "\n"+
      "Valeur du point #P sur valeur de #O (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Valeur du point #P sur valeur de #O>>>S:-1;"
      + "\n"+
      "Point #P sur #O (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Point #P sur #O>>>S:-1;"
      + "\n"+
      "Parallélisme des valeurs des droites #D et #D (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Parallélisme des valeurs des droites #D et #D>>>S:-1;"
      + "\n"+
      "Parallélisme des droites #D et #D (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Parallélisme des droites #D et #D>>>S:-1;"
      + "\n"+
      "Orthogonalité des valeurs des droites #D et #D (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Orthogonalité des valeurs des droites #D et #D>>>S:-1;"
      + "\n"+
      "Orthogonalité des droites #D et #D (tolérance: #n)>>>S:-1;"
      + "\n"+
      "Orthogonalité des droites #D et #D>>>S:-1;"
      + "\n"+
      "Existence d'un objet #O ayant #O parmi ses antécédents>>>S:-1;"
      + "\n"+
      "Existence d'un objet #O, #L>>>S:-1;"
      + "\n"+
      "## droite #D>>>D:0,0,0;"
      + "\n";


	/* Comprend la liste des phrases dans le language de programmation, 
	comme par exemple, intersection [#] et [#] */
	/* table des types des paramètres dans les phrases.
	les matrice a 3 dimension dont le numéro de la plus petite  est le n° du paramètre dans la phrase
	par exemple, pour la phrase 3 du programmeur, le 2e paramètre (n° paramètre=1) situé 
	entre les éléments 2 et 3 de la phrase doit être pris dans paramPhrase[3][1] */

	/* partie résultat de l'éclatement d'une expression donnée par exemple par TextField 
	par les phrases du programmeur*/

	/* Expression rationnelle sous forme alphanumérique 
	ex:(2+3)*5/4 */

	private int epluchePhrase(String phrase) {
		/* cette méthode retourne le n° de la phrase du programmeur
		 mais retourne nbPhrases si elle n'est pas reconnue */
		int i;

		// Tries the patterns in table order and stops at the first that bonnePhrase accepts, so
		// partie is left holding that pattern's texts.
		for (i = 0; i < nbPhrases && !this.bonnePhrase(i, phrase); i++);

		return (i);
	}

	/**
	 * Checks phrase against pattern i. indicRegard moves through the phrase, and indicPartie marks
	 * where the current parameter began. Each parameter ends where the next text piece first
	 * occurs, with brackets balanced for N and V parameters. An out-of-range substring, such as a
	 * text piece that never occurs, is caught and gives false. Example: "## point de coordonnées
	 * (#N,#N) dans le repère #R" against "M point de coordonnées (f(1,2),3) dans le repère R"
	 * gives partie "M", "f(1,2)", "3", "R".
	 */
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
		// A pattern starting with text must begin the phrase with exactly that text, and scanning
		// resumes after it with j at 1. A pattern starting with "#" opens a parameter at position
		// 0.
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
			// A "#" piece only records where the parameter starts. Its text is cut once the
			// following text piece is found.
			if ("#".equals(phraseProgrammeur[i][j])) {
				indicPartie = indicRegard;
				continue;
			}
			// parenthese is a stack of open brackets kept in a string on top of a sentinel space,
			// so " " means balanced.
			parenthese = " ";
			try {
				// Advances one character at a time until the text piece matches here and no
				// bracket is open. In the example above, the "," inside f(1,2) is passed over
				// because '(' is still open, and the next "," ends the parameter.
				while (!phraseProgrammeur[i][j].equals(phrase.substring(indicRegard,
						indicRegard + phraseProgrammeur[i][j].length()))
						|| !parenthese.equals(" ")) {
					// les parenthèses et crochets ne sont suivis que pour les paramètres de type 78 et 86
					if (paramPhrase[i][j / 2][0] == 78 || paramPhrase[i][j / 2][0] == 86) {
						// For a pattern that starts with "#", text piece j follows parameter j /
						// 2, whose type is tested above. 78 and 86 are the int values of 'N' and
						// 'V' as stored by fabriquePhrase.
						car = phrase.charAt(indicRegard);
						switch (car) {
						case PARENTHESEOUVERTE:
							parenthese += PARENTHESEOUVERTE;
							break;
						// ')' pops a matching '('. A mismatch, including a ')' with nothing open,
						// rejects the pattern, because the sentinel space never equals a bracket.
						case PARENTHESEFERMEE:
							if (parenthese.charAt(parenthese.length() - 1) == PARENTHESEOUVERTE)
								parenthese = parenthese.substring(0, parenthese.length() - 1);
							else {
								// The diagnostic is printed only when this pattern has already
								// produced at least one parameter.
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
				// The parameter runs from indicPartie to the place where the piece matched. The
				// read position then jumps past the piece.
				this.partie[nbParties++] = phrase.substring(indicPartie, indicRegard).trim();
				indicRegard += phraseProgrammeur[i][j].length();
			} catch (Exception e) {
				return (false);
			}
		}
		// A pattern ending in text must consume the whole phrase. One ending in "#" takes
		// everything left as its last parameter, and nbParties does not count it.
		if (!"#".equals(phraseProgrammeur[i][phraseProgrammeur[i].length - 1])) {
			if (phrase.length() != indicRegard) {
				return (false);
			}
		} else
			partie[nbParties] = phrase.substring(indicPartie, phrase.length()).trim();
		return (true);
	}

	/**
	 * Reads one operand, then folds in each following operator whose level fits portee, parsing
	 * the right side one level tighter. It returns at the first character it does not handle and
	 * leaves that character in expression. Level 4 accepts every operator, 3 all but + and -, 2
	 * only ^ and ², and 1 none. So 2+3*4 gives 2+(3*4), a-b-c gives (a-b)-c, and 2^3^2 gives
	 * (2^3)^2. Returns null on error.
	 */
	private GeoPlanJObjet modeliser(int portee, GeoPlanJFigure f) {
		/* modelise un arbre valable */
		GeoPlanJObjet maitre = null, esclave, param[];
		char car;
		String nomImage;
		car = this.expression.charAt(0);
		// A group is parsed at level 4, and its ')' is consumed here because the inner call
		// returns at ')' without consuming it. The result's nom is then wrapped in parentheses.
		if (car == '(') {
			this.expression = this.expression.substring(1, this.expression.length());
			maitre = modeliser(4, f);
			if (maitre == null)
				return (null);
			if (this.expression.charAt(0) != ')') {
				System.out.println("parenthese ouvrante sans parenthese fermante");
				return (null);
			}
			this.expression = this.expression.substring(1, this.expression.length());
			maitre.nom = '(' + maitre.nom + ')';
		} else if ((car >= '0' && car <= '9') || car == '-')
			maitre = numerik(f);
		else if ((car >= 'A' && car <= 'Z') || (car >= 'a' && car <= 'z')|| car=='µ') {
			// A name, or the µ sign, goes to litteral, which consumes the name and leaves any
			// following text.
			maitre = litteral(f);
			if (maitre == null)
				return (null);
			System.out.println("retour de litteral : " + maitre.nom);
			// A type-13 result is applied to a parenthesised argument list. Each argument is
			// parsed at level 4 and stops at ',' or ')'. The call becomes a GeoPlanJNombre of kind
			// Fonction named e.g. f(a,2), whose antecedents are the type-13 object followed by the
			// arguments.
			if (maitre.type == 13) {
				if (this.expression.charAt(0) != '(') {
					System.out.println("Erreur : fonction sans parenthèses");
					return (null);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(4, f);
				if (esclave == null)
					return (null);
				param = new GeoPlanJObjet[2];
				param[0] = maitre;
				param[1] = esclave;
				nomImage = esclave.nom;
				// Each ',' adds one argument, and param is regrown by one each time.
				while (this.expression.charAt(0) == ',') {
					this.expression = this.expression.substring(1, this.expression.length());
					esclave = modeliser(4, f);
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
						100, GeoPlanJNombre.Fonction, f);
				f.ajouteObjet(maitre);
				this.expression = this.expression.substring(1, this.expression.length());
			}
		} else{
			System.out.println("pas trouvé");
			return (null);
		}
		
	/* la fonction est terminée, maitre a le premier objet sur la gauche */	
		
		while ((maitre != null) && (this.expression.length() > 1)) {
			// The enclosing loop stops when only one character is left. expressionSeule appends a
			// space, so reaching that point means the whole text was read, and it also keeps
			// charAt(0) in range.
			car = this.expression.charAt(0);
			// ')' stays in place for the '(' branch, or for the function-call, min, max or µ code
			// that expects it.
			if (car == ')')
				return (maitre);
			// A '(' right after an operand is an implicit product. It is not consumed here, so
			// modeliser(2) parses the group: 2(a+b) gives 2*(a+b). Only numbers (type 10) and
			// vectors (type 12) can be multiplied; any other left operand gives null.
			if (car == '(') {
				if (portee < 3) {
					return (maitre);
				}
				esclave = modeliser(2, f);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).multiplication(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, f);
				else
					return (null);
				continue;
			} else if (car == '+') {
				// '+' needs level 4. Its right side is read at level 3, so a later + or - returns
				// to this loop and chains from the left.
				if (portee < 4) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(3, f);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).addition(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).addition(esclave, f);
				else
					return (null);
				continue;
			} else if (car == '-') {
				if (portee < 4) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(3, f);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).soustraction(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).soustraction(esclave, f);
				else
					return (null);
				continue;
			} else if (car == '*') {
				// * and / bind tighter than + and -. Their right side is read at level 2, which
				// stops at the next *, / or +.
				if (portee < 3) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(2, f);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).multiplication(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, f);
				else
					return (null);
				continue;
			} else if (car == '&') {
				// & is defined only between two vectors, through GeoPlanJVecteur.multiplication.
				if (portee < 3) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(2, f);
				if (esclave == null)
					return (null);
				if (maitre.type == 12 && esclave.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, f);
				else
					return (null);
				continue;
			} else if (car == '/') {
				if (portee < 3) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(2, f);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).division(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).division(esclave, f);
				else
					return (null);
				continue;
			} else if (car == '^') {
				// ^ reads its right side at level 1, a single operand, and applies only to a
				// number.
				if (portee < 2) {
					return (maitre);
				}
				this.expression = this.expression.substring(1, this.expression.length());
				esclave = modeliser(1, f);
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
				esclave = new GeoPlanJNombre("2", new GeoPlanJObjet[0], 100, 0, f);
				esclave = f.ajouteObjet(esclave, false);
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
				esclave = modeliser(2, f);
				if (maitre.type == 10)
					maitre = ((GeoPlanJNombre) maitre).multiplication(esclave);
				else if (maitre.type == 12)
					maitre = ((GeoPlanJVecteur) maitre).multiplication(esclave, f);
				else
					return (null);
				continue;
			} else
				return (maitre);
		}
		// Reached when at most the trailing character remains. Any unhandled character, such as a
		// space, ',', '=', '<' or '>', already returned inside the loop, which lets min, max, µ
		// and the callers stop at their separators.
		return (maitre);
	}

	/**
	 * Turns the number at the front of expression into a GeoPlanJNombre constant named by its own
	 * text, sets valeur on the object f.ajouteObjet returns, and cuts the text off. A '-' not
	 * followed by a digit becomes the constant -1 with only the '-' consumed, so -a reads as -1
	 * times a through modeliser's implicit product.
	 */
	private GeoPlanJNombre numerik(GeoPlanJFigure f) {
		/* cree un nombre à partir d'une chaine de nombre */
		GeoPlanJNombre maitre;
		char car;
		int ind = 1;
		String nombre;

		car = this.expression.charAt(0);
		if (car == '-') {
			car = this.expression.charAt(ind++);
			if (car < '0' || car > '9') {
				maitre = (GeoPlanJNombre) f
						.ajouteObjet(new GeoPlanJNombre("-1", new GeoPlanJObjet[0],
								100, 0, f), false);
				maitre.valeur = -1;
				this.expression = expression.substring(1, expression.length());
				return (maitre);
			}
		}
		// ind ends one past the first character that is neither digit nor dot. For "12.5*x " it
		// stops at 5, nombre is "12.5", and "*x " remains. The scan needs a non-numeric character
		// after the number, which the trailing space from expressionSeule provides.
		while ((car >= '0' && car <= '9') || car == '.') {
			car = this.expression.charAt(ind++);
		}
		nombre = this.expression.substring(0, ind - 1);
		maitre = (GeoPlanJNombre) f.ajouteObjet(
				new GeoPlanJNombre(nombre, new GeoPlanJObjet[0],
						100, 0, f), false);
		// Several dots pass the scan, but Double.parseDouble then throws NumberFormatException.
		maitre.valeur = Double.parseDouble(nombre);
		// Cuts the number off, leaving in front the character that ended the scan.
		this.expression = this.expression.substring(ind - 1, expression.length());
		return (maitre);
	}


    /**
     * @param f La figure que nous sommes en train de modéliser
     * @return Le pointeur sur l'objet modélisé
     */
    private GeoPlanJObjet litteral(GeoPlanJFigure f) {
        // The name candidate ends at i: the first character, an optional ' or " in second place,
        // then letters (é included), then digits. For example, "A'1+b " gives i=3 and the
        // candidate A'1. The keywords vec, dist, min, max and µ are handled first; otherwise the
        // longest prefix of the candidate that names an object is used.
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
        // vec(A,B) builds a vector from two points, named by the exact text vec(A,B). vec(u)
        // without a comma looks up the object named vec(u), which is how codeObjet names vectors.
        if ("vec".equals(expression.substring(0,i))) {
            if (expression.charAt(i) != '(') {
                System.out.println("vec sans parenthèse ouvrante");
                return null;
            }
            i++;
            int j=i;
            // The i==length test comes first, so a missing ')' is reported below instead of charAt
            // running past the end.
            while(i==expression.length() || expression.charAt(i)!=')') {
                if (i<expression.length() && expression.charAt(i)==',') {
		    GeoPlanJObjet point1 = f.objetNomme(expression.substring(j,i));
                    if (point1 == null) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" n'existe pas");
                        return null;
                    }
                    if (point1.type != 0) {
                        System.out.println("Erreur : l'objet "+expression.substring(j,i)+" dans "+expression+" n'est pas un point");
                        return null;
                    }
                    // After the comma, the second name runs up to the next ')'.
                    i++;
                    j=i;
                    while(i==expression.length() || expression.charAt(i)!=')') {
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
                    userObject=f.ajouteObjet(new GeoPlanJVecteur(expression.substring(0,1+i), paire, 100, 1, f), false); 
                    // i-- cancels the i++ below, so the outer loop re-reads the ')' found above
                    // and exits.
                    i--;
                } else if (i==expression.length()) {
                    System.out.println("vec( sans parenthèse fermante");
                    return null;
                }
                i++;
            }
	    // Steps past ')' before the consumed text is cut off.
	    i++;
	    // Without a comma no vector was built, so vec(u) must already exist under that exact name.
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
        // dist(A,B) uses the same scan as vec and builds a GeoPlanJNombre of kind Distance with
        // the default unit as third antecedent. Without a comma no object is built, and null is
        // returned.
        if ("dist".equals(expression.substring(0,i))) {
            if (expression.charAt(i) != '(') {
                System.out.println("dist sans parenthèse ouvrante");
                return null;
            }
            i++;
            int j=i;
            while(i==expression.length() || expression.charAt(i)!=')') {
                if (i<expression.length() && expression.charAt(i)==',') {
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
                    while(i==expression.length() || expression.charAt(i)!=')') {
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
		    GeoPlanJObjet paire [] = new GeoPlanJObjet [3];
		    paire[0] = point1; paire[1]=point2; paire[2]=uniteParDefaut;
                    userObject=f.ajouteObjet(new GeoPlanJNombre(expression.substring(0,1+i), paire, 100, GeoPlanJNombre.Distance, f), false); 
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
            // substring(4) drops "min(". Each argument is parsed at level 4, which returns at ','
            // or ')' because modeliser does not treat them as operators. Both arguments must be
            // numbers (type 10).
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
            // The second argument must be followed by ')', so a third argument is rejected.
            if (expression.charAt(0) != ')') {
                System.out.println("min sans parenthèse fermante après le deuxième argument");
                return null;
            }
	    GeoPlanJObjet paire [] = new GeoPlanJObjet [2];
	    paire[0] = obj1; paire[1] = obj2;
            // Unlike dist and vec, the name is rebuilt from the operand names rather than copied
            // from the text. min passes Minimum.
            userObject=f.ajouteObjet(new GeoPlanJNombre("min("+obj1.nom+","+obj2.nom+")", paire, 100, GeoPlanJNombre.Minimum, f), false);
            // Consumes the closing ')'.
            expression = expression.substring(1);
            return userObject;
        }
        if ("max".equals(expression.substring(0,i))) {
            if (expression.charAt(i) != '(') {
                System.out.println("max sans parenthèse ouvrante");
                return null;
            }
            // Same layout as min; only the code passed to GeoPlanJNombre differs (Maximum).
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
            userObject=f.ajouteObjet(new GeoPlanJNombre("max("+obj1.nom+","+obj2.nom+")", paire, 100, GeoPlanJNombre.Maximum, f), false);
            expression = expression.substring(1);
            return userObject;
        }
        // µ(...) builds a chained comparison. Each =, <, <=, > or >= compares the previous operand
        // with the next one, and successive comparisons are joined by Et. Example: µ(0<x<=1) gives
        // "0 < x" and "x <= 1" joined into "0 < x ET x <= 1", which is finally renamed µ(0<x<=1).
        if ("µ".equals(expression.substring(0,i))) {
	    if (expression.charAt(i) != '(') {
                System.out.println("µ sans parenthèse ouvrante");
                return null;
            }
            // expLiteral keeps the text as it was, so the final name can be cut as the part
            // consumed.
            String expLiteral = expression;
	    // substring(2) drops "µ(".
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
	    // Comparisons are taken one after another. Each operand is read at level 4, which stops at
	    // the next comparison sign.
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
                            userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" = "+obj2.nom, paire, 100, GeoPlanJNombre.Egal,f), false);
                        } else {
                            GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" = "+obj2.nom, paire, 100, GeoPlanJNombre.Egal, f), false);
                            GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                            paire2[0] = userObject; paire2[1] = u;
                            userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, GeoPlanJNombre.Et,f), false);
                        }
                        // The right operand becomes the left one of the next comparison, which
                        // turns a<b<c into a<b and b<c.
                        obj1=obj2;
                        break;
                    case '<':
                        // A '=' right after '<' makes <= and consumes two characters; otherwise
                        // only the '<' is consumed.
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
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" <= "+obj2.nom, paire, 100, GeoPlanJNombre.InferieurOuEgal,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" <= "+obj2.nom, paire, 100, GeoPlanJNombre.InferieurOuEgal, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, GeoPlanJNombre.Et,f), false);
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
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" < "+obj2.nom, paire, 100, GeoPlanJNombre.Inferieur,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" < "+obj2.nom, paire, 100, GeoPlanJNombre.Inferieur, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, GeoPlanJNombre.Et,f), false);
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
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" >= "+obj2.nom, paire, 100, GeoPlanJNombre.SuperieurOuEgal,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" >= "+obj2.nom, paire, 100, GeoPlanJNombre.SuperieurOuEgal, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, GeoPlanJNombre.Et,f), false);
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
                                userObject=f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" > "+obj2.nom, paire, 100, GeoPlanJNombre.Superieur,f), false);
                            } else {
                                GeoPlanJObjet u = f.ajouteObjet(new GeoPlanJNombre(obj1.nom+" > "+obj2.nom, paire, 100, GeoPlanJNombre.Superieur, f), false);
                                GeoPlanJObjet paire2[] = new GeoPlanJObjet[2];
                                paire2[0] = userObject; paire2[1] = u;
                                userObject=f.ajouteObjet(new GeoPlanJNombre(userObject.nom+" ET "+u.nom, paire2, 100, GeoPlanJNombre.Et,f), false);
                            }
                            obj1=obj2;
                        }
                        break;
                    // ')' ends the chain, as do 'N', 'O' and 'E'. One character is consumed and
                    // the object is renamed with the consumed text, so µ(0<x<=1) followed by " "
                    // is named "µ(0<x<=1)". With no comparison there is no object to return.
                    case ')':
                    case 'N':
                    case 'O':
                    case 'E':
                        expression=expression.substring(1);
                        if (userObject == null) {
                            System.out.println("µ sans comparaison");
                            return null;
                        }
                        userObject.nom = expLiteral.substring(0,expLiteral.length()-expression.length());
                        return userObject;
                    default:
                        // An operand parsed at level 4 can only stop at a character modeliser does
                        // not handle, so any character not listed here is rejected.
                        System.out.println("cas non prévu dans la fonction µ");
                        return null;
                }
            }
	    System.out.println("µ sans parenthèse fermante");
            return null;
	}
        // No keyword matched, so prefixes of the candidate are tried from longest to shortest.
        // With a number a and no object named ab, "ab" returns a and leaves b for an implicit
        // product.
        for(;i>0;i--) {
            GeoPlanJObjet userObject1 = f.objetNomme(expression.substring(0,i));
            if (userObject1!=null) {
                // A point alone is not a number. It must be followed at once by a second point
                // name, and the pair becomes a distance in the default unit. With no object named
                // AB, "AB*2 " gives dist(A,B) and leaves "*2 ".
                if (userObject1.type == 0) {
                    int origine = i;
                    ch=expression.charAt(i);
                    // The second name is one letter, an optional ' or ", then digits. It is
                    // shortened until it names an object, which must be a point; otherwise null is
                    // returned without a message.
                    if ((ch>='A' && ch <='Z') || (ch>='a' && ch<='z') || ch=='é') {
                        ch = expression.charAt(++i);
                        if (ch == '\'' || ch == '"') ch = expression.charAt(++i);
                        while(ch>='0' && ch<='9') ch = expression.charAt(++i);
		        GeoPlanJObjet userObject2 = f.objetNomme(expression.substring(origine,i));
                        while (userObject2 == null && i>origine) {
		            userObject2 = f.objetNomme(expression.substring(origine,--i));
                        }
                        if (userObject2 == null) return null;
                        if (userObject2.type != 0) return null;
                        GeoPlanJObjet paire [] = new GeoPlanJObjet [3];
                        paire[0] = userObject1; paire[1]=userObject2; paire[2]=uniteParDefaut;
                        // The distance is named dist(A,B) from the point names, the same form the
                        // explicit dist keyword reads.
                        userObject=f.ajouteObjet(new GeoPlanJNombre("dist("+userObject1.nom+","+userObject2.nom+")", paire, 100, GeoPlanJNombre.Distance, f), false); 
                        expression = expression.substring(i,expression.length());
                        return userObject;
                    } else {
                        System.out.println("Erreur : "+userObject1.nom+" est un point isolé dans l'expression d'un nombre");
                        return null;
                    }
                } else if (userObject1.type == 10) {
                    // Numbers (10), vectors (12) and type-13 objects are returned as they are,
                    // with their name removed from expression. Any other type moves on to a
                    // shorter prefix.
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
        // No prefix names a usable object.
        System.out.println(expression+" : pas du tout trouvé");
        return null;
    }


  /**
   * Rewrites the number expression o as a·X + b·Y + c and returns {a, b, c} as number objects
   * built with GeoPlanJNombre operations. X and Y are the leaf numbers with those names. Sums and
   * differences combine term by term, while products and quotients must stay first degree. Errors
   * are printed and give {f.zero, f.zero, f.zero}. Example: (2X-Y)-3 gives a = 2·1-0-0, b =
   * 2·0-1-0 and c = 2·0-0-3, whose values are 2, -1 and -3.
   */
  private GeoPlanJObjet[] factoriseXetYdans(GeoPlanJObjet o,GeoPlanJFigure f){
    // renvoie {"a","b","c"} avec o=aX+bY+c
    GeoPlanJObjet[] abc = new GeoPlanJObjet[3];
    GeoPlanJObjet[] abcGauche,abcDroite;
    // Only numbers (type 10) can be factored.
    if (o.type != 10){ // 10 : nombre
      System.out.println("BUG!!! on essaie de factoriser autre chose qu'un nombre...");
      abc[0] = f.zero;
      abc[1] = f.zero;
      abc[2] = f.zero;
      return abc;
    }
    switch (o.param){
    case GeoPlanJNombre.Numerique:
      // A leaf named X gives (1, 0, 0), one named Y gives (0, 1, 0), and any other gives the
      // constant (0, 0, o).
      if (o.nom.equals("X")){
	abc[0] = f.un;
	abc[1] = f.zero;
	abc[2] = f.zero;
      }else{
	if (o.nom.equals("Y")){
	  abc[0] = f.zero;
	  abc[1] = f.un;
	  abc[2] = f.zero;
	}else{
	  abc[0] = f.zero;
	  abc[1] = f.zero;
	  abc[2] = o;
	}
      }
      break;
    // Sums and differences add or subtract the coefficients pairwise.
    case GeoPlanJNombre.Addition:
      abcGauche = factoriseXetYdans(o.antecedents[0],f);
      abcDroite = factoriseXetYdans(o.antecedents[1],f);
      abc[0] = ((GeoPlanJNombre)abcGauche[0]).addition(abcDroite[0]);
      abc[1] = ((GeoPlanJNombre)abcGauche[1]).addition(abcDroite[1]);
      abc[2] = ((GeoPlanJNombre)abcGauche[2]).addition(abcDroite[2]);
      break;
    case GeoPlanJNombre.Soustraction:
      abcGauche = factoriseXetYdans(o.antecedents[0],f);
      abcDroite = factoriseXetYdans(o.antecedents[1],f);
      abc[0] = ((GeoPlanJNombre)abcGauche[0]).soustraction(abcDroite[0]);
      abc[1] = ((GeoPlanJNombre)abcGauche[1]).soustraction(abcDroite[1]);
      abc[2] = ((GeoPlanJNombre)abcGauche[2]).soustraction(abcDroite[2]);
      break;
    case GeoPlanJNombre.Multiplication:
      // The left factor must be a number; a vector factor is rejected.
      if (o.antecedents[0].type != 10){
	System.out.println("Erreur!!! ne mettez pas de vecteur dépendant de X ou Y dans l'equation de la droite");
	abc[0] = f.zero;
	abc[1] = f.zero;
	abc[2] = f.zero;
	break;
      }
      abcGauche = factoriseXetYdans(o.antecedents[0],f);
      abcDroite = factoriseXetYdans(o.antecedents[1],f);
      // At most one factor may depend on X or Y, so the product stays first degree. When the left
      // factor depends, its three coefficients are scaled by the right factor's constant: (X+1)·3
      // gives (1·3, 0·3, 1·3).
      if (dependDeXouY(o.antecedents[0])){
	if (dependDeXouY(o.antecedents[1])){
	  System.out.println("Erreur : pas de facteur d'ordre supérieur à 1 dans l'équation d'une droite, svp");
	  abc[0] = f.zero;
	  abc[1] = f.zero;
	  abc[2] = f.zero;
	  break;
	}else{
	  abc[0] = ((GeoPlanJNombre)abcGauche[0]).multiplication(abcDroite[2]);
	  abc[1] = ((GeoPlanJNombre)abcGauche[1]).multiplication(abcDroite[2]);
	  abc[2] = ((GeoPlanJNombre)abcGauche[2]).multiplication(abcDroite[2]);
	  break;
	}
      }else{
	// Here the left factor is free of X and Y, so its c holds its whole value and scales the right
	// factor's coefficients.
	abc[0] = ((GeoPlanJNombre)abcGauche[2]).multiplication(abcDroite[0]);
	abc[1] = ((GeoPlanJNombre)abcGauche[2]).multiplication(abcDroite[1]);
	abc[2] = ((GeoPlanJNombre)abcGauche[2]).multiplication(abcDroite[2]);
      }
      break;
    case GeoPlanJNombre.Division:
      abcGauche = factoriseXetYdans(o.antecedents[0],f);
      abcDroite = factoriseXetYdans(o.antecedents[1],f);
      // The divisor must not depend on X or Y. Each of the dividend's coefficients is divided by
      // the divisor's constant.
      if (dependDeXouY(o.antecedents[1])){
	System.out.println("Erreur : pas de facteur dependant de X ou Y au dénominateur, svp");
	abc[0] = f.zero;
	abc[1] = f.zero;
	abc[2] = f.zero;
      }else{
	abc[0] = ((GeoPlanJNombre)abcGauche[0]).division(abcDroite[2]);
	abc[1] = ((GeoPlanJNombre)abcGauche[1]).division(abcDroite[2]);
	abc[2] = ((GeoPlanJNombre)abcGauche[2]).division(abcDroite[2]);
      }
      break;
    default:
      // Any other kind of operation, such as a power or a function call, is accepted only as a
      // constant free of X and Y.
      if (dependDeXouY(o)){
	System.out.println("Erreur : pas de facteur dependant de X ou Y dans une opération \"non élémentaire\", svp");
	abc[0] = f.zero;
	abc[1] = f.zero;
	abc[2] = f.zero;
      }else{
	abc[0] = f.zero;
	abc[1] = f.zero;
	abc[2] = o;
      }
    }
    return abc;
  }

  /**
   * True when o, or any antecedent at any depth, is a leaf (no antecedents) named X or Y. The test
   * is by name only.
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
      boolean depend = dependDeXouY(o.antecedents[0]);
      for (int i=1;i<o.antecedents.length;i++){
	depend = depend || dependDeXouY(o.antecedents[i]);
      }
      return depend;
    }
  }

  // renvoie -1 en cas d'echec
  public int creeNouveauPrototype(String ordre,String[] donnees,boolean yaDesVariablesMuettes,GeoPlanJFigure f){
    // donnees holds name/type pairs: pair 0 is the returned object, the others are the given
    // objects. Its length must be even and at least 2. Matched types are blanked in the caller's
    // array, which marks each name as used once.
    int[] decalage = new int[(donnees.length/2)-1]; // on ignore l'objet renvoyé
    // a vector, given or returned, is named vec(u) and its word in the sentence is u
    for (int k=0;k<donnees.length;k=k+2)
      if ("V".equals(donnees[k+1])) donnees[k] = donnees[k].substring(4, donnees[k].length()-1);
    
    // Delimiters come back as tokens, so spaces, brackets, ':', ';', ',' and '.' are copied into
    // the pattern unchanged, and a given name is recognised only as a whole token.
    StringTokenizer analyse = new StringTokenizer(ordre," (),:;.",true);
    // espace drops leading spaces and keeps a single space for each run of spaces.
    boolean espace = true;
    String phrase = "";
    String code = ">>>";
    String reperes = "";
    int i=0;
    // With dummy variables the result is a function built by a prototype, so its code letter is F
    // and the result must be declared N.
    if (yaDesVariablesMuettes){
      if ("N".equals(donnees[1])){
	code = code + "F:";
      }else{
	System.out.println("Erreur : une protofonction doit renvoyer un nombre");
	return -1;
      }
    }else{
      // Otherwise the code letter is the result's own type letter, e.g. ">>>P:" for a point.
      code = code + donnees[1] + ":";
    }
    String t;
    while (analyse.hasMoreTokens()){
      t = analyse.nextToken(); // mot ou ponctuation
      if (t.equals(" ")){
	if (!(espace)){
	  phrase = phrase + " ";
	  espace = true;
	}
	continue;
      }
      espace = false;
      // The result's name becomes "##". The code gets its partie index i (the given objects met
      // before it), then minus the prototype number f.prototypes.length+1, which codeObjet reads
      // as a prototype call. Its type is blanked, so a second occurrence is an error.
      if (t.equals(donnees[0])){
	if (!("".equals(donnees[1]))){
	  phrase = phrase + "##";
	  donnees[1] = "";
	  code = code + Integer.toString(i) + ",-" + Integer.toString(f.prototypes.length+1);
	  continue;
	}else{
	  System.out.println("Erreur : le nom de l'objet donné " + t + " apparait deux fois dans la phrase d'interface");
	  return -1;
	}
      }
      boolean trouve = false;//memo de la boucle suivante
      // Given objects are matched by name against the even slots from 2 on. Each becomes "#" plus
      // its type, e.g. "#P", and decalage records its obj index i in donnees order.
      for (int k=2;(!(trouve)) && (k!=donnees.length);k=k+2){
	if (t.equals(donnees[k])){
	  if (!("".equals(donnees[k+1]))){
	    phrase = phrase + "#" + donnees[k+1];
	    donnees[k+1] = "";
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
	phrase = phrase + t;
      }
    }
    // A type that is still non-empty means that object, or the result, never appeared in the
    // sentence.
    for (int k=1;k<donnees.length;k=k+2){
      if (!("".equals(donnees[k]))){
	System.out.println("Erreur : tous les objets donnés ne sont pas utilisés dans la phrase d'interface");
	System.out.println("il me reste : " + donnees[k-1] + "de type : " + donnees[k]);
	return -1;
      }
    }
    // on remplit le code
    for (int k=0;k<(donnees.length/2)-1;k++){
      // Example: ordre "M milieu de A et B" with donnees {"M","P","A","P","B","P"} and two
      // prototypes already known gives the definition "## milieu de #P et #P>>>P:0,-3,0,1;".
      code = code + "," + Integer.toString(decalage[k]);
    }
    code = code + ";";
    phrase = phrase + code;
    // on appelle fabriquePhrase
    if (fabriquePhrase(phrase) != 1){
      System.out.println("il y a une erreur dans fabriquePhrase");
      return -1;
    }
    return 0;
  }


  /**
   * Decodes one line of a figure and builds its objects in f. Returns -1 on error (after a message),
   * 2 for a given variable, 3 for a dummy variable, 0 otherwise.
   */
  public int executeLigne(String ligne, GeoPlanJFigure f) {
    // Refreshed for every line, because litteral and codeObjet read these fields rather than f.
    uniteParDefaut = f.uniteParDefaut;
    repereParDefaut = f.roxy;
    int n = epluchePhrase(ligne);
    if (n == nbPhrases) {
      System.out.println("Erreur : phrase inconnue : " + ligne);
      return -1;
    }
    // Texts of the '#' come first in paramPhrase[n]; the codes after '>>>' follow.
    String modele = "";
    int nbDieses = 0;
    // modele is the pattern with its markers, e.g. "# point libre sur le segment #". codeObjet
    // searches it for "libre" and "entière".
    for (int i = 0; i < phraseProgrammeur[n].length; i++) {
      modele += phraseProgrammeur[n][i];
      if ("#".equals(phraseProgrammeur[n][i])) nbDieses++;
    }
    // Code values index obj from the line's first object, so obj starts empty for each line.
    obj = new GeoPlanJObjet[0];
    try {
      // Parameters are resolved in phrase order. Those skipped below take no obj slot, so in "##
      // droite d'équation #L (repère #R)" the repère is obj[0].
      for (int k = 0; k < nbDieses; k++) {
        char code = (char) paramPhrase[n][k][0];
        GeoPlanJObjet o;
        if ("#Len".indexOf(code) >= 0) continue; // name, free text and literal numbers stay text
        // N, U, 7 and V texts are expressions, such as "2*a" for #N, which expressionSeule parses
        // and computes. Other letters must name an existing object.
        if ("NU7V".indexOf(code) >= 0) {
          if ((o = expressionSeule(partie[k], f)) == null) return -1;
        } else {
          o = f.objetNomme(partie[k]);
          // A type letter's position in the string is the type number it requires: P 0, D 1, C 2,
          // R 4, A 6, T 11, F 13. '.' fills the unused numbers. Letters not in the string, such as
          // O or Q, give -1 and accept any type.
          int typeAttendu = "PDC.R.A....T.F".indexOf(code);
          if ((o == null) || ((typeAttendu >= 0) && (o.type != typeAttendu))) {
            System.out.println("Erreur : " + partie[k] + " n'existe pas ou n'est pas du bon type");
            return -1;
          }
        }
        ajoute(o);
      }
      // Codes run in table order, and each may use obj entries appended by earlier codes, such as
      // the points that S:1 cuts out.
      for (int k = nbDieses; k < paramPhrase[n].length; k++) {
        int[] c = paramPhrase[n][k];
        char lettre = (char) c[0];
        // Any non-zero result ends the line with that value: -1 on error, or 2 and 3 from S:7.
        int retour = (lettre == 'S') ? codeSpecial(c, ligne, f) : codeObjet(c, lettre, modele, f);
        if (retour != 0) return retour;
        // S:-1 marks a sentence that is recognised but not handled. Its message has been printed,
        // and any remaining codes are skipped.
        if ((lettre == 'S') && (c[1] == -1)) return 0;
      }
    } catch (NumberFormatException e) {
      // Thrown by nombre or numerik when a text is not a number. This handler must stay above the
      // RuntimeException one: Java rejects a subclass handler placed after its superclass's
      // handler.
      System.out.println("Erreur : nombre attendu dans la phrase : " + ligne);
      return -1;
    } catch (RuntimeException e) {
      // Other runtime failures in the codes are reported here and give -1, for example a cast in
      // S:11 on an object that is not a GeoPlanJAffichage.
      System.out.println("Erreur dans la phrase : " + ligne + " : " + e);
      return -1;
    }
    return 0;
  }

  /**
   * Returns a copy of objets one element longer, with o last; the input array is left as it was.
   */
  private static GeoPlanJObjet[] avec(GeoPlanJObjet[] objets, GeoPlanJObjet o) {
    GeoPlanJObjet[] t = new GeoPlanJObjet[objets.length + 1];
    System.arraycopy(objets, 0, t, 0, objets.length);
    t[objets.length] = o;
    return t;
  }

  private void ajoute(GeoPlanJObjet o) {
    obj = avec(obj, o);
  }

  /**
   * Maps code values c[debut..] to obj entries. Math.max makes a code shorter than debut give an
   * empty array, e.g. "N:0" (length 2) read from index 3.
   */
  private GeoPlanJObjet[] objetsAuxIndices(int[] c, int debut) {
    GeoPlanJObjet[] t = new GeoPlanJObjet[Math.max(0, c.length - debut)];
    for (int i = 0; i < t.length; i++) t[i] = obj[c[debut + i]];
    return t;
  }

  // texte + " " parsed by modeliser; anything left but the trailing space is an error
  private GeoPlanJObjet expressionSeule(String texte, GeoPlanJFigure f) {
    // f.dernier is taken before parsing, so metsAJourApres computes every object the parse added.
    GeoPlanJObjet avant = f.dernier;
    expression = texte + " ";
    GeoPlanJObjet o = modeliser(4, f);
    // With the appended space, a fully parsed text leaves exactly one character. "a b" stops after
    // a with " b " left, so spaces inside an expression are rejected.
    if ((o == null) || (expression.length() != 1)) {
      System.out.println("Erreur dans l'expression : " + texte);
      return null;
    }
    metsAJourApres(avant);
    return o;
  }

  // the objects added after avant are computed at once, in chain order
  private static void metsAJourApres(GeoPlanJObjet avant) {
    for (GeoPlanJObjet nonFini = avant.suivant; nonFini != null; nonFini = nonFini.suivant) nonFini.miseAJour();
  }

  // cuts a text such as AB or [ABC] into known point names, longest first; nombre -1: any count
  private GeoPlanJObjet[] decoupe(String texte, int nombre, GeoPlanJFigure f) {
    String t = "";
    // Brackets, parentheses and spaces are dropped first, so "[AB]" and "A B" both give "AB".
    for (int i = 0; i < texte.length(); i++)
      if ("[]() ".indexOf(texte.charAt(i)) < 0) t += texte.charAt(i);
    GeoPlanJObjet[] points = new GeoPlanJObjet[0];
    int debut = 0;
    while (debut < t.length()) {
      int fin;
      GeoPlanJObjet p = null;
      // With points A, B and C and no point named AB, "ABC" tries ABC, then AB, then A. An object
      // of another type with a matching name is passed over.
      for (fin = t.length(); fin > debut; fin--)
        if (((p = f.objetNomme(t.substring(debut, fin))) != null) && (p.type == 0)) break;
      // The loop ran down to debut, so no prefix names a point.
      if (fin == debut) {
        System.out.println("Erreur : " + t.substring(debut) + " ne commence pas par un point connu");
        return null;
      }
      points = avec(points, p);
      debut = fin;
    }
    // An empty text gives no points, which fails any positive count.
    if ((nombre >= 0) && (points.length != nombre)) {
      System.out.println("Erreur : " + texte + " ne donne pas " + nombre + " points");
      return null;
    }
    return points;
  }

  /**
   * Trims the text. A failure throws NumberFormatException, which executeLigne reports.
   */
  private static double nombre(String texte) {
    return Double.parseDouble(texte.trim());
  }

  /**
   * Maps a code letter to a new object of the matching class, with the given name, antecedents,
   * sousType and param. Other letters give null.
   */
  private GeoPlanJObjet nouvelObjet(char lettre, String nom, GeoPlanJObjet[] ants, int sousType, int param, GeoPlanJFigure f) {
    switch (lettre) {
    case 'P': return new GeoPlanJPoint(nom, ants, sousType, param, f, 0);
    case 'D': return new GeoPlanJDroite(nom, ants, sousType, param, f, 0);
    case 'C': return new GeoPlanJCercle(nom, ants, sousType, param, f, 0);
    case 'M': return new GeoPlanJArc(nom, ants, sousType, param, f, 0);
    case 'H': return new GeoPlanJDemiPlan(nom, ants, sousType, param, f, 0);
    case 'G': return new GeoPlanJGraphe(nom, ants, sousType, param, f, 0);
    case 'R': return new GeoPlanJRepere(nom, ants, sousType, param, f, 0);
    case 'Y': return new GeoPlanJPolygone(nom, ants, sousType, param, f, 0);
    case 'A': return new GeoPlanJAffichage(nom, ants, sousType, param, f, 1);
    case 'N': return new GeoPlanJNombre(nom, ants, sousType, param, f);
    case 'T': return new GeoPlanJTransform(nom, ants, sousType, param, f);
    case 'V': return new GeoPlanJVecteur(nom, ants, sousType, param, f);
    case 'F': // fonction d'un prototype : ses antécédents sont les objets donnés
      // Built with empty argument and temporary lists. Its antecedents are then set to the objects
      // given to the prototype.
      GeoPlanJObjet fonction = new GeoPlanJFonction(nom, new GeoPlanJObjet[0], new GeoPlanJObjet[0], sousType, param, f);
      fonction.antecedents = ants;
      return fonction;
    default: return null;
    }
  }

  // an object code: name index (-1 anonymous), then param and antecedent indices, or a negative prototype number
  private int codeObjet(int[] c, char lettre, String modele, GeoPlanJFigure f) {
    // c[1] is an index into partie, while the later values index obj.
    String nom = (c[1] < 0) ? "" : partie[c[1]];
    // Vectors are named vec(u), the form litteral looks up when it reads vec(u).
    if ((lettre == 'V') && (c[1] >= 0) && !nom.startsWith("vec(")) nom = "vec(" + nom + ")";
    // 100 is the sousType for every letter except P. A prototype call replaces it with the
    // prototype's negative number.
    int sousType = (lettre == 'P') ? GeoPlanJPoint.Normal : 100;
    int param = 0;
    GeoPlanJObjet[] ants;
    // Prototype call, as written by creeNouveauPrototype: c[2] is minus the prototype number, and
    // c[3..] are the obj indices of the given objects.
    if ((c.length > 2) && (c[2] < 0)) { // appel d'un prototype
      sousType = c[2];
      ants = objetsAuxIndices(c, 3);
    } else if (lettre == 'F')
      return fonction(c, nom, f);
    else if ((lettre == 'C') || (lettre == 'M') || (lettre == 'R'))
      ants = objetsAuxIndices(c, 2);
    else if (lettre == 'P') {
      // Six values mean a triangle centre. "P:0,1,0,1,2" gives param -1 and the three vertices at
      // obj[0..2], which S:1,3,1 put there.
      if (c.length == 6) { // centres d'un triangle : -k, puis les trois sommets
        param = -c[2];
        ants = objetsAuxIndices(c, 3);
      } else {
        ants = objetsAuxIndices(c, 2);
        // A point with no antecedent, or with one antecedent in a pattern mentioning "libre" or
        // "entière", is free and gets new number objects for its free values.
        if ((ants.length == 0) || ((ants.length == 1) && ((modele.indexOf("libre") >= 0) || (modele.indexOf("entière") >= 0)))) {
          GeoPlanJObjet lambda = new GeoPlanJNombre("", new GeoPlanJObjet[0], 100, 0, f);
          // On a line or circle (type 1 or 2), the point gets param 1 and antecedents {curve,
          // lambda}. This is what "## point libre sur le segment #D>>>P:0,0;" produces.
          if ((ants.length == 1) && ((ants[0].type == 1) || (ants[0].type == 2))) { // sur une droite ou un cercle
            param = 1;
            ants = new GeoPlanJObjet[] {ants[0], lambda};
          } else { // dans le plan
            param = 2;
            // In the plane the point gets param 2, two numbers and a repère. The repère is the
            // given one when the antecedent has type 4, as in "à coordonnées entières (repère
            // #R)"; otherwise it is the default, as in "## point libre>>>P:0;".
            GeoPlanJObjet repere = ((ants.length == 1) && (ants[0].type == 4)) ? ants[0] : repereParDefaut;
            ants = new GeoPlanJObjet[] {lambda, new GeoPlanJNombre("", new GeoPlanJObjet[0], 100, 0, f), repere};
          }
        }
      }
    } else {
      // For other letters, c[2] is param and c[3..] are antecedent obj indices. "Segment
      // ##>>>S:1,2,0;D:0,3,0,1;" gives param 3 and the two points obj[0] and obj[1] from S:1.
      if (c.length > 2) param = c[2];
      // For a polygon given by its vertices, c[3] indexes partie instead of obj: "## polygone
      // #L>>>Y:0,1,1;" cuts partie[1] into points.
      if ((lettre == 'Y') && (param == GeoPlanJPolygone.ParSesSommets)) {
        if ((ants = decoupe(partie[c[3]], -1, f)) == null) return -1;
      } else if (((lettre == 'N') || (lettre == 'V')) && (c.length == 3) && (param == 0)) { // ##=#N : copie
        // "##=#N>>>N:0,0;" has three values, so the new number is a copy of obj[0], the parsed
        // expression.
        param = GeoPlanJNombre.Copie;
        ants = new GeoPlanJObjet[] {obj[0]};
      } else
        ants = objetsAuxIndices(c, 3);
      // A distance with a single vector antecedent also gets the default repère.
      if ((lettre == 'N') && (param == GeoPlanJNombre.Distance) && (ants.length == 1) && (ants[0].type == 12))
        ants = new GeoPlanJObjet[] {ants[0], repereParDefaut};
    }
    // A null from ajouteObjet is reported as the name being held by an object of another type.
    GeoPlanJObjet o = f.ajouteObjet(nouvelObjet(lettre, nom, ants, sousType, param, f), false);
    if (o == null) {
      System.out.println("Erreur : le nom " + nom + " est déjà pris par un objet d'un autre type");
      return -1;
    }
    // an object with nothing after its name is a given variable: S:7 follows
    if ((c.length > 2) || (lettre == 'P') || (lettre == 'N')) o.miseAJour();
    ajoute(o);
    return 0;
  }

  // F:nom,variable,expression[,premiers termes...,indice de départ] ; F:nom seul, une fonction vide
  private int fonction(int[] c, String nom, GeoPlanJFigure f) {
    // The function object is registered before anything is parsed, and a name already used by
    // another type stops here. Its variables, expression and antecedents are filled in only when
    // the code has at least four values.
    GeoPlanJObjet o = f.ajouteObjet(new GeoPlanJFonction(nom, new GeoPlanJObjet[0], new GeoPlanJObjet[0], 100, 0, f), false);
    if (o == null) {
      System.out.println("Erreur : le nom " + nom + " est déjà pris par un objet d'un autre type");
      return -1;
    }
    GeoPlanJFonction fn = (GeoPlanJFonction) o;
    if (c.length >= 4) {
      // Variable names come from partie[c[2]] split on ",() ", so "(x,y)" gives x and y. Each is
      // added as a number before the expression is parsed, so that modeliser finds it by name.
      StringTokenizer noms = new StringTokenizer(partie[c[2]], ",() ");
      GeoPlanJObjet[] variables = new GeoPlanJObjet[noms.countTokens()];
      for (int i = 0; i < variables.length; i++) {
        variables[i] = f.ajouteObjet(new GeoPlanJNombre(noms.nextToken(), new GeoPlanJObjet[0], 100, 0, f), false);
        if (variables[i] == null) {
          System.out.println("Erreur : une variable de " + nom + " porte le nom d'un objet qui n'est pas un nombre");
          return -1;
        }
      }
      GeoPlanJObjet resultat = expressionSeule(partie[c[3]], f);
      if (resultat == null) return -1;
      java.util.ArrayList<GeoPlanJObjet> temporaires = new java.util.ArrayList<GeoPlanJObjet>();
      // ordonne lists the objects lying between the variables and the result, in dependency order.
      // For x*2+1 with variable x it gives [x*2, x*2+1].
      ordonne(resultat, variables, temporaires, new java.util.HashMap<GeoPlanJObjet, Boolean>());
      // The result is added when ordonne left it out, which happens when it is a variable itself
      // or depends on no variable.
      if (!temporaires.contains(resultat)) temporaires.add(resultat);
      fn.antecedentsArguments = variables;
      fn.antecedentsTemporaires = temporaires.toArray(new GeoPlanJObjet[0]);
      // The remaining values are obj indices of the function's antecedents. In "F:0,2,3,1,0" for a
      // sequence, they are the first term obj[1] and the start index obj[0].
      fn.antecedents = objetsAuxIndices(c, 4);
      fn.miseAJour();
    }
    ajoute(fn);
    return 0;
  }

  // puts in liste the objects o depends on that depend on a variable, each after its antecedents
  private boolean ordonne(GeoPlanJObjet o, GeoPlanJObjet[] variables, java.util.List<GeoPlanJObjet> liste, java.util.Map<GeoPlanJObjet, Boolean> vus) {
    // Results are memoised in vus, so an object shared by several branches is visited and listed
    // once.
    if (vus.containsKey(o)) return vus.get(o).booleanValue();
    // The object is marked false before its antecedents are visited, so a cycle ends instead of
    // recursing forever.
    vus.put(o, Boolean.FALSE);
    boolean variable = false, depend = false;
    for (int i = 0; i < variables.length; i++) if (o == variables[i]) variable = depend = true;
    // The antecedents of a type-13 object are not followed.
    if (o.type != 13)
      for (int i = 0; i < o.antecedents.length; i++)
        if (ordonne(o.antecedents[i], variables, liste, vus)) depend = true;
    // Variables count as dependent, so objects that use them are listed, but the variables
    // themselves are not.
    if (depend && !variable) liste.add(o);
    vus.put(o, Boolean.valueOf(depend));
    return depend;
  }

  // a special code S:k; its values are indices of partie. Returns 0 to go on.
  private int codeSpecial(int[] c, String ligne, GeoPlanJFigure f) {
    GeoPlanJObjet o;
    // c[1] selects the action. The later values are mostly partie indices, except c[2] of case 1
    // (a point count) and of case 7 (0 or 1).
    switch (c[1]) {
    // Example: "Position de Roxy: Xmin: #n, Xmax: #n, Ymax: #n>>>S:0,0,1,2;" reads the three
    // values from partie[0..2].
    case 0: // Position de Roxy
      f.Xmin = nombre(partie[c[2]]);
      f.Xmax = nombre(partie[c[3]]);
      f.Ymax = nombre(partie[c[4]]);
      return 0;
    // S:1,n,k cuts partie[k] into exactly n points and appends them to obj, e.g. S:1,3,1 for a
    // triangle.
    case 1: // découpe en points
      GeoPlanJObjet[] points = decoupe(partie[c[3]], c[2], f);
      if (points == null) return -1;
      for (int i = 0; i < points.length; i++) ajoute(points[i]);
      return 0;
    case 2: // Objet dessinable
      o = f.objetNomme(partie[c[2]]);
      if (!(o instanceof GeoPlanJObjetDessinable)) {
        System.out.println("Erreur : " + partie[c[2]] + " n'est pas un objet dessinable");
        return -1;
      }
      ((GeoPlanJObjetDessinable) o).particularitesParDefaut();
      // The default particularities are restored first, then each comma-separated particularity is
      // applied in order.
      StringTokenizer particularites = new StringTokenizer(partie[c[3]], ",");
      while (particularites.hasMoreTokens())
        ((GeoPlanJObjetDessinable) o).particularite(particularites.nextToken().trim());
      return 0;
    case 3: // Fin de la figure, Commentaire : l'applet s'en occupe
    case 4:
      return 0;
    case 5: // Objet libre
      // Only the forms codeObjet creates are accepted. A plane point has param 2, with two values
      // in antecedents 0 and 1, and needs five code values. A point on a curve has param 1, with
      // its value in antecedent 1. A free number has sousType 100 and param 0.
      o = f.objetNomme(partie[c[2]]);
      if ((o != null) && (o.type == 0) && (o.sousType == GeoPlanJPoint.Normal) && (o.param == 2) && (c.length == 5)) {
        ((GeoPlanJNombre) o.antecedents[0]).valeur = nombre(partie[c[3]]);
        ((GeoPlanJNombre) o.antecedents[1]).valeur = nombre(partie[c[4]]);
      } else if ((o != null) && (o.type == 0) && (o.sousType == GeoPlanJPoint.Normal) && (o.param == 1))
        ((GeoPlanJNombre) o.antecedents[1]).valeur = nombre(partie[c[3]]);
      else if ((o != null) && (o.type == 10) && (o.sousType == 100) && (o.param == 0))
        ((GeoPlanJNombre) o).valeur = nombre(partie[c[3]]);
      else {
        System.out.println("Erreur : " + partie[c[2]] + " n'est pas un objet libre");
        return -1;
      }
      // The object is recomputed with its new values and becomes the one driven from the keyboard.
      o.miseAJour();
      f.objetLibreActifAuClavier = o;
      return 0;
    case 6: // droite d'équation : a, b, c de a.X + b.Y + c = 0
      // X and Y must exist as numbers while the equation is parsed. A null from ajouteObjet means
      // one of those names is taken by a non-number.
      if ((f.ajouteObjet(new GeoPlanJNombre("X", new GeoPlanJObjet[0], 100, 0, f), false) == null)
          || (f.ajouteObjet(new GeoPlanJNombre("Y", new GeoPlanJObjet[0], 100, 0, f), false) == null)) {
        System.out.println("Erreur : X ou Y est déjà le nom d'un objet qui n'est pas un nombre");
        return -1;
      }
      String equation = partie[c[2]];
      // The equation is split at the first '=', and with no '=' the right side is 0. Example:
      // "2X-Y=3" is factored as (2X-Y)-3, giving coefficients 2, -1 and -3.
      int egal = equation.indexOf('=');
      GeoPlanJObjet gauche = expressionSeule((egal < 0) ? equation : equation.substring(0, egal), f);
      GeoPlanJObjet droite = expressionSeule((egal < 0) ? "0" : equation.substring(egal + 1), f);
      if ((gauche == null) || (droite == null) || (gauche.type != 10)) return -1;
      // avant is taken after both sides were parsed and computed, so metsAJourApres computes only
      // the objects that factoriseXetYdans builds.
      GeoPlanJObjet avant = f.dernier;
      GeoPlanJObjet[] abc = factoriseXetYdans(((GeoPlanJNombre) gauche).soustraction(droite), f);
      metsAJourApres(avant);
      // a, b and c follow the repère in obj. In "## droite d'équation #L (repère
      // #R)>>>S:6,1;D:0,0,1,2,3,0;" they are obj[1..3], and the line gets a, b, c, then the repère
      // obj[0].
      for (int i = 0; i < 3; i++) ajoute(abc[i]);
      return 0;
    case 7: // variable donnée (0) ou muette (1)
      // Applies to the object the previous code just made, as in "## point donné>>>P:0;S:7,0;".
      // The object loses its antecedents, its sousType becomes 101 or 102, and 2 or 3 is returned,
      // which ends the line.
      o = obj[obj.length - 1];
      o.sousType = 101 + c[2];
      o.antecedents = new GeoPlanJObjet[0];
      return 2 + c[2];
    case 8: // suite : la fonction existe d'avance, et u(n) devient n
      // S:8,k,m creates the sequence's function, named partie[k], before its definition is read.
      // partie[m], the left side u(n), is cut down to its index n so that F reads it as the
      // variable name.
      objetAvantSuite = f.ajouteObjet(new GeoPlanJFonction(partie[c[2]], new GeoPlanJObjet[0], new GeoPlanJObjet[0], 100, 0, f), false);
      String gaucheSuite = partie[c[3]];
      if ((objetAvantSuite == null) || (gaucheSuite.indexOf('(') < 0) || (gaucheSuite.lastIndexOf(')') < gaucheSuite.indexOf('('))) {
        System.out.println("Erreur dans la définition de la suite " + partie[c[2]]);
        return -1;
      }
      // Keeps the text between the first '(' and the last ')', trimmed, so "u(n)" gives "n".
      partie[c[3]] = gaucheSuite.substring(gaucheSuite.indexOf('(') + 1, gaucheSuite.lastIndexOf(')')).trim();
      return 0;
    case 9: // Sélection pour trace
      // Each comma-separated name must be a drawable object, and numeroEcran 2 selects it for the
      // trace.
      StringTokenizer noms = new StringTokenizer(partie[c[2]], ",");
      while (noms.hasMoreTokens()) {
        String unNom = noms.nextToken().trim();
        o = f.objetNomme(unNom);
        if (!(o instanceof GeoPlanJObjetDessinable)) {
          System.out.println("Erreur : " + unNom + " n'est pas un objet dessinable");
          return -1;
        }
        ((GeoPlanJObjetDessinable) o).numeroEcran = 2;
      }
      return 0;
    case 10: // Hauteur de la zone des affichages
      // Rounded to the nearest integer, so 120.6 gives 121.
      f.hauteurDesAffichages = (int) Math.round(nombre(partie[c[2]]));
      return 0;
    case 11: // Position de l'affichage
      o = f.objetNomme(partie[c[2]]);
      ((GeoPlanJAffichage) o).x = (int) Math.round(nombre(partie[c[3]]));
      ((GeoPlanJAffichage) o).y = (int) Math.round(nombre(partie[c[4]]));
      return 0;
    case 12: // coordonnées entières
      // The point created by the previous code, as in "P:0,0;S:12,1", is marked and recomputed.
      o = obj[obj.length - 1];
      ((GeoPlanJPoint) o).coordonneesEntieres = true;
      o.miseAJour();
      return 0;
    case -1:
      // Returns 0, so executeLigne, seeing S:-1, ends the line without an error.
      System.out.println("phrase reconnue mais non prise en charge : " + ligne);
      return 0;
    default:
      System.out.println("Erreur : code spécial S:" + c[1] + " inconnu");
      return -1;
    }
  }
}
