/*
 * Checks constructions by reading the pixel coordinates and values of named objects; with
 * Hote.figure, the unit point (x,y) lies at pixel (300+40x, 200-40y). Besides the fixed figures,
 * tests drag points, press arrows and the t and c keys, make constructions impossible and back
 * again, and send malformed lines through executeLigne. Objects out of service carry the HS flag,
 * which the point helper rejects.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import org.junit.jupiter.api.Test;

/** Points, lines, circles, arcs, half-planes and numbers; Roxy: 40 pixels a unit, origin (300,200). */
class PointsDroitesCerclesTest {
	/**
	 * A(0,0), B(4,0) and C(0,3) land at (300,200), (460,200) and (300,80): a right angle at A with
	 * sides 3, 4 and 5. Tests extend it by replacing "_Fin" with extra lines followed by Fin.
	 */
	static final String TRIANGLE = Hote.figure("A point libre", "Objet libre A, paramètres: 0, 0", "B point libre",
		"Objet libre B, paramètres: 4, 0", "C point libre", "Objet libre C, paramètres: 0, 3", "Segment AB", "Droite BC", "Segment CA");

	/**
	 * Casts to GeoPlanJPoint, then requires that the point is not HS and sits within 1e-6 pixel of
	 * (x,y).
	 */
	static void point(Hote h, String nom, double x, double y) {
		GeoPlanJPoint p = (GeoPlanJPoint) h.objet(nom);
		assertFalse(p.HS, nom + " HS");
		assertEquals(x, p.x, 1e-6, nom + ".x");
		assertEquals(y, p.y, 1e-6, nom + ".y");
	}

	static double valeur(Hote h, String nom) {
		return ((GeoPlanJNombre) h.objet(nom)).valeur;
	}

	@Test
	void glisserUnSommetEntraineLesMilieux() throws Exception {
		Hote h = new Hote("fichier=figures/exemple1/milieux.g2w");
		assertEquals("Figure finie", h.applet.tagEnCours);
		GeoPlanJPoint a = (GeoPlanJPoint) h.objet("A");
		h.glisse((int) Math.round(a.x), (int) Math.round(a.y), 200, 300, false);
		h.image();
		point(h, "A", 200, 300);
		GeoPlanJPoint b = (GeoPlanJPoint) h.objet("B");
		point(h, "I", (200 + b.x) / 2, (300 + b.y) / 2);
		h.ferme();
	}

	@Test
	void unPointSurUnSegmentOuUnCercleYReste() throws Exception {
		Hote h = new Hote(Hote.figure("A point libre", "B point libre", "Objet libre B, paramètres: 4, 0", "Segment AB",
			"P point libre sur le segment AB", "Objet libre P, paramètre: 0.25", "c cercle de centre A passant par B",
			"Q point libre sur le cercle c", "Objet libre Q, paramètre: 1.5707963267948966",
			"G point sur le cercle c, angle /ox: 90 (degré) (unité de longueur Uoxy)", "F point à abscisse entière sur AB",
			"Objet libre F, paramètre: 0.6"));
		// P at parameter 0.25 on AB, 4 units long, is (1,0), pixel (340,200). Q at parameter pi/2
		// on the 4-unit circle about A is (0,4), pixel (300,40), the same as G at 90 degrees. F at
		// parameter 0.6 is expected at (460,200).
		point(h, "P", 340, 200);
		point(h, "Q", 300, 40);
		point(h, "G", 300, 40);
		point(h, "F", 460, 200);
		// Dragging P to (400,150) keeps it on AB at (400,200), so its parameter becomes 100/160 =
		// 0.625. Q dragged toward (400,100) stays on the 160-pixel circle along direction
		// (100,-100), hence q.y-200 = -(q.x-300).
		h.glisse(340, 200, 400, 150, false);
		h.glisse(300, 40, 400, 100, false);
		h.image();
		point(h, "P", 400, 200);
		assertEquals(0.625, ((GeoPlanJNombre) h.objet("P").antecedents[1]).valeur, 1e-9, "paramètre de P");
		GeoPlanJPoint q = (GeoPlanJPoint) h.objet("Q");
		assertEquals(160, Math.hypot(q.x - 300, q.y - 200), 1e-6);
		assertEquals(q.y - 200, -(q.x - 300), 1e-6, "Q sur la demi-droite vers (400,100)");
		h.ferme();
	}

