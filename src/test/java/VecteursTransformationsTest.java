/*
 * Tests the images of points, circles and lines under each kind of transformation, composed
 * transformations, vectors and frames. Each test builds a figure from text lines through Hote,
 * then reads named objects back in pixels. figure puts the base objects first so that later lines
 * can refer to them, and en turns pixels into Roxy units before comparing. Every test calls ferme
 * last.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Vectors, repères and transformations; Roxy: 40 pixels a unit, origin (300,200). A(1,0), B(3,1), O(0,0). */
class VecteursTransformationsTest {
	static Hote figure(String... lignes) throws Exception {
		// Six base lines define A, B, O and the line OB, followed by the caller's lines in their
		// given order.
		String[] t = new String[lignes.length + 6];
		System.arraycopy(new String[] {"A point libre", "Objet libre A, paramètres: 1, 0", "B point libre",
			"Objet libre B, paramètres: 3, 1", "O point libre", "Droite OB"}, 0, t, 0, 6);
		System.arraycopy(lignes, 0, t, 6, lignes.length);
		return new Hote(Hote.figure(t));
	}

	/** the point's coordinates in Roxy */
	static void en(Hote h, String nom, double x, double y) {
		GeoPlanJPoint p = (GeoPlanJPoint) h.objet(nom);
		assertFalse(p.HS, nom + " HS");
		// Pixel x runs with Roxy x: A at pixel 340 gives (340 - 300) / 40 = 1.
		assertEquals(x, (p.x - 300) / 40, 1e-9, nom + ".x");
		// Pixel y grows downward, so the sign flips: pixel 160 gives (200 - 160) / 40 = 1.
		assertEquals(y, (200 - p.y) / 40, 1e-9, nom + ".y");
	}

	@Test
	void lImageDUnPointSuitLePointDeplace() throws Exception {
		Hote h = figure("r rotation de centre O et d'angle 90 (degré)", "A1 image de A par la transformation r");
		en(h, "A1", 0, 1);
		// Dragging from pixel (340,200) to (380,200) moves A from (1,0) to (2,0), so its quarter
		// turn about O becomes (0,2).
		h.glisse(340, 200, 380, 200, false);
		h.image();
		en(h, "A1", 0, 2);
		h.ferme();
	}

	@Test
	void imagesParChaqueTransformation() throws Exception {
		Hote h = figure("vec(u)=vec(A,B)", "vec(v) (1,2) (repère Roxy)", "t translation de vecteur vec(u)",
			"t2 translation transformant A en B", "sc symétrie de centre O", "sa symétrie d'axe OB",
			"k homothétie de centre O et de rapport 2", "k2 homothétie de centre A transformant O en B",
			"si similitude centre O angle 90 (degré) rapport 2", "s2 similitude de centre O transformant A en B",
			"Droite OA", "pr projeté orthogonal de B sur OA", "pj projeté de A sur OB parallèlement à OA",
			"P1 image de A par la transformation t", "P2 image de B par la transformation t2", "P3 image de A par la transformation sc",
			"P4 image de A par la transformation sa", "P5 image de B par la transformation k", "P6 image de B par la transformation k2",
			"P7 image de A par la transformation si", "P8 image de A par la transformation s2",
			"P9 image de A par la rotation de centre O et d'angle pi/2", "P10 image de A par la translation de vecteur vec(v)",
			"P11 image de B par la symétrie d'axe OA", "P12 image de B par l'homothétie de centre A et de rapport -1",
			"P13 image de A par la rotation de centre O et d'angle 90 (degré) (unité de longueur Uoxy)");
		en(h, "P1", 3, 1);
		en(h, "P2", 5, 2);
		en(h, "P3", -1, 0);
		// The projection of A on OB is (3/10)(3,1) = (0.9,0.3), and twice that minus A gives
		// (0.8,0.6).
		en(h, "P4", 0.8, 0.6);
		en(h, "P5", 6, 2);
		en(h, "P6", -3, -2);
		en(h, "P7", 0, 2);
		en(h, "P8", 3, 1);
		en(h, "P9", 0, 1);
		en(h, "P10", 2, 2);
		en(h, "P11", 3, -1);
		en(h, "P12", -1, -1);
		en(h, "P13", 0, 1);
		en(h, "pr", 3, 0);
		// The parallel to OA through A is the x-axis, which meets OB at O.
		en(h, "pj", 0, 0);
		h.ferme();
	}

