/*
 * Builds figures from text lines through the Hote helper and checks displays and polygons. It
 * compares display texts, y positions, the size of the display band and pixel colours. Each test
 * reads computed results through h.objet, h.image or h.pixel and closes the host at the end.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Displays in the band above the figure, and polygons; Roxy: 40 pixels a unit, origin (300,200). */
class AffichagesPolygonesTest {
	static String texte(Hote h, String nom) {
		return ((GeoPlanJAffichage) h.objet(nom)).texte;
	}

	@Test
	void leTexteDUnAffichageSuitLePointDeplace() throws Exception {
		// B is at (3,1) in Roxy, which is pixel (420,160), and the display shows 2 decimals.
		Hote h = new Hote(Hote.figure("Hauteur de la zone des affichages: 40", "B point libre", "Objet libre B, paramètres: 3, 1",
			"af affichage des coordonnées du point B (repère Roxy) (2 décimales)", "Objet dessinable af, particularités: rouge, dessiné"));
		assertEquals("B(3.00 ; 1.00)", texte(h, "af"));
		assertEquals(40, h.applet.figure.hauteurDesAffichages);
		java.awt.image.BufferedImage im = h.image();
		boolean rouge = false;
		// Looks for a pure red pixel around the first text line, whose baseline is at y = 14.
		for (int x = 4; x < 100; x++) for (int y = 2; y < 15; y++) rouge |= (im.getRGB(x, y) & 0xffffff) == 0xff0000;
		assertTrue(rouge, "le texte est dans la zone des affichages");
		// A drag from (420,160) to (380,120) moves B by (-1,+1) units, which gives B(2.00 ; 2.00).
		h.glisse(420, 160, 380, 120, false);
		h.image();
		assertEquals("B(2.00 ; 2.00)", texte(h, "af"));
		h.ferme();
	}

	@Test
	void leBordDeLaZoneDesAffichagesSeGlisseEntre4EtLaMoitieDeLaHauteur() throws Exception {
		Hote h = new Hote(Hote.figure("Hauteur de la zone des affichages: 40"));
		// The drag starts 2 pixels above the band border, and the border follows the mouse.
		h.glisse(100, 38, 100, 90, false);
		assertEquals(90, h.applet.figure.hauteurDesAffichages);
		// A drag to 390 is stopped at 200, half of the height. A drag to 0 below is raised to 4.
		h.glisse(100, 88, 100, 390, false);
		assertEquals(200, h.applet.figure.hauteurDesAffichages);
		h.glisse(100, 198, 100, 0, false);
		assertEquals(4, h.applet.figure.hauteurDesAffichages);
		h.ferme();
	}

	@Test
	void unPolygoneEstDessineParSesSommets() throws Exception {
		Hote h = new Hote(Hote.figure("A point libre", "Objet libre A, paramètres: 1, 0", "B point libre", "Objet libre B, paramètres: 1, 2",
			"O point libre", "y polygone [OAB]", "Objet dessinable y, particularités: vert, rempli avec la couleur du bord"));
		// With O(300,200), A(340,200) and B(340,120), the point (330,170) is inside the triangle
		// and (310,140) is above the side OB.
		assertEquals(0x00ff00, h.pixel(330, 170), "dans le triangle");
		assertEquals(0xffffff, h.pixel(310, 140), "hors du triangle");
		h.ferme();
	}

	@Test
	void lesTextesArrondisEtLesEquations() throws Exception {
		Hote h = new Hote(Hote.figure("A point libre", "Objet libre A, paramètres: 1, 0", "B point libre", "Objet libre B, paramètres: 3, 1",
			"V point libre", "Objet libre V, paramètres: 3, 4", "O point libre", "Droite OB", "Droite BV", "Segment AB",
			"k réel libre", "Objet libre k, valeur: 2.345", "a affichage du scalaire k (2 décimales)", "a0 affichage du scalaire k (0 décimales)",
			"ae affichage d'une équation de la droite OB (repère Roxy) (2 décimales)",
			"ar affichage de l'équation réduite de la droite OB (repère Roxy) (2 décimales)",
			"av affichage de l'équation réduite de la droite BV (repère Roxy) (1 décimales)",
			"al affichage de la longueur du segment AB (unité de longueur Uoxy) (3 décimales)",
			"aa affichage de l'aire du triangle OAB (unité de longueur Uoxy) (2 décimales)",
			"ag affichage d'une mesure (en degré) de l'angle AOB (2 décimales)", "Position de l'affichage ag: (200,30)"));
		// HALF_UP on 2.345 gives 2.35 with 2 decimals and 2 with 0 decimals.
		assertEquals("k = 2.35", texte(h, "a"));
		assertEquals("k = 2", texte(h, "a0"));
		assertEquals("OB : 1.00x + -3.00y + 0.00 = 0", texte(h, "ae"));
		assertEquals("OB : y = 0.33x + 0.00", texte(h, "ar"));
		// B and V share u = 3, so the reduced equation of BV takes the vertical form.
		assertEquals("BV : x = 3.0", texte(h, "av"));
		assertEquals("AB = 2.236", texte(h, "al"));
		// Area |1·1 - 0·3|/2 = 0.5; the angle atan(1/3) ≈ 18.43 degrees; the length √5 ≈ 2.236.
		assertEquals("aire OAB = 0.50", texte(h, "aa"));
		assertEquals("angle AOB = 18.43", texte(h, "ag"));
		// Displays stack 14 pixels apart, unless a "Position" line sets x and y.
		assertEquals(14, ((GeoPlanJAffichage) h.objet("a")).y);
		assertEquals(28, ((GeoPlanJAffichage) h.objet("a0")).y);
		assertEquals(200, ((GeoPlanJAffichage) h.objet("ag")).x);
		assertEquals(30, ((GeoPlanJAffichage) h.objet("ag")).y);
		h.ferme();
	}

	@Test
	void lesSommetsDUnPolygoneRegulier() throws Exception {
		Hote h = new Hote(Hote.figure("A point libre", "Objet libre A, paramètres: 1, 0", "O point libre",
			"y polygone régulier à 4 sommets de centre O passant par A", "z polygone régulier à 2 sommets de centre O passant par A"));
		GeoPlanJPolygone y = (GeoPlanJPolygone) h.objet("y");
		// A is 40 pixels right of O, and each quarter turn goes counterclockwise on the screen.
		double[][] attendu = {{340, 200}, {300, 160}, {260, 200}, {300, 240}};
		assertEquals(4, y.x.length);
		for (int i = 0; i < 4; i++) {
			assertEquals(attendu[i][0], y.x[i], 1e-9);
			assertEquals(attendu[i][1], y.y[i], 1e-9);
		}
		// Requesting 2 vertices still gives 3.
		assertEquals(3, ((GeoPlanJPolygone) h.objet("z")).x.length, "au moins 3 sommets");
		h.ferme();
	}
}