	@Test
	void lesFlechesDeplacentLObjetLibreActif() throws Exception {
		Hote h = new Hote(Hote.figure("A point libre", "Objet libre A, paramètres: 1, 1"));
		// A starts at (340,160): right then up moves it to (345,155), 5 pixels each. For the free
		// real k, up adds 1, from 2 to 3.
		h.flèche(KeyEvent.VK_RIGHT);
		h.image();
		h.flèche(KeyEvent.VK_UP);
		h.image();
		point(h, "A", 345, 155);
		Hote n = new Hote(Hote.figure("k réel libre", "Objet libre k, valeur: 2"));
		n.flèche(KeyEvent.VK_UP);
		assertEquals(3, valeur(n, "k"), 1e-9);
		h.ferme();
		n.ferme();
	}

	@Test
	void laToucheTGardeLaTraceEtLEfface() throws Exception {
		Hote h = new Hote(Hote.figure("M point libre", "Objet libre M, paramètres: 1, 1",
			"Objet dessinable M, particularités: rouge, marque épaisse", "c cercle de centre M et de rayon 2 (unité Uoxy)",
			"N point libre", "Objet libre N, paramètres: -4, -4", "Objet dessinable N, particularités: bleu, dessiné",
			"Objet dessinable c, particularités: vert, dessiné", "Sélection pour trace: M, c", "P point libre",
			"Objet libre P, paramètres: -4, 4", "Objet dessinable P, particularités: vert, marque non dessinée"));
		// c is centred at M (340,160) with an 80-pixel radius, so (420,160) is on it. P at (-4,4),
		// pixel (140,40), has no marker, but green pixels of its name must appear in x 144 to 151,
		// y 26 to 36.
		assertEquals(0x00ff00, h.pixel(420, 160), "le cercle sélectionné garde sa couleur sans trace");
		assertEquals(0xffffff, h.pixel(140, 40), "marque de P non dessinée");
		java.awt.image.BufferedImage im = h.image();
		boolean nom = false;
		for (int x = 144; x < 152; x++) for (int y = 26; y < 37; y++) nom |= (im.getRGB(x, y) & 0xffffff) == 0x00ff00;
		assertTrue(nom, "le nom de P reste");
		// The first t turns the trace on; M is dragged from (340,160) to (400,100), leaving red at
		// the old spot. The second t clears it, and M stays red at its new place.
		h.touche('t');
		h.image();
		h.glisse(340, 160, 400, 100, false);
		h.image();
		assertEquals(0xff0000, h.pixel(340, 160), "trace de M");
		h.touche('t');
		h.image();
		assertEquals(0xffffff, h.pixel(340, 160), "trace effacée");
		assertEquals(0xff0000, h.pixel(400, 100));
		h.ferme();
	}

	@Test
	void intersectionsEtCentres() throws Exception {
		Hote h = new Hote(TRIANGLE.replace("_Fin", "_H orthocentre du triangle ABC_O centre du cercle circonscrit au triangle ABC"
			+ "_J centre du cercle inscrit dans le triangle ABC_G centre de gravité du triangle ABC_cd cercle de diamètre AB"
			+ "_cc cercle circonscrit au triangle ABC_ci cercle inscrit dans le triangle ABC"
			+ "_E point d'intersection 1 de la droite BC et du cercle cd_F point d'intersection 2 de la droite BC et du cercle cd"
			+ "_K point d'intersection 1 des cercles cc et cd_L point d'intersection 2 des cercles cc et cd"
			+ "_Droite AJ_M point d'intersection des droites AJ et BC_I milieu du segment BC_Q centre du cercle cc_Fin"));
		// In the right triangle, the orthocentre is A and the circumcentre is the midpoint of BC,
		// (2,1.5) = (380,140). The inradius (3+4-5)/2 = 1 puts J at (1,1) = (340,160); G is
		// (4/3,1).
		point(h, "H", 300, 200);
		point(h, "O", 380, 140);
		point(h, "J", 340, 160);
		point(h, "G", 300 + 160 / 3.0, 200 - 40);
		// The circle on AB meets BC at B and at the foot of the altitude from A, (1.44,1.92); the
		// circles cc and cd meet at B and A. The bisector y=x meets 3x+4y=12 at x = 12/7.
		point(h, "E", 300 + 1.44 * 40, 200 - 1.92 * 40);
		point(h, "F", 460, 200);
		point(h, "K", 460, 200);
		point(h, "L", 300, 200);
		point(h, "M", 300 + 40 * 12 / 7.0, 200 - 40 * 12 / 7.0);
		point(h, "I", 380, 140);
		point(h, "Q", 380, 140);
		// The circumradius is 2.5 units, or 100 pixels; the inradius is 1 unit, or 40 pixels.
		assertEquals(100, ((GeoPlanJCercle) h.objet("cc")).R, 1e-6);
		assertEquals(40, ((GeoPlanJCercle) h.objet("ci")).R, 1e-6);
		h.ferme();
	}

