/*
 * Checks function graphs, loci, sequences, sheets and expression evaluation in figures built by
 * Hote.figure, where the unit point (x,y) lies at pixel (300+40x, 200-40y). Objects are fetched by
 * name, and numbers are read through the helpers of PointsDroitesCerclesTest. Pixel checks call
 * Hote.pixel, which repaints first.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Functions, curves, loci, sheets and sequences; Roxy: 40 pixels a unit, origin (300,200). */
class FonctionsTest {
	/**
	 * Reads the valeur field, so the named object must be a GeoPlanJNombre.
	 */
	static double valeur(Hote h, String nom) {
		return PointsDroitesCerclesTest.valeur(h, nom);
	}

	@Test
	void leGrapheDUneFonctionEstDessine() throws Exception {
		Hote h = new Hote(Hote.figure("f fonction:x|->x*x-1", "G graphe de f sur [-2,2] (41 points, repère Roxy)",
			"Objet dessinable G, particularités: rouge, dessiné"));
		// On x*x-1, the point (1,0) maps to (340,200) and (2,3) to (380,80); (340,120) is (1,2),
		// which is off the curve.
		assertEquals(0xff0000, h.pixel(340, 200), "(1, 0)");
		assertEquals(0xff0000, h.pixel(380, 80), "(2, 3)");
		assertEquals(0xffffff, h.pixel(340, 120));
		h.ferme();
	}

	@Test
	void leLieuDuMilieuSuitSonPiloteSurUnCercle() throws Exception {
		Hote h = new Hote(Hote.figure("C point libre", "P point libre", "Objet libre P, paramètres: 2, 0",
			"c cercle de centre C passant par P", "M point libre sur le cercle c", "Q point libre", "Objet libre Q, paramètres: 4, 0",
			"Segment MQ", "I milieu du segment MQ", "L lieu du point I, pilote M (60 points)", "L2 lieu du point I, pilote M (60.5 points)"));
		GeoPlanJGraphe l = (GeoPlanJGraphe) h.objet("L");
		assertEquals(60, l.points.length);
		// A point count of 60.5 is stored as 60.
		assertEquals(60, ((GeoPlanJGraphe) h.objet("L2")).nombreDePoints, 1e-12, "un nombre de points non entier");
		for (double[] p : l.points) assertEquals(40, Math.hypot(p[0] - 380, p[1] - 200), 1e-6);
		PointsDroitesCerclesTest.point(h, "I", 420, 200);
		h.ferme();
	}

	@Test
	void lesTermesDUneSuite() throws Exception {
		Hote h = new Hote(Hote.figure("u suite définie à partir de 0 par u(n)=u(n-1)/2+1 et le premier terme 4",
			"v suite définie à partir de 1 par v(n)=v(n-1)+v(n-2) et les premiers termes 1 et 1",
			"w suite définie à partir de 0 par w(n)=n*n", "a=u(3)", "b=v(6)", "c=w(5)", "d=v(0)", "e=u(2.6)",
			"gs graphe de la suite u sur [0,5] (repère Roxy)", "Objet dessinable gs, particularités: bleu, dessiné"));
		// u: 4, 3, 2.5, 2.25, so u(3) = 2.25; v from index 1: 1, 1, 2, 3, 5, 8, so v(6) = 8; w(5)
		// = 25. v(0) lies before the start index, so d is HS; u(2.6) gives u(3), so the index is
		// rounded to the nearest integer.
		assertEquals(2.25, valeur(h, "a"), 1e-12);
		assertEquals(8, valeur(h, "b"), 1e-12);
		assertEquals(25, valeur(h, "c"), 1e-12);
		assertTrue(h.objet("d").HS, "avant l'indice de départ");
		assertEquals(2.25, valeur(h, "e"), 1e-12, "indice arrondi");
		// The graph of u on [0,5] has 6 points; u(0) = 4 lands at pixel y 200 - 160 = 40.
		assertEquals(6, ((GeoPlanJGraphe) h.objet("gs")).nombreDePoints, 1e-12);
		assertEquals(0x0000ff, h.pixel(300, 40), "u(0) = 4");
		h.ferme();
	}

	@Test
	void uneNappeEstDessinee() throws Exception {
		Hote h = new Hote(Hote.figure("h fonction:(x,y)|->x", "np nappe de h (50 points, repère Roxy)",
			"Objet dessinable np, particularités: points non liés", "np2 nappe de h (50.5 points, repère Roxy)",
			"Objet dessinable np2, particularités: points non liés"));
		// Since h(x,y)=x, the colour runs from blue at the smallest value on the left edge to red
		// at the largest on the right edge.
		int gauche = h.pixel(5, 200), droite = h.pixel(595, 200);
		assertEquals(0x0000ff, gauche, "bleu à gauche, le minimum");
		assertTrue((droite >> 16) > 0xf0 && (droite & 0xff) < 0x10, "rouge à droite, le maximum");
		h.ferme();
	}

	@Test
	void lesTemporairesSontCalculesDansLOrdreEtRendus() throws Exception {
		Hote h = new Hote(Hote.figure("f fonction:x|->(x+1)*(x+1)", "g fonction:t|->f(t)+f(2*t)", "x réel libre", "Objet libre x, valeur: 5",
			"k=x+1", "a=f(3)", "b=g(1)", "c=cos(0)+ln(exp(2))+rac(16)+abs(-3)+int(2.7)+log(100)+tan(0)+sin(0)", "e=cotan(pi/4)"));
		// f(3) = 16 and g(1) = f(1)+f(2) = 4+9. In c: 1 + 2 + 4 + 3 + 2 (int of 2.7) + 2 (log of
		// 100) + 0 + 0 = 14; cotan(pi/4) = 1.
		assertEquals(16, valeur(h, "a"), 1e-12);
		assertEquals(4 + 9, valeur(h, "b"), 1e-12);
		assertEquals(14, valeur(h, "c"), 1e-12);
		assertEquals(1, valeur(h, "e"), 1e-12);
		// The free real x has the same name as the variable of f, but after f and g are evaluated
		// it is 5 again, so k = 6.
		assertEquals(5, valeur(h, "x"), 1e-12, "la variable partagée retrouve sa valeur");
		assertEquals(6, valeur(h, "k"), 1e-12);
		GeoPlanJFonction f = (GeoPlanJFonction) h.objet("f");
		// f keeps its temporaries in order: two (x+1) nodes, then their product, which is the same
		// object as the one found under the name "(x+1)*(x+1)".
		assertEquals(3, f.antecedentsTemporaires.length, "les deux (x+1), puis leur produit");
		assertSame(h.objet("(x+1)*(x+1)"), f.antecedentsTemporaires[f.antecedentsTemporaires.length - 1]);
		h.ferme();
	}

	@Test
	void uneFonctionDeDeuxVariables() throws Exception {
		Hote h = new Hote(Hote.figure("h fonction:(x,y)|->x*y+x", "a=h(2,3)", "b=h(3,2)"));
		// h(2,3) = 6+2 and h(3,2) = 6+3, so arguments are bound in declared order.
		assertEquals(8, valeur(h, "a"), 1e-12);
		assertEquals(9, valeur(h, "b"), 1e-12);
		h.ferme();
	}
}
