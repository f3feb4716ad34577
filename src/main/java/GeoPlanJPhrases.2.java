import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.net.URL;

class GeoPlanJPhrases {
   // lecture des definitions de phrase, et mises dans des tableaux
   // chaque phrase comprend des elements texte et des elements nombre.
   // le tableau phraseProgrammeur[phrase][i] comporte les elements textes. Le caractere # y marque l'emplacement d'un parametre
   // le tableau paramPhrase[phrase][i][j] comporte, pour le i-ieme objet, les elements nombres:
   // pour chaque objet, on a un tableau d'entiers
   int nbParties;
   String[] partie={null,null,null,null,null,null,null,null,null,null};
   int nbPhrases=0;
   String[][] phraseProgrammeur={new String[0]};
   int[][][] paramPhrase={{new int[0]}};
   GeoPlanJObjet[] obj=new GeoPlanJObjet[0]; // des objets
   GeoPlanJObjet uniteParDefaut;
   GeoPlanJObjet repereParDefaut;
   GeoPlanJObjet objetAvantSuite;

   Reader r;
   StreamTokenizer st;
   String expression;

   public GeoPlanJPhrases(java.net.URL www,String fileName){
      // The built-in phrase text is used when asked for by name, and also when the file at the URL
      // cannot be opened.
      if("GeoPlan2".equals(fileName)) r=new StringReader(phrasesGeoPlan2);
      else try{
         InputStreamReader irphrases=new InputStreamReader(new java.net.URL(www,fileName).openStream());
         r=new BufferedReader(irphrases);
      }
      catch (Exception e){System.out.println("impossible d'ouvrir le fichier des phrases "+fileName);
      System.out.println("tentative de poursuite avec le fichier GeoPlan2");
      r=new StringReader(phrasesGeoPlan2);
      }
      st=new StreamTokenizer(r);
      st.eolIsSignificant(false);
      // Spaces are word characters, so a phrase comes back as one token with its inner spaces
      // kept. Only line breaks and '_' (made whitespace below) separate phrases.
      st.wordChars(' ','^');
      st.wordChars('`',175);
      st.whitespaceChars('_','_');
      try{
         while(true){
            // A phrase rejected by fabriquePhrase, or any exception while reading, ends the whole
            // JVM instead of reporting to the caller.
            if(st.nextToken() != StreamTokenizer.TT_EOF) switch(fabriquePhrase(st.sval)){
               case -1:System.exit(-1);
            }
            else break;
         }
      }
      catch(Exception e){System.out.println("erreur dans le fichier des phrases"); System.exit(-1);}
   }

   public int fabriquePhrase(String nomModele){
      int debutTexte,debutParam;
      int k,indicParam;
      int[][] t;
      if("//".equals(nomModele.substring(0,2))) return 0;

      // Both tables grow by one slot per phrase. They start with one dummy entry, so the copy
      // never exceeds the new length.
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
      if(debutParam==0){System.out.println("ERREUR! : la commande '>>>' n'a pas ete trouve"); return -1;}
      // Each '#' is followed by one character, whose code gets its own one-element entry in
      // paramPhrase. Example: "ab#Xcd>>>" gives the texts "ab", "#", "cd" and the entry {'X'}.
      for(int j=0; j<debutParam-3; j++){
         if(nomModele.charAt(j) =='#'){
            t=new int[k+1][];
            if(k !=0)System.arraycopy(paramPhrase[nbPhrases],0,t,0,k);
            paramPhrase[nbPhrases]=t;
            paramPhrase[nbPhrases][k]= new int[1];
            paramPhrase[nbPhrases][k++][0]=nomModele.charAt(j+1);
            if(debutTexte!=j){
               //mettre texte precedent et le '#' dans une nouvelle partie
               String[] sTemp2=new String[indicParam+2];
               if(indicParam !=0) System.arraycopy(phraseProgrammeur[nbPhrases],0,sTemp2,0,indicParam);
               phraseProgrammeur[nbPhrases]=sTemp2;
               phraseProgrammeur[nbPhrases][indicParam++]=nomModele.substring(debutTexte,j);
               phraseProgrammeur[nbPhrases][indicParam++]="#";
               // Skips the code character so the next text starts after it.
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
      if(debutTexte != debutParam-3){
         //terminer la derniere partie
         String[] sTemp2=new String[indicParam+1];
         if(indicParam !=0) System.arraycopy(phraseProgrammeur[nbPhrases],0,sTemp2,0,indicParam);
         phraseProgrammeur[nbPhrases]=sTemp2;
         phraseProgrammeur[nbPhrases][indicParam++]=nomModele.substring(debutTexte,debutParam-3);
      }
      // lecture des parametres situes apres '>>>'
      int nbValeurs=0;
      boolean newObj=true;
      // Objects read here share index k with the '#' codes, so they come after them in
      // paramPhrase[nbPhrases].
      for(int j=debutParam; j<nomModele.length(); j++){
         // A slot is made only when a character follows ';', so a closing ';' leaves no null
         // entry.
         if(newObj){
            t=new int[k+1][];
            if(k !=0)System.arraycopy(paramPhrase[nbPhrases],0,t,0,k);
            paramPhrase[nbPhrases]=t;
            newObj=false;
         }
         switch (nomModele.charAt(j)){
             // The slot must already hold a letter. Otherwise it is null and arraycopy throws
             // outside this try.
             case ',':{
                      int[] u3=new int[nbValeurs+1];
                      System.arraycopy(paramPhrase[nbPhrases][k],0,u3,0,nbValeurs);
                      paramPhrase[nbPhrases][k]=u3;
                      try{
                      // The number runs from debutParam up to here, so it must not contain spaces,
                      // which parseInt rejects.
                      paramPhrase[nbPhrases][k][nbValeurs++]=Integer.parseInt(nomModele.substring(debutParam,j));
                      debutParam=j+1; 
                      }
                      catch(Exception e){System.out.println("erreur dans le fichier des phrases (:)");
                                    return -1;}
                      break;
                     }
             case ';':{
                      int[] u3=new int[nbValeurs+1];
                      System.arraycopy(paramPhrase[nbPhrases][k],0,u3,0,nbValeurs);
                      paramPhrase[nbPhrases][k++]=u3;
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
                      // Example: "P:3,5;" gives {'P',3,5}. Skipping two characters from debutParam
                      // relies on the letter sitting at debutParam.
                      paramPhrase[nbPhrases][k]=new int[1];
                      paramPhrase[nbPhrases][k][nbValeurs++]= nomModele.charAt(j);
                      debutParam+=2;
                      j++;
                      break;
            default:
               break;
         }
      }
      nbPhrases++;
      return 1; // fabrication ok
   }

}
