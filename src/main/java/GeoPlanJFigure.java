import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

//description de la figure 
class GeoPlanJFigure {
	Image offscreen[];//offscreen[numeroEcran] est l'image associée à numeroEcran
	Graphics offgraph[];//offgraph[numeroEcran] est l'offgraph associé à numeroEcran
	double Xmin, Xmax, Ymax, Ymin;
	int hauteurDesAffichages = 0;
	FontMetrics fm;
	Color couleurDeFond = Color.white;
	GeoPlanJObjet objetLibreActifAuClavier = null;
	GeoPlanJNombre uniteParDefaut;
	GeoPlanJNombre variableMuette, time;
	GeoPlanJNombre hauteur;
	GeoPlanJNombre largeur;
	GeoPlanJNombre zero;
	GeoPlanJNombre un;
	GeoPlanJNombre uoxy;
	GeoPlanJPoint o;
	GeoPlanJVecteur vecI;
	GeoPlanJVecteur vecJ;
	GeoPlanJRepere roxy;
	GeoPlanJObjet dernier;//dernier objet de la liste, après lequel on ajoute les nouveaux objets
	GeoPlanJObjet prototypes[] = new GeoPlanJObjet[0];
	int traceActive;

	//constructeur par défaut
	public GeoPlanJFigure() {
//---------------- variable muette ---------------------------
		variableMuette=new GeoPlanJNombre("variable muette", new GeoPlanJObjet[0], 100, 0, this);
//---------------- time ---------------------------
		time = new GeoPlanJNombre("time", new GeoPlanJObjet[0], 100, 0, this);

		// Built-in objects are chained through suivant in a fixed order starting at
		// variableMuette, where objetNomme starts. zoomIn and zoomOut reach -Uoxy, ox and oy
		// through this chain, so the order must be kept.
		variableMuette.suivant=time;
//---------------- hauteur ---------------------------
		hauteur = new GeoPlanJNombre("hauteur", new GeoPlanJObjet[0], 100, 0, this);
		// hauteur and largeur, 300 by default, are the frame that half-planes are clipped to.
		hauteur.valeur = 300;
		time.suivant=hauteur;
//---------------- largeur ---------------------------
		largeur = new GeoPlanJNombre("largeur", new GeoPlanJObjet[0], 100, 0, this);
		largeur.valeur = 300;
		hauteur.suivant=largeur;
//---------------- Nombre 0 ---------------------------
		zero = new GeoPlanJNombre("0", new GeoPlanJObjet[0], 100, 0, this);
		zero.valeur = 0;
		largeur.suivant=zero;
//---------------- Nombre 1 ---------------------------
		un = new GeoPlanJNombre("1", new GeoPlanJObjet[0], 100, 0, this);
		un.valeur = 1;
		zero.suivant=un;
//---------------- Nombre Uoxy ---------------------------
		uoxy = new GeoPlanJNombre("Uoxy", new GeoPlanJObjet[0], 100, 0, this);
		uoxy.valeur = 1;
		un.suivant=uoxy;
		uniteParDefaut=uoxy;
//---------------- Nombre -Uoxy ---------------------------
		GeoPlanJObjet [] antecedents = new GeoPlanJObjet[2];
		antecedents[0] = zero;
		antecedents[1] = uoxy;
		GeoPlanJObjet moinsUoxy = new GeoPlanJNombre("-Uoxy", antecedents, 100, GeoPlanJNombre.Soustraction, this);
		uoxy.suivant=moinsUoxy;
//---------------- Nombre x0 ---------------------------
		GeoPlanJNombre x0 = new GeoPlanJNombre("x0", new GeoPlanJObjet[0], 100, 0, this);
//---------------- Nombre y0 ---------------------------
		GeoPlanJNombre y0 = new GeoPlanJNombre("y0", new GeoPlanJObjet[0], 100, 0, this);
//---------------- Point (x0,y0) ---------------------------
		antecedents = new GeoPlanJObjet[2];
		// x0 and y0 are never chained by suivant, so objetNomme cannot find them. They are reached
		// only as antecedents of o.
		antecedents[0] = x0;
		antecedents[1] = y0;
		o = new GeoPlanJPoint("o", antecedents, GeoPlanJPoint.Normal, 0, this, 0);
		o.epaisseur=0;
		o.positionDuNom=0;
		moinsUoxy.suivant=o;
//---------------- vecteur i ---------------------------
		antecedents = new GeoPlanJObjet[2];
		antecedents[0] = uoxy;
		antecedents[1] = zero;
		vecI = new GeoPlanJVecteur("vec(i)", antecedents, 100, 0, this);
		o.suivant=vecI;
//---------------- vecteur j ---------------------------
		antecedents = new GeoPlanJObjet[2];
		antecedents[0] = zero;
		antecedents[1] = moinsUoxy;
		vecJ = new GeoPlanJVecteur("vec(j)", antecedents, 100, 0, this);
		vecI.suivant=vecJ;
//---------------- droite Ox ---------------------------
		antecedents = new GeoPlanJObjet[2];
		antecedents[0] = o;
		antecedents[1] = vecI;
		GeoPlanJDroite ox = new GeoPlanJDroite("ox", antecedents, 100, 0, this, 0);
		ox.epaisseur=0;
		vecJ.suivant=ox;
//---------------- droite Oy ---------------------------
		antecedents = new GeoPlanJObjet[2];
		antecedents[0] = o;
		antecedents[1] = vecJ;
		GeoPlanJDroite oy = new GeoPlanJDroite("oy", antecedents, 100, 0, this, 0);
		oy.epaisseur=0;
		ox.suivant=oy;
//---------------- pi ---------------------------
		GeoPlanJNombre pi = new GeoPlanJNombre("pi", new GeoPlanJObjet[0], 100, 0, this);
		pi.valeur = Math.PI;
		oy.suivant=pi;
//---------------- degré ---------------------------
		GeoPlanJNombre degre = new GeoPlanJNombre("degré", new GeoPlanJObjet[0], 100, 0, this);
		// This is π/180, about 0.01745 radians per degree.
		degre.valeur = 2*Math.PI/360;
		pi.suivant=degre;
//---------------- radian ---------------------------
		GeoPlanJNombre radian = new GeoPlanJNombre("radian", new GeoPlanJObjet[0], 100, 0, this);
		radian.valeur = 1;
		degre.suivant=radian;
//---------------- fonction valeur absolue ---------------------------
		GeoPlanJObjet [] antecedentsTemporaires = new GeoPlanJObjet[0];
		GeoPlanJObjet [] antecedentsArguments = new GeoPlanJObjet[1];
		antecedentsArguments[0]=variableMuette;
		GeoPlanJObjet fAbs = new GeoPlanJFonction("abs", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Abs, this);
		radian.suivant=fAbs;
//---------------- fonction partie entière ---------------------------
		GeoPlanJObjet fInt = new GeoPlanJFonction("int", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Int, this);
		fAbs.suivant=fInt;
//---------------- fonction cos ---------------------------
		GeoPlanJObjet fCos = new GeoPlanJFonction("cos", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Cos, this);
		fInt.suivant=fCos;
//---------------- fonction sin ---------------------------
		GeoPlanJObjet fSin = new GeoPlanJFonction("sin", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Sin, this);
		fCos.suivant=fSin;
//---------------- fonction tan ---------------------------
		GeoPlanJObjet fTan = new GeoPlanJFonction("tan", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Tan, this);
		fSin.suivant=fTan;
//---------------- fonction cotan ---------------------------
		GeoPlanJObjet fCotan = new GeoPlanJFonction("cotan", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Cotan, this);
		fTan.suivant=fCotan;
//---------------- fonction ln ---------------------------
		GeoPlanJObjet fLn = new GeoPlanJFonction("ln", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Ln, this);
		fCotan.suivant=fLn;
//---------------- fonction log ---------------------------
		GeoPlanJObjet fLog = new GeoPlanJFonction("log", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Log, this);
		fLn.suivant=fLog;
//---------------- fonction exp ---------------------------
		GeoPlanJObjet fExp = new GeoPlanJFonction("exp", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Exp, this);
		fLog.suivant=fExp;
//---------------- fonction rac ---------------------------
		GeoPlanJObjet fRac = new GeoPlanJFonction("rac", antecedentsTemporaires, antecedentsArguments, 100, GeoPlanJFonction.Rac, this);
		fExp.suivant=fRac;
//---------------- repère ---------------------------
		antecedents = new GeoPlanJObjet[5];
		antecedents[0] = o;
		antecedents[1] = vecI;
		antecedents[2] = vecJ;
		GeoPlanJNombre zoomOx = new GeoPlanJNombre("1", new GeoPlanJObjet[0], 100, 0, this);
		zoomOx.valeur = 1;
		// zoomOx is not chained either. It serves as both the fourth and the fifth antecedent of
		// the frame.
		antecedents[3] = zoomOx;
		antecedents[4] = zoomOx;
		roxy = new GeoPlanJRepere("Roxy", antecedents, 100, 0, this, 0);
		fRac.suivant=roxy;
//---------------- fin ---------------------------
		dernier=roxy;
	}

