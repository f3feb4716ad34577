import java.awt.MenuItem;
import java.awt.PopupMenu;

//menu surgissant de l'applet (double clic) : ses actions vont à l'applet
class GeoPlanJMenuSurgissant {
	GeoPlanJMenuSurgissant(PopupMenu menu, GeoPlanJ applet) {
		MenuItem item = new MenuItem("Point libre dans le plan");
		// The applet is the listener, so choosing the item reaches its actionPerformed.
		item.addActionListener(applet);
		menu.add(item);
	}
}
