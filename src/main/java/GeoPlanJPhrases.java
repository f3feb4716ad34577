/**
 * Holds one table of phrase patterns, each paired with a code string. Only the field is declared
 * here, and each instance gets its own copy of that field.
 */
class GeoPlanJPhrases  {

  /**
   * Each record has the form "pattern>>>code;" and ends with "\n". The last record also ends with
   * "\n", so splitting on newlines can leave one empty trailing piece, and a reader has to
   * tolerate it.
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
      "## point à abscisse entière sur #D>>>P:0,0;"
      + "\n"+
      "## point sur le cercle #C, angle /ox: #N (#N) (unité de longueur #U)>>>N:-1,4,1,2;P:0,0,3;"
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
      "## image de #P par la rotation de centre #P et d'angle #N (#N) (unité de longueur #U)>>>N:-1,4,2,3;T:-1,4,1,4;P:0,0,5;"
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
      "## lieu du point #P, pilote #O (#N points) (unité de longueur #U)>>>G:0,0,1,2;"
      + "\n"+
      "## lieu du point #P, pilote #O (#N points)>>>G:0,0,1,2;"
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
      "## graphe de la suite #L sur [#L] (repère #R) (unité de longueur #U)>>>G:0,0,0,1,2,3;"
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

}