	//fonction de dessin
	void dessine() {
		GeoPlanJObjet nonFini;

		//mise à jour des objets qui suivent le repère
		nonFini=roxy.suivant;
		// Only the objects after roxy are recomputed here. Drawing starts at roxy, so the
		// built-ins before it are never drawn.
		while(nonFini != null) {
			nonFini.miseAJour();
			nonFini = nonFini.suivant;
		}
		nonFini=roxy;//on dessine à partir du repère
		while(nonFini != null) {
			nonFini.dessine();
			nonFini = nonFini.suivant;
		}
	}

	public void zoomIn() {
		double a,b,xOrigine,yOrigine;
		// (a,b) is the screen centre relative to the origin, in units. Scaling about it keeps the
		// centre fixed. For example largeur=300, x0=100, uoxy=1 gives a=50, and Xmin=-100 becomes
		// -150*0.8+50 = -70.
		xOrigine=largeur.valeur/2-((GeoPlanJNombre)o.antecedents[0]).valeur;
		yOrigine=hauteur.valeur/2-((GeoPlanJNombre)o.antecedents[1]).valeur;
		a=xOrigine/uoxy.valeur;
		b=yOrigine/uoxy.valeur;
		Xmin = (Xmin-a)*0.8+a;
		Xmax = (Xmax-a)*0.8+a;
		Ymax = (Ymax-b)*0.8+b;
		// zoomOut's factor 1.25 is 1/0.8, so it undoes zoomIn up to rounding.
		uoxy.valeur*=0.8;
		// Updates follow the dependencies. o comes first, then -Uoxy, which vecJ uses, then the
		// vectors, then ox and oy (vecJ.suivant and the one after it), then the frame.
		o.miseAJour();
		//mise à jour de -Uoxy, des vecteurs, des axes et du repère
		uoxy.suivant.miseAJour();
		vecI.miseAJour();
		vecJ.miseAJour();
		vecJ.suivant.miseAJour();
		vecJ.suivant.suivant.miseAJour();
		roxy.miseAJour();
	}