	@Test
	void droitesParConstructionEtParEquation() throws Exception {
		Hote h = new Hote(TRIANGLE.replace("_Fin", "_d droite d'équation Y=2X (repère Roxy)_e droite d'équation 2X+3Y=6 (repère Roxy)"
			+ "_med médiatrice du segment AB_bis bissectrice de l'angle BAC_per droite perpendiculaire à BC passant par A"
			+ "_pente droite passant par C et de coefficient directeur 2 (repère Roxy)_T sur demi-droite AB, distance à l'origine 2 (unité Uoxy)"
			+ "_R point d'abscisse 0.5 dans le repère AB_S point de coordonnées (1,2) dans le repère Roxy_Or origine du repère Roxy_Fin"));
		GeoPlanJDroite d = (GeoPlanJDroite) h.objet("d"), e = (GeoPlanJDroite) h.objet("e");
		// Each line is checked at its two stored pixel points, converted back to units with origin
		// (300,200) and 40 pixels a unit.
		for (double[] p : new double[][] {{d.x0, d.y0}, {d.x1, d.y1}})
			assertEquals(2 * (p[0] - 300) / 40, (200 - p[1]) / 40, 1e-6, "Y=2X");
		for (double[] p : new double[][] {{e.x0, e.y0}, {e.x1, e.y1}})
			assertEquals(6, 2 * (p[0] - 300) / 40 + 3 * (200 - p[1]) / 40, 1e-6, "2X+3Y=6");
		GeoPlanJDroite med = (GeoPlanJDroite) h.objet("med"), bis = (GeoPlanJDroite) h.objet("bis"), per = (GeoPlanJDroite) h.objet("per");
		// The perpendicular bisector of AB is x = 2, pixel 380. The bisector of BAC has direction
		// (1,1), which is dy = -dx in pixels. The perpendicular to BC is orthogonal to BC's pixel
		// vector (-160,-120).
		assertEquals(380, med.x0, 1e-6);
		assertEquals(380, med.x1, 1e-6);
		assertEquals(-(bis.x1 - bis.x0), bis.y1 - bis.y0, 1e-6);
		assertEquals(0, (per.x1 - per.x0) * 160 + (per.y1 - per.y0) * 120, 1e-6);
		GeoPlanJDroite pente = (GeoPlanJDroite) h.objet("pente");
		// A slope of 2 becomes dy = -2dx in pixels. T is 2 units from A along AB; R, at abscissa
		// 0.5 in frame AB, is the midpoint of AB; S (1,2) lands at (340,120).
		assertEquals(-2 * (pente.x1 - pente.x0), pente.y1 - pente.y0, 1e-6);
		point(h, "T", 380, 200);
		point(h, "R", 380, 200);
		point(h, "S", 340, 120);
		point(h, "Or", 300, 200);
		h.ferme();
	}

	@Test
	void nombres() throws Exception {
		Hote h = new Hote(TRIANGLE.replace("_Fin", "_l longueur du segment AB (unité de longueur Uoxy)"
			+ "_di distance du point C à la droite AB (unité de longueur Uoxy)_cc cercle circonscrit au triangle ABC_r rayon de cc (unité de longueur Uoxy)"
			+ "_an mesure de l'angle géométrique BAC en degré_na mesure de l'angle géométrique CAB en degré_rr=r+1"
			+ "_ai aire du triangle ABC (unité de longueur Uoxy)"
			+ "_co coefficient directeur de la droite BC (repère Roxy)_ab abscisse de B dans le repère Roxy_or ordonnée de C (repère Roxy)"
			+ "_m=min(AB,2)_x=max(AB,AC)+1_t=µ(AB<5)_u=2^3-1_k=dist(B,C)/AC_Fin"));
		// The expected values are: AB = 4, distance from C to AB = 3, circumradius 2.5, both
		// angles 90, rr = 3.5, area 6, slope of BC -3/4, B's abscissa 4, C's ordinate 3, min(4,2)
		// = 2, max(4,3)+1 = 5, mu(4<5) = 1, 2^3-1 = 7, 5/3.
		double[][] attendu = {{4, 3, 2.5, 90, 90, 3.5, 6, -0.75, 4, 3, 2, 5, 1, 7, 5 / 3.0}};
		String[] noms = {"l", "di", "r", "an", "na", "rr", "ai", "co", "ab", "or", "m", "x", "t", "u", "k"};
		for (int i = 0; i < noms.length; i++) assertEquals(attendu[0][i], valeur(h, noms[i]), 1e-9, noms[i]);
		h.ferme();
	}