	@Test
	void composeeDansLOrdreEtCasDegeneres() throws Exception {
		Hote h = figure("vec(u)=vec(A,B)", "t translation de vecteur vec(u)", "r rotation de centre O et d'angle pi/2",
			"tr composée: t suivie de r", "rt composée: r suivie de t", "Q1 image de A par la transformation tr",
			"Q2 image de A par la transformation rt", "C point libre", "Objet libre C, paramètres: 1, 0",
			"z homothétie de centre A transformant C en B", "Z image de B par la transformation z",
			"c cercle de centre A passant par B", "c1 image du cercle c par la transformation r",
			"d1 image de la droite OB par la transformation t");
		// The order of composition matters: t maps A to (3,1) and the turn then gives (-1,3),
		// while r first gives (0,1) and t then gives (2,2).
		en(h, "Q1", -1, 3);
		en(h, "Q2", 2, 2);
		// C is given the same coordinates as A.
		assertTrue(h.objet("Z").HS, "centre et point confondus : pas d'homothétie");
		GeoPlanJCercle c1 = (GeoPlanJCercle) h.objet("c1");
		// The centre A turns to (0,1), which is pixel (300,160), and the radius |AB| = √5 is kept.
		assertEquals(300, c1.x, 1e-9);
		assertEquals(160, c1.y, 1e-9);
		assertEquals(40 * Math.sqrt(5), c1.R, 1e-9);
		GeoPlanJDroite d1 = (GeoPlanJDroite) h.objet("d1");
		// O translated by u = (2,1) is pixel (380,160).
		assertEquals(380, d1.x0, 1e-9);
		assertEquals(160, d1.y0, 1e-9);
		h.ferme();
	}

	@Test
	void vecteursEtReperes() throws Exception {
		Hote h = figure("vec(u)=vec(A,B)", "vec(v) (1,2) (repère Roxy)", "vec(w)=2*vec(u)-vec(v)", "s=vec(u)&vec(v)",
			"p produit scalaire vec(u).vec(v) (unité de longueur Uoxy)", "n unité de longueur (vecteur unitaire vec(v))",
			"R repère (A,vec(u),vec(v)) (graduations: 1,1)", "E point de coordonnées (1,1) dans le repère R",
			"ab abscisse de B dans le repère R", "Objet dessinable R, particularités: bleu, dessiné");
		GeoPlanJVecteur w = (GeoPlanJVecteur) h.objet("vec(w)");
		// 2(2,1) - (1,2) = (3,0), stored in pixels.
		assertEquals(120, w.x, 1e-9);
		assertEquals(0, w.y, 1e-9);
		assertEquals(4, PointsDroitesCerclesTest.valeur(h, "s"), 1e-9);
		assertEquals(4, PointsDroitesCerclesTest.valeur(h, "p"), 1e-9);
		assertEquals(40 * Math.sqrt(5), PointsDroitesCerclesTest.valeur(h, "n"), 1e-9);
		// E = A + u + v = (1,0) + (2,1) + (1,2) = (4,3).
		en(h, "E", 4, 3);
		assertEquals(1, PointsDroitesCerclesTest.valeur(h, "ab"), 1e-9);
		// Pixel (420,160) is B = A + u, which lies on the first axis.
		assertEquals(0x0000ff, h.pixel(420, 160), "axe (A, u) de R");
		String s = Hote.sortie(() -> h.applet.keyTyped(new java.awt.event.KeyEvent(h.applet, java.awt.event.KeyEvent.KEY_TYPED, 0, 0, 0, 'l')));
		assertTrue(s.contains("vecteur vec(w) : 120.0, 0.0"), s);
		// The columns are u = (80,-40) and v = (40,-80) in pixels, with y flipped, followed by the
		// origin A at (340,200).
		assertTrue(s.contains("R :\n80.0 40.0 340.0\n-40.0 -80.0 200.0"), s);
		h.ferme();
	}

	@Test
	void unRepereAVecteursColineairesEstHorsService() throws Exception {
		// v = 2u, so the two vectors cannot span a frame.
		Hote h = figure("vec(u)=vec(O,A)", "vec(v)=2*vec(u)", "R repère (O,vec(u),vec(v)) (graduations: 1,1)");
		assertTrue(h.objet("R").HS);
		h.ferme();
	}
}