	public void zoomOut(){
		double a,b,xOrigine,yOrigine;
		xOrigine=largeur.valeur/2-((GeoPlanJNombre)o.antecedents[0]).valeur;
		yOrigine=hauteur.valeur/2-((GeoPlanJNombre)o.antecedents[1]).valeur;
		a=xOrigine/uoxy.valeur;
		b=yOrigine/uoxy.valeur;
		// Same steps as zoomIn, with factor 1.25.
		Xmin = (Xmin-a)*1.25+a;
		Xmax = (Xmax-a)*1.25+a;
		Ymax = (Ymax-b)*1.25+b;
		uoxy.valeur*=1.25;
		o.miseAJour();
		//mise à jour de -Uoxy, des vecteurs, des axes et du repère
		uoxy.suivant.miseAJour();
		vecI.miseAJour();
		vecJ.miseAJour();
		vecJ.suivant.miseAJour();
		vecJ.suivant.suivant.miseAJour();
		roxy.miseAJour();
	}

	//Ajout d'un objet à la figure
	public void ajouteObjet(GeoPlanJObjet unObjet) {
		// This overwrites dernier.suivant, so dernier must be the tail of the list or the rest is
		// cut off.
		dernier.suivant = unObjet;
		dernier = unObjet;
	}

	//Ajout d'un objet à la figure; si un objet de même nom existe déjà, on retourne ce dernier
	public GeoPlanJObjet ajouteObjet(GeoPlanJObjet unObjet, boolean utiliserSinon) {
		GeoPlanJObjet objet;

		// A null object returns null and changes nothing.
		if(unObjet == null)
			return(null);
		else if("".equals(unObjet.nom)) {//s'il est anonyme on peut l'ajouter directement
			dernier.suivant = unObjet;
			dernier = unObjet;
			return(unObjet);
		}
		// A name already used with another type gives null. With the same type, the existing
		// object is returned and unObjet is not added, whatever utiliserSinon is.
		if((objet = objetNomme(unObjet.nom)) == null) {//aucun objet ne porte ce nom
			dernier.suivant = unObjet;
			dernier = unObjet;
			return(unObjet);
		}
		else if(unObjet.type != objet.type)
			return(null);
		else if(utiliserSinon) {//l'objet existe déjà, et on veut utiliser l'objet ancien
			return(objet);
		}
		return(objet);
	}

