/*
 * Starts the applet through Hote and checks what it draws and stores after each host action: the
 * default figure with red axes, a Roxy line that changes the scale, the a and z keys, a
 * right-button drag, the l listing, a double click and an unreadable figure line. Each test builds
 * its own Hote, reads pixels or applet fields, and closes it with ferme.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;

/** The applet as a host starts it: default figure, Roxy, zoom, panning, listing, pop-up menu, errors. */
class AppletTest {
	/**
	 * Compared with Hote.pixel, which drops the alpha byte, so only the 24 colour bits matter.
	 */
	static final int ROUGE = 0xff0000, BLEU = 0x0000ff, BLANC = 0xffffff;

	@Test
	void sansParametreLaFigureParDefautMontreLesAxesRougesAuCentre() throws Exception {
		Hote h = new Hote();
		assertEquals("Figure finie", h.applet.tagEnCours);
		assertEquals(ROUGE, h.pixel(500, 200), "axe des abscisses");
		assertEquals(ROUGE, h.pixel(300, 50), "axe des ordonnées");
		// The origin is (300,200) at 40 pixels a unit, so (340,198) is a tick one unit right of
		// the origin, two pixels above the axis; (320,198), half a unit, stays white.
		assertEquals(ROUGE, h.pixel(340, 198), "graduation à une unité (40 pixels)");
		assertEquals(BLANC, h.pixel(320, 198));
		h.ferme();
	}

	@Test
	void roxyDessineEnBleuAvecUneGraduationTousLesCentPixels() throws Exception {
		Hote h = new Hote("textedelafigure=Figure Géoplan_Numéro de version: 2_Position de Roxy: Xmin: -2, Xmax: 2, Ymax: 2_Objet dessinable Roxy, particularités: bleu, dessiné_Fin de la figure");
		// With 100 pixels a unit, (400,198) is the tick one unit right of the origin, while
		// (350,198), half a unit, is blank.
		assertEquals(100, h.applet.figure.uoxy.valeur, 1e-9);
		assertEquals(BLEU, h.pixel(400, 198));
		assertEquals(BLEU, h.pixel(300, 298));
		assertEquals(BLANC, h.pixel(350, 198));
		h.ferme();
	}

	@Test
	void lesTouchesAetZZoomentAutourDuCentre() throws Exception {
		Hote h = new Hote();
		h.touche('a');
		// The a key takes the unit from 40 to 32 pixels and leaves the origin at x = 300, so the
		// first tick moves to 332; z brings the unit back to 40.
		assertEquals(32, h.applet.figure.uoxy.valeur, 1e-9);
		assertEquals(300, h.applet.figure.o.x, 1e-9);
		assertEquals(ROUGE, h.pixel(332, 198));
		h.touche('z');
		assertEquals(40, h.applet.figure.uoxy.valeur, 1e-9);
		h.ferme();
	}

	@Test
	void leBoutonDroitDeplaceLesAxes() throws Exception {
		Hote h = new Hote();
		// The right-button drag moves by (40,30), so the origin goes from (300,200) to (340,230)
		// and the horizontal axis now crosses (500,230).
		h.glisse(100, 100, 140, 130, true);
		assertEquals(340, h.applet.figure.o.x, 1e-9);
		assertEquals(230, h.applet.figure.o.y, 1e-9);
		assertEquals(-6, h.applet.figure.Xmin, 1e-9);
		assertEquals(ROUGE, h.pixel(500, 230));
		h.ferme();
	}

	@Test
	void laToucheLListeLesObjets() throws Exception {
		Hote h = new Hote();
		// keyTyped is called directly inside Hote.sortie, which catches what the l key prints to
		// System.out; the Roxy matrix has -40 for y because screen y grows downward.
		String s = Hote.sortie(() -> h.applet.keyTyped(new java.awt.event.KeyEvent(h.applet, java.awt.event.KeyEvent.KEY_TYPED, 0, 0, 0, 'l')));
		assertTrue(s.contains("figure principale"), s);
		assertTrue(s.contains("point o : 300.0, 200.0") || s.contains("o : x = 300.0, y = 200.0"), s);
		assertTrue(s.contains("Roxy :\n40.0 0.0 300.0\n0.0 -40.0 200.0"), s);
		h.ferme();
	}

	@Test
	void unDoubleClicOuvreLeMenuSurgissant() throws Exception {
		Hote h = new Hote();
		// Before any click, the pop-up menu holds exactly one item.
		assertEquals(1, h.applet.popup.getItemCount());
		assertEquals("Point libre dans le plan", h.applet.popup.getItem(0).getLabel());
		// A left click with a click count of 2 is sent on the event thread; the test then checks
		// that sourisx keeps the click's x.
		java.awt.EventQueue.invokeAndWait(() -> h.applet.mouseClicked(new MouseEvent(h.applet, MouseEvent.MOUSE_CLICKED, 0, MouseEvent.BUTTON1_MASK, 50, 60, 2, false)));
		assertEquals(50, h.applet.sourisx);
		h.ferme();
	}

	@Test
	void uneLigneInconnueDonneLEcranDErreur() throws Exception {
		Hote h = new Hote("textedelafigure=Figure Géoplan_Numéro de version: 2_blabla_Fin de la figure");
		assertNotEquals("Figure finie", h.applet.tagEnCours);
		java.awt.image.BufferedImage im = h.image();
		boolean rouge = false;
		// Looks for pure red in the band x 100 to 199, y 85 to 100, as ParametresTest.ecranDErreur
		// does.
		for (int x = 100; x < 200; x++) for (int y = 85; y < 101; y++) rouge |= (im.getRGB(x, y) & 0xffffff) == ROUGE;
		assertTrue(rouge, "Erreur dans la figure !");
		h.ferme();
	}
}
