/*
 * Stand-in host: it does the part of a browser's Java applet plug-in (or an applet viewer), which no
 * browser here has. It creates GeoPlanJ, hands it its parameters and code base through an
 * AppletStub and AppletContext, puts it in a Frame, calls init() then start(), and exits when the
 * window closes.
 * Run: java -cp target/classes stubs/HoteApplet.java [width=600] [height=400] [name=value ...]
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HoteApplet implements AppletStub, AppletContext {
	final Map<String, String> parametres = new HashMap<>();
	final Map<String, InputStream> flux = new HashMap<>();
	URL codeBase;
	Applet applet;

	public static void main(String[] args) throws Exception {
		HoteApplet hote = new HoteApplet();
		for (String a : args) {
			int i = a.indexOf('=');
			if (i > 0) hote.parametres.put(a.substring(0, i), a.substring(i + 1));
		}
		// the code base is the folder, or the jar root, that GeoPlanJ.class comes from
		URL u = GeoPlanJ.class.getProtectionDomain().getCodeSource().getLocation();
		hote.codeBase = u.getPath().endsWith(".jar") ? new URL("jar:" + u + "!/") : u;
		GeoPlanJ applet = new GeoPlanJ();
		hote.applet = applet;
		applet.setStub(hote);
		applet.setPreferredSize(new Dimension(Integer.parseInt(hote.parametres.getOrDefault("width", "600")),
			Integer.parseInt(hote.parametres.getOrDefault("height", "400"))));
		Frame cadre = new Frame("GeoPlanJ");
		cadre.add(applet);
		cadre.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		cadre.pack();
		cadre.setVisible(true);
		applet.start();
	}

	/**
	 * Always true, unlike a browser plug-in, where isActive is true only between start() and
	 * stop().
	 */
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String nom) { return parametres.get(nom); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int largeur, int hauteur) { applet.setSize(largeur, hauteur); }

	/**
	 * Always null, where a browser plug-in returns a clip to play.
	 */
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String nom) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
	public void showDocument(URL url) { System.out.println("document demandé : " + url); }
	public void showDocument(URL url, String cible) { showDocument(url); }
	public void showStatus(String etat) { System.out.println(etat); }
	public void setStream(String cle, InputStream f) { flux.put(cle, f); }
	public InputStream getStream(String cle) { return flux.get(cle); }
	public Iterator<String> getStreamKeys() { return flux.keySet().iterator(); }
}