	//Donne l'objet nommé unNom, null si aucun objet ne porte ce nom
	public GeoPlanJObjet objetNomme(String unNom) {
		GeoPlanJObjet nonFini;

		nonFini = variableMuette;
		do {
			// The last object of a consecutive run with this name is returned. If the duplicates
			// are not adjacent, the first run wins.
			if(nonFini.nom.equals(unNom)) {//on prend le dernier des objets consécutifs portant ce nom
				while((nonFini.suivant != null)&&(nonFini.suivant.nom.equals(unNom)))
					nonFini=nonFini.suivant;
				return(nonFini);
			}
		}while((nonFini = nonFini.suivant) != null);
		return(null);
	}

	//Retourne le premier point libre situé à moins de 3 pixels de x,y en abscisse et en ordonnée
	public GeoPlanJObjet chercheLibre(int x, int y) {
		GeoPlanJObjet nonFini;

		nonFini = roxy.suivant;
		while(nonFini != null) {
			// type 0 is checked before the cast, and only points with param > 0 count. The strict
			// <3 means within 2 pixels on each axis. The search starts after roxy, so o is never
			// returned.
			if((nonFini.type == 0)&&(((GeoPlanJPoint) nonFini).param>0) && (Math.abs(((GeoPlanJPoint) nonFini).x-x)<3) && (Math.abs(((GeoPlanJPoint) nonFini).y-y)<3))
				return(nonFini);
			nonFini = nonFini.suivant;
		}
		//aucun objet trouvé
		return(null);
	}

	//Détache les objets qui suivent dernierPrototype et en fait un nouveau prototype de la figure
	public int nouveauPrototype(GeoPlanJObjet dernierPrototype) {
		GeoPlanJObjet nonFini;

		// The array grows by one slot on each call.
		if(prototypes.length == 0)
			prototypes = new GeoPlanJObjet[1];
		else {
			GeoPlanJObjet newPrototypes[] = new GeoPlanJObjet[prototypes.length+1];

			System.arraycopy(prototypes,0,newPrototypes,0,prototypes.length);
			prototypes=newPrototypes;
		}
		prototypes[prototypes.length-1] = dernierPrototype.suivant;
		// Cutting the list here means dessine no longer updates or draws the detached objects.
		dernierPrototype.suivant = null;
		dernier=dernierPrototype;//les prochains objets seront ajoutés après dernierPrototype
		for(int i=0;i < prototypes.length;i++) {
			nonFini = prototypes[i];
			while((nonFini != null) && (nonFini.suivant != null))
				nonFini=nonFini.suivant;
			//nonFini vaut donc le dernier objet du prototype
		}
		return(0);
	}

