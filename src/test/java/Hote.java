/*
 * Hosts one GeoPlanJ applet for a test: it turns "name=value" strings into an AppletStub, puts the
 * applet in a Frame at 600x400, calls init, and waits for the offscreen image. Tests then call
 * paint and the key and mouse handlers on the AWT event thread, read pixels from a fresh
 * BufferedImage, and finish with ferme, which stops the applet and disposes the frame. Static
 * helpers catch System.out and build figure texts.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** The host's part for the tests: an AppletStub with the given parameters, a 600x400 frame. */
class Hote {
	/**
	 * The test classes' code-source location serves as both document base and code base, so
	 * relative paths such as figures/... resolve against it.
	 */
	static final URL CODE_BASE = GeoPlanJ.class.getProtectionDomain().getCodeSource().getLocation();
	final GeoPlanJ applet = new GeoPlanJ();
	final Frame cadre = new Frame();

	Hote(String... parametres) throws Exception {
		Map<String, String> p = new HashMap<>();
		// Each string is split at its first '=', so a value may hold more '='. A later parameter
		// with the same name replaces an earlier one, and a string without '=' makes substring
		// throw.
		for (String s : parametres) p.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
		// The proxy answers getImage by loading through the default Toolkit; every other
		// AppletContext method returns null.
		AppletContext contexte = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {AppletContext.class},
			(proxy, m, a) -> "getImage".equals(m.getName()) ? Toolkit.getDefaultToolkit().getImage((URL) a[0]) : null);
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return CODE_BASE; }
			public URL getCodeBase() { return CODE_BASE; }
			public String getParameter(String nom) { return p.get(nom); }
			public AppletContext getAppletContext() { return contexte; }
			public void appletResize(int l, int h) { }
		});
		applet.setPreferredSize(new Dimension(600, 400));
		cadre.add(applet);
		applet.init();
		cadre.pack();
		cadre.setVisible(true);
		// Polls up to 200 times every 20 ms, about 4 seconds, until offgraph exists and largeur
		// reaches 600, then carries on whether or not both hold.
		for (int i = 0; i < 200 && (applet.figure.offgraph == null || applet.largeur != 600); i++) Thread.sleep(20);
		// Painting once here means that, when the constructor returns, the figure has already been
		// computed in the calibrated Roxy.
		image(); // the first paint computes the figure in the calibrated Roxy
	}

	void ferme() {
		applet.stop();
		cadre.dispose();
	}

	/** What paint shows, as a 600x400 picture. */
	BufferedImage image() throws Exception {
		BufferedImage im = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		// paint runs through invokeAndWait, so it cannot overlap handlers on the event thread;
		// each call paints into a new image.
		EventQueue.invokeAndWait(() -> applet.paint(im.getGraphics()));
		return im;
	}

	int pixel(int x, int y) throws Exception {
		// The mask drops the alpha byte so results compare with 0xRRGGBB constants.
		return image().getRGB(x, y) & 0xffffff;
	}

	void touche(char c) throws Exception {
		// A KEY_TYPED event carries its character with VK_UNDEFINED as the key code.
		EventQueue.invokeAndWait(() -> applet.keyTyped(new KeyEvent(applet, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c)));
	}

	void flèche(int code) throws Exception {
		// A KEY_PRESSED event carries the key code, such as an arrow, with CHAR_UNDEFINED as the
		// character.
		EventQueue.invokeAndWait(() -> applet.keyPressed(new KeyEvent(applet, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Presses at (x0,y0), drags to (x1,y1) and releases, with the left (or right) button. */
	void glisse(int x0, int y0, int x1, int y1, boolean droit) throws Exception {
		// BUTTON3_MASK is the right button. The applet sees one drag step, a single jump from
		// (x0,y0) to (x1,y1).
		int b = droit ? InputEvent.BUTTON3_MASK : InputEvent.BUTTON1_MASK;
		EventQueue.invokeAndWait(() -> {
			applet.mousePressed(new MouseEvent(applet, MouseEvent.MOUSE_PRESSED, 0, b, x0, y0, 1, false));
			applet.mouseDragged(new MouseEvent(applet, MouseEvent.MOUSE_DRAGGED, 0, b, x1, y1, 1, false));
			applet.mouseReleased(new MouseEvent(applet, MouseEvent.MOUSE_RELEASED, 0, b, x1, y1, 1, false));
		});
	}

	GeoPlanJObjet objet(String nom) {
		return applet.figure.objetNomme(nom);
	}

	static String sortie(Runnable r) {
		PrintStream avant = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The capture stream flushes automatically, and the finally block puts System.out back
		// even if r throws.
		System.setOut(new PrintStream(b, true));
		try { r.run(); } finally { System.setOut(avant); }
		return b.toString();
	}

	/** A figure text for the textedelafigure parameter. */
	static String figure(String... lignes) {
		// The Roxy line Xmin -5, Xmax 5, Ymax 5 is the frame the tests read as 40 pixels a unit
		// with the origin at (300,200); '_' separates the lines of the parameter.
		return "textedelafigure=Figure Géoplan_Numéro de version: 2_Position de Roxy: Xmin: -5, Xmax: 5, Ymax: 5_"
			+ String.join("_", lignes) + "_Fin de la figure";
	}
}
