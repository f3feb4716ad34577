/*
 * Figures that declare their own constructions between "Début de [name]" and "Fin de [name]", with
 * a "Description de l'interface" line whose phrase, written with the actual names, then builds an
 * object. The tests check points, vectors and half-planes returned by prototypes, prototypes used
 * as functions in expressions, and the cases that stop loading.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** A figure declares its own constructions, then uses them; Roxy: 40 pixels a unit, origin (300,200). */
class PrototypesTest {
	static final String MILIEU = "Début de [milieu]_A point donné_B point donné_Segment AB_M milieu du segment AB"
		+ "_Description de l'interface_M milieu de A et B_Fin de [milieu]";
	/**
	 * Dummy variables make a prototype usable as a function: carre gives x*x+1 and norme
	 * sqrt(u*u+v*v); succ takes a given function g and a given real a.
	 */
	static final String CARRE = "Début de [carre]_x variable muette_y=x*x+1_Description de l'interface_y carré plus un_Fin de [carre]";
	static final String NORME = "Début de [norme]_u variable muette_v variable muette_r=rac(u*u+v*v)"
		+ "_Description de l'interface_r norme euclidienne_Fin de [norme]";
	static final String SUCCESSEUR = "Début de [succ]_g fonction donnée_a réel donné_y=g(a)+1"
		+ "_Description de l'interface_y successeur de g en a_Fin de [succ]";
	static final String TRANSLATE = "Début de [trans]_u vecteur donné_M point donné_N image de M par la translation de vecteur vec(u)"
		+ "_Description de l'interface_N translaté de M par u_Fin de [trans]";
	static final String COTE = "Début de [cote]_d droite donnée_A point donné_h demi-plan ouvert limité par la droite d et contenant A"
		+ "_Description de l'interface_h côté de d contenant A_Fin de [cote]";
	static final String SOMME = "Début de [somme]_u vecteur donné_v vecteur donné_vec(s)=vec(u)+vec(v)"
		+ "_Description de l'interface_s somme de u et v_Fin de [somme]";

	/**
	 * Prototypes go after the version line and before the Roxy line; lesErreursDesPrototypes shows
	 * that a prototype after an ordinary object fails.
	 */
	static Hote figure(String prototypes, String... lignes) throws Exception {
		return new Hote("textedelafigure=Figure Géoplan_Numéro de version: 2_" + prototypes
			+ "_Position de Roxy: Xmin: -5, Xmax: 5, Ymax: 5_" + String.join("_", lignes) + "_Fin de la figure");
	}

	@Test
	void unPrototypeDeMilieuUtiliseDeuxFoisSuitLesPoints() throws Exception {
		Hote h = figure(MILIEU + "_" + TRANSLATE + "_" + SOMME + "_" + COTE, "P point libre", "Objet libre P, paramètres: 2, 0", "Q point libre",
			"Objet libre Q, paramètres: 0, 2", "I milieu de P et Q", "J milieu de I et Q", "vec(w)=vec(P,Q)", "K translaté de I par vec(w)",
			"vec(v) somme de vec(w) et vec(w)", "Droite PQ", "k côté de PQ contenant o", "Objet dessinable k, particularités: jaune");
		// P(2,0) and Q(0,2) give I(1,1) = (340,160) and J(0.5,1.5) = (320,140). w = Q-P = (-2,2),
		// so K = I+w = (-1,3) = (260,80), and v = 2w = (-160,-160) pixels.
		assertEquals("Figure finie", h.applet.tagEnCours);
		assertEquals(4, h.applet.figure.prototypes.length);
		assertEquals(0xffff00, h.pixel(50, 350), "un demi-plan renvoyé");
		GeoPlanJVecteur v = (GeoPlanJVecteur) h.objet("vec(v)");
		assertArrayEquals(new double[] {-160, -160}, new double[] {v.x, v.y}, 1e-9, "un vecteur renvoyé");
		PointsDroitesCerclesTest.point(h, "I", 340, 160);
		PointsDroitesCerclesTest.point(h, "J", 320, 140);
		PointsDroitesCerclesTest.point(h, "K", 260, 80);
		h.glisse(380, 200, 300, 200, false);
		h.image();
		PointsDroitesCerclesTest.point(h, "I", 300, 160);
		PointsDroitesCerclesTest.point(h, "J", 300, 140);
		h.ferme();
	}

	@Test
	void unePrototypeFonctionAppeleeDansUneExpression() throws Exception {
		Hote h = figure(MILIEU + "_" + CARRE + "_" + NORME + "_" + SUCCESSEUR, "f carré plus un", "z=f(3)+f(1)", "k réel libre",
			"Objet libre k, valeur: 2", "w=f(k)", "n norme euclidienne", "z1=n(6,8)", "z2=n(3)", "h fonction:x|->x*x",
			"s1 successeur de h en 3", "s2 successeur de cos en 0", "s3 successeur de f en 3");
		assertEquals(4, h.applet.figure.prototypes.length);
		// f(3)+f(1) = 10+2 and f(2) = 5. norme(6,8) = 10; with one argument, z2 is HS. h(3)+1 = 10
		// and cos(0)+1 = 2.
		assertEquals(12, PointsDroitesCerclesTest.valeur(h, "z"), 1e-12);
		assertEquals(5, PointsDroitesCerclesTest.valeur(h, "w"), 1e-12);
		assertEquals(10, PointsDroitesCerclesTest.valeur(h, "z1"), 1e-12);
		assertTrue(h.objet("z2").HS, "un argument manque");
		assertEquals(10, PointsDroitesCerclesTest.valeur(h, "s1"), 1e-12);
		assertEquals(2, PointsDroitesCerclesTest.valeur(h, "s2"), 1e-12, "la fonction donnée sert encore");
		// After k becomes 4, w = 17 and s3 = f(3)+1 = 11.
		h.applet.AffecteScalaire("k", 4);
		h.image();
		assertEquals(17, PointsDroitesCerclesTest.valeur(h, "w"), 1e-12);
		assertEquals(11, PointsDroitesCerclesTest.valeur(h, "s3"), 1e-12, "une prototype-fonction donnée");
		h.ferme();
	}

	@Test
	void lesErreursDesPrototypes() throws Exception {
		// A prototype after an ordinary object, an interface phrase that leaves out the given
		// point B, and "point donné" outside any prototype each stop loading; an empty prototype
		// loads fine.
		Hote apres = new Hote(Hote.figure("P point libre", MILIEU));
		assertNotEquals("Figure finie", apres.applet.tagEnCours, "prototype après un objet ordinaire");
		apres.ferme();
		Hote inutilise = figure(MILIEU.replace("M milieu de A et B", "M milieu de A"));
		assertNotEquals("Figure finie", inutilise.applet.tagEnCours, "objet donné absent de la phrase d'interface");
		inutilise.ferme();
		Hote vide = figure("Début de [rien]_Description de l'interface_Roxy rien_Fin de [rien]");
		assertEquals("Figure finie", vide.applet.tagEnCours, "un prototype sans objet");
		vide.ferme();
		Hote dehors = new Hote(Hote.figure("A point donné"));
		assertNotEquals("Figure finie", dehors.applet.tagEnCours, "variable donnée hors d'un prototype");
		dehors.ferme();
	}
}