	//Retourne la couleur correspondant à un nom. La couleur doit se trouver dans la liste des noms connus ou encore être précisée
	//de la maniere suivante : couleur(255;255;255)
	public Color couleurNommee(String nom) {
		if("couleur du fond".equals(nom))
			return(couleurDeFond);
		else if("gris".equals(nom))
			return(Color.lightGray);
		else if("gris foncé".equals(nom))
			return(Color.lightGray.darker());
		else if("rose".equals(nom))
			return(Color.pink);
		else if("rose foncé".equals(nom))
			return(Color.pink.darker());
		else if("rouge".equals(nom))
			return(Color.red);
		else if("rouge foncé".equals(nom))
			return(Color.red.darker());
		else if("ciel".equals(nom))
			return(Color.cyan);
		else if("ciel foncé".equals(nom))
			return(Color.cyan.darker());
		else if("bleu".equals(nom))
			return(Color.blue);
		else if("bleu foncé".equals(nom))
			return(Color.blue.darker());
		else if("jaune".equals(nom))
			return(Color.yellow);
		else if("jaune foncé".equals(nom))
			return(Color.yellow.darker());
		else if("vert".equals(nom))
			return(Color.green);
		else if("vert foncé".equals(nom))
			return(Color.green.darker());
		else if("blanc".equals(nom))
			return(Color.white);
		else if("noir".equals(nom))
			return(Color.black);
		else if(nom.length() > 8 && "couleur(".equals(nom.substring(0,8)) && (nom.charAt(nom.length()-1) == ')')) {
			// Missing components keep these defaults, so "couleur(255)" gives opaque red
			// (255,0,0). The fourth component is alpha.
			int r=0, v=0, b=0, t=255;
			StringTokenizer analyseur = new StringTokenizer(nom.substring(8, nom.length()-1), ";");

			if(analyseur.hasMoreTokens()) {
				try {
					// A non-numeric red value returns null without any message.
					r = Integer.parseInt(analyseur.nextToken());
				}
				catch(Exception e) {
					return(null);
				}
				if(analyseur.hasMoreTokens()) {
					try {
						v = Integer.parseInt(analyseur.nextToken());
					}
					catch(Exception e) {
						System.out.println("Erreur dans la couleur verte : ce n'est pas un nombre");
						return(null);
					}
					if(analyseur.hasMoreTokens()) {
						try {
							b = Integer.parseInt(analyseur.nextToken());
						}
						catch(Exception e) {
							System.out.println("Erreur dans la couleur bleue : ce n'est pas un nombre");
							return(null);
						}
						if(analyseur.hasMoreTokens()) {
							try {
								t = Integer.parseInt(analyseur.nextToken());
							}
							catch(Exception e) {
								System.out.println("Erreur dans la couleur bleue : ce n'est pas un nombre");
								return(null);
							}
						}
					}
				}
			}
			// Every component, alpha included, must be in 0..255, or null is returned.
			if((r>255) || (r<0) || (v>255) || (v<0) || (b>255) || (b<0) || (t>255) || (t<0)) {
				System.out.println("les coefficients de couleur doivent être entre 0 et 255");
				return(null);
			}
			// The four-argument Color constructor with alpha is not available on Java 1.1. Opaque
			// colours always use the three-argument form.
			if(System.getProperty("java.version").startsWith("1.1") || (t == 255))
				return(new Color(r, v, b));
			else
				return(new Color(r, v, b, t));
		}
		else//format non attendu;
			return(null);
	}
}