	@Test
	void uneExpressionMalFormeeEstUneErreurAnnoncee() throws Exception {
		Hote h = new Hote(TRIANGLE);
		// Each malformed line must print its expected message, and the captured output must not
		// contain the word Exception.
		String[][] cas = {{"vec(u)=vec(A,B", "vec( sans parenthèse fermante"}, {"d=dist(A,B", "dist( sans parenthèse fermante"},
			{"z=()+1", "Erreur dans l'expression : ()+1"}, {"z=2+A+1", "Erreur dans l'expression : 2+A+1"}, {"t=µ(2)", "µ sans comparaison"}};
		for (String[] c : cas) {
			String s = Hote.sortie(() -> h.applet.executeLigne(c[0]));
			assertTrue(s.contains(c[1]) && !s.contains("Exception"), s);
		}
		h.ferme();
	}

	@Test
	void uneConstructionImpossibleEstHorsServiceEtRevient() throws Exception {
		Hote h = new Hote(Hote.figure("A point libre", "B point libre", "Objet libre B, paramètres: 1, 0", "Droite AB",
			"C point libre", "Objet libre C, paramètres: 0, 1", "D point libre", "Objet libre D, paramètres: 1, 1", "Droite CD",
			"M point d'intersection des droites AB et CD", "c cercle de centre C passant par D",
			"E point d'intersection 1 de la droite AB et du cercle c", "h demi-plan ouvert limité par la droite AB et contenant C"));
		h.image();
		// AB lies on y=0 and CD on y=1, so M has no intersection. The circle about C(0,1) through
		// D(1,1) has radius 1 and touches AB at the origin, so E exists.
		assertTrue(h.objet("M").HS, "droites parallèles");
		assertFalse(h.objet("E").HS, "tangente");
		// C is at pixel (300,160). Raised to (0,1.5), its radius to D is sqrt(1.25), about 1.118,
		// less than 1.5, so the circle misses AB.
		h.glisse(300, 160, 300, 140, false);
		h.image();
		assertTrue(h.objet("E").HS, "le cercle ne coupe plus la droite");
		// C moved to (320,200) lies on AB, so the half-plane is HS; at (320,240) C is below AB,
		// and the second polygon vertex is the corner (600,400).
		h.glisse(300, 140, 320, 200, false);
		h.image();
		assertTrue(h.objet("h").HS, "C sur la droite");
		h.glisse(320, 200, 320, 240, false);
		h.image();
		assertFalse(h.objet("h").HS);
		assertArrayEquals(new int[] {600, 400}, new int[] {((GeoPlanJDemiPlan) h.objet("h")).x[1], ((GeoPlanJDemiPlan) h.objet("h")).y[1]}, "sous la droite");
		h.ferme();
	}

	@Test
	void laToucheCMontreLeVisageEtChangerNomDuFichierEtudieMilieux() throws Exception {
		Hote h = new Hote();
		// The c key loads the face figure: circle c is 160 pixels and the left eye is blue at
		// (240,140). changerNomDuFichier, run on the event thread, loads a figure that has KI and
		// no N1N2.
		h.touche('c');
		h.image();
		assertEquals("Figure finie", h.applet.tagEnCours);
		assertEquals(160, ((GeoPlanJCercle) h.objet("c")).R, 1e-6);
		assertEquals(0x0000ff, h.pixel(240, 140), "oeil gauche");
		java.awt.EventQueue.invokeAndWait(h.applet::changerNomDuFichier);
		h.image();
		assertNotNull(h.objet("KI"));
		assertNull(h.objet("N1N2"));
		h.ferme();
	}
}
