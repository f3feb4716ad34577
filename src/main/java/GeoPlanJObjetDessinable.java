import java.awt.Color;

//objet qui peut être dessiné : épaisseur 0 tant qu'aucune ligne "Objet dessinable" ne le montre
abstract class GeoPlanJObjetDessinable extends GeoPlanJObjet {
	int numeroEcran;//0 la figure, 1 la zone des affichages, 2 le tampon des traces
	Color couleur;
	/**
	 * 0 hidden, 1 drawn, 2 thick, 3 filled (polygons only).
	 */
	int epaisseur;

	abstract void particularite(String particularite);

	void particularitesParDefaut() {
		couleur = Color.black;
		epaisseur = 1;
	}
}
