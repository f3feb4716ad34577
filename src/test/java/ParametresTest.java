/*
 * Exercises the applet's parameters (fichier, textedelafigure, couleurDuFond, BackColor, fond),
 * the red error screen, and the public methods a page calls. Each test opens one or more Hote
 * instances and closes each with ferme; file-based tests delete their temporary file afterwards.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** The applet's parameters, its error screens and the calls a page makes. */
class ParametresTest {
	/**
	 * True if any pure red pixel lies in the band x 100 to 199, y 85 to 100, where the error
	 * screen puts red.
	 */
	static boolean ecranDErreur(Hote h) throws Exception {
		BufferedImage im = h.image();
		for (int x = 100; x < 200; x++) for (int y = 85; y < 101; y++) if ((im.getRGB(x, y) & 0xffffff) == 0xff0000) return true;
		return false;
	}

	@Test
	void fichierParUneAdresseCompleteLuEnLatin1() throws Exception {
		// The file is written in ISO-8859-1 and named by a full file: URI; point É at (1,2) must
		// land at (340,120), so its accented name has to survive decoding.
		File f = File.createTempFile("figure", ".g2w");
		Files.write(f.toPath(), "Figure Géoplan\nNuméro de version: 2\nPosition de Roxy: Xmin: -5, Xmax: 5, Ymax: 5\nÉ point libre\nObjet libre É, paramètres: 1, 2\nFin de la figure\n"
			.getBytes(StandardCharsets.ISO_8859_1));
		Hote h = new Hote("fichier=" + f.toURI());
		PointsDroitesCerclesTest.point(h, "É", 340, 120);
		h.ferme();
		f.delete();
		// Without a version line, and with a point before the Roxy line, the figure still loads.
		Hote sansVersion = new Hote("textedelafigure=Figure Géoplan_A point libre_Position de Roxy: Xmin: -5, Xmax: 5, Ymax: 5_Objet libre A, paramètres: 1, 2_Fin de la figure");
		PointsDroitesCerclesTest.point(sansVersion, "A", 340, 120);
		sansVersion.ferme();
	}

	@Test
	void lesCouleursDuFond() throws Exception {
		Hote nommee = new Hote("couleurDuFond=jaune");
		// The named colour jaune gives 0xffff00; BackColor=255 is read as an RGB integer, so pure
		// blue; the non-numeric value bleu leaves the white background.
		assertEquals(0xffff00, nommee.pixel(50, 300));
		nommee.ferme();
		Hote rgb = new Hote("BackColor=255");
		assertEquals(0x0000ff, rgb.pixel(50, 300));
		rgb.ferme();
		Hote faux = new Hote("BackColor=bleu");
		assertEquals(0xffffff, faux.pixel(50, 300));
		faux.ferme();
	}

	@Test
	void lImageDeFondEstRedessineeUneFoisChargee() throws Exception {
		File f = File.createTempFile("fond", ".png");
		BufferedImage vert = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
		// A 7x5 green tile; after loading, largeurDuFond must be 7. start runs the applet's
		// thread, which draws the tiles, hence the polling of up to 100 steps of 20 ms.
		for (int x = 0; x < 7; x++) for (int y = 0; y < 5; y++) vert.setRGB(x, y, 0x00ff00);
		ImageIO.write(vert, "png", f);
		Hote h = new Hote("fond=" + f.toURI());
		h.applet.start();
		for (int i = 0; i < 100 && h.pixel(50, 300) != 0x00ff00; i++) Thread.sleep(20); // the tiles are drawn by the applet's thread
		assertEquals(7, h.applet.largeurDuFond);
		assertEquals(0x00ff00, h.pixel(50, 300));
		h.ferme();
		f.delete();
		// With a background image that does not exist, turning the trace on and off must finish
		// within 10 seconds and leave the background plain white.
		Hote absente = new Hote("fond=nexiste.png", Hote.figure("M point libre", "Objet libre M, paramètres: 1, 1",
			"Objet dessinable M, particularités: rouge, marque épaisse", "Sélection pour trace: M"));
		absente.applet.start();
		java.awt.event.KeyEvent t = new java.awt.event.KeyEvent(absente.applet, java.awt.event.KeyEvent.KEY_TYPED, 0, 0, 0, 't');
		assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> {
			absente.applet.keyTyped(t); // trace on, then off: the background is made again
			absente.applet.keyTyped(t);
		}, "une image absente laisse le fond uni");
		assertEquals(0xffffff, absente.pixel(50, 300));
		absente.touche('t');
		absente.image();
		// Drags M from (1,1), pixel (340,160), to (400,100); after a 300 ms pause the trace at the
		// old spot is still red.
		absente.glisse(340, 160, 400, 100, false); // the release starts the applet's thread again
		Thread.sleep(300);
		assertEquals(0xff0000, absente.pixel(340, 160), "la trace reste");
		absente.ferme();
	}

	@Test
	void uneFigureIllisibleOuFausseDonneLEcranDErreur() throws Exception {
		// A relative path to a missing file and a midpoint of an unknown point Z both end on the
		// error screen.
		Hote absent = new Hote("fichier=figures/absente.g2w");
		assertTrue(ecranDErreur(absent));
		absent.ferme();
		Hote fausse = new Hote(Hote.figure("A point libre", "B milieu du segment AZ"));
		assertTrue(ecranDErreur(fausse));
		fausse.ferme();
	}

	@Test
	void lesAppelsDeLaPage() throws Exception {
		Hote h = new Hote(Hote.figure("k réel libre", "Objet libre k, valeur: 2", "m=k*2", "A point libre"));
		// executeLigne adds n=k+1 after loading, and the repaint computes it. ValeurScalaireDouble
		// returns 0 both for the point A and for an unknown name.
		h.applet.executeLigne("n=k+1");
		h.image();
		assertEquals(3, h.applet.ValeurScalaireDouble("n"), 1e-12);
		assertEquals(0, h.applet.ValeurScalaireDouble("A"), 1e-12);
		assertEquals(0, h.applet.ValeurScalaireDouble("inconnu"), 1e-12);
		// Only the free real k changes: m is still k*2 = 10, the constant 2 and the point A are
		// unchanged, and n becomes 5+1 = 6.
		h.applet.AffecteScalaire("k", 5);
		h.applet.AffecteScalaire("m", 7);
		h.applet.AffecteScalaire("2", 9);
		h.applet.AffecteScalaire("A", 9);
		h.image();
		assertEquals(5, h.applet.ValeurScalaireDouble("k"), 1e-12);
		assertEquals(10, h.applet.ValeurScalaireDouble("m"), 1e-12, "m n'est pas libre");
		assertEquals(2, h.applet.ValeurScalaireDouble("2"), 1e-12, "une constante reste");
		assertEquals(6, h.applet.ValeurScalaireDouble("n"), 1e-12);
		// The applet info must hold the version text, and the first row of getParameterInfo must
		// name fichier.
		assertTrue(h.applet.getAppletInfo().contains("Version 0.7.1"));
		assertEquals("fichier", h.applet.getParameterInfo()[0][0]);
		h.ferme();
	}
}
