import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** A figure declares its own constructions, then uses them; Roxy: 40 pixels a unit, origin (300,200). */
class PrototypesTest {
	static final String MILIEU = "Début de [milieu]_A point donné_B point donné_Segment AB_M milieu du segment AB"
		+ "_Description de l'interface_M milieu de A et B_Fin de [milieu]";
	static final String CARRE = "Début de [carre]_x variable muette_y=x*x+1_Description de l'interface_y carré plus un_Fin de [carre]";

	static Hote figure(String prototypes, String... lignes) throws Exception {
		return new Hote("textedelafigure=Figure Géoplan_Numéro de version: 2_" + prototypes
			+ "_Position de Roxy: Xmin: -5, Xmax: 5, Ymax: 5_" + String.join("_", lignes) + "_Fin de la figure");
	}

	@Test
	void unPrototypeDeMilieuUtiliseDeuxFoisSuitLesPoints() throws Exception {
		Hote h = figure(MILIEU, "P point libre", "Objet libre P, paramètres: 2, 0", "Q point libre", "Objet libre Q, paramètres: 0, 2",
			"I milieu de P et Q", "J milieu de I et Q");
		assertEquals("Figure finie", h.applet.tagEnCours);
		assertEquals(1, h.applet.figure.prototypes.length);
		PointsDroitesCerclesTest.point(h, "I", 340, 160);
		PointsDroitesCerclesTest.point(h, "J", 320, 140);
		h.glisse(380, 200, 300, 200, false);
		h.image();
		PointsDroitesCerclesTest.point(h, "I", 300, 160);
		PointsDroitesCerclesTest.point(h, "J", 300, 140);
		h.ferme();
	}

	@Test
	void unePrototypeFonctionAppeleeDansUneExpression() throws Exception {
		Hote h = figure(MILIEU + "_" + CARRE, "f carré plus un", "z=f(3)+f(1)", "k réel libre", "Objet libre k, valeur: 2", "w=f(k)");
		assertEquals(2, h.applet.figure.prototypes.length);
		assertEquals(12, PointsDroitesCerclesTest.valeur(h, "z"), 1e-12);
		assertEquals(5, PointsDroitesCerclesTest.valeur(h, "w"), 1e-12);
		h.applet.AffecteScalaire("k", 4);
		h.image();
		assertEquals(17, PointsDroitesCerclesTest.valeur(h, "w"), 1e-12);
		h.ferme();
	}

	@Test
	void lesErreursDesPrototypes() throws Exception {
		Hote apres = new Hote(Hote.figure("P point libre", MILIEU));
		assertNotEquals("Figure finie", apres.applet.tagEnCours, "prototype après un objet ordinaire");
		apres.ferme();
		Hote inutilise = figure(MILIEU.replace("M milieu de A et B", "M milieu de A"));
		assertNotEquals("Figure finie", inutilise.applet.tagEnCours, "objet donné absent de la phrase d'interface");
		inutilise.ferme();
		Hote dehors = new Hote(Hote.figure("A point donné"));
		assertNotEquals("Figure finie", dehors.applet.tagEnCours, "variable donnée hors d'un prototype");
		dehors.ferme();
	}
}
