/*
 * Builds a geometry figure from a text description and draws it, as an applet. The text comes from
 * a file fetched relative to the code base, from a parameter string, or from a built-in default.
 * init picks the background colour, then executeTexteDeLaFigure studies the text line by line into
 * a GeoPlanJFigure, through a GeoPlanJPhrases chosen from the version line. After that, init
 * registers the listeners and the popup. The animation thread stamps the figure's time value and
 * repaints roughly every 10 ms. Resizing recomputes the scale and rebuilds three off-screen
 * buffers, which paint composites only once tagEnCours reads "Figure finie".
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.net.URL;
import java.util.StringTokenizer;

public class GeoPlanJ extends Applet implements Runnable, MouseListener, MouseMotionListener, ActionListener, KeyListener, ComponentListener
	{

	/**
	 * Thread currently running run(). Being volatile, the null written by stop() is seen by the
	 * loop, which exits once this no longer equals itself.
	 */
	volatile Thread animation;
	int h,m,s,ms;
	/**
	 * Extra buffers beyond the three fixed ones: the buffer arrays are sized nbCadres+3, and only
	 * slots 0 to 2 are filled here.
	 */
	int nbCadres=0;

	int longueur;
	/**
	 * Applet size in pixels, set by calibreLaFigure. A zero width tells executeTexteDeLaFigure the
	 * size is not yet known, so it leaves calibration to the first resize or show event.
	 */
	int largeur;
	int hauteur;
	/**
	 * Size of one background tile. It stays 0 until the image is known to be loaded, so it doubles
	 * as the "tile size cached" flag in run and refaitImageDuFond.
	 */
	int largeurDuFond=0,hauteurDuFond=0;
	GeoPlanJFigure figure;
	Color couleurDeFond;
	GeoPlanJPhrases gpPhrases;
	/**
	 * Last mouse position, modifier mask and click count. During a drag, sourisx and sourisy are
	 * moved along so that each event yields only the delta since the previous one.
	 */
	int sourisx,sourisy,sourisbouton,compteclick;
	/**
	 * True only between a press on the display-bar separator and the release.
	 */
	boolean barreDesAffichagesAttrappee=false;
	/**
	 * Set only around the study in init, so that a paint in that window shows the loading message
	 * rather than the error message.
	 */
	boolean etudeDeLaFigureEnCours=false;
	Font font;
	/**
	 * Colour of the "Version" caption, stepped once per finished paint.
	 */
	int rgbR=0,rgbG=0,rgbB=0;
	PopupMenu popup;
	/**
	 * Object being dragged: the frame (type 4), a free point (type 0), or null.
	 */
	GeoPlanJObjet grabObjet=null;
	Frame ff= new Frame();
	
	/**
	 * Lines of the figure text, grown one element at a time by both loaders.
	 */
	String[] texteDeLaFigure = new String[0];
	/**
	 * Used when neither "fichier" nor "textedelafigure" is given: a header, a version line, the
	 * frame, one object, and an empty comment block.
	 */
	String[] texteParDefaut=new String[]{
		"Figure Géoplan",
		"Numéro de version: 2",
		"Position de Roxy: Xmin: -5, Xmax: 5, Ymax: 5",
		"Objet dessinable Roxy, particularités: rouge, dessiné",
		"Commentaire",
		"Fin de la figure",		
		};
	
	StreamTokenizer st;
	Reader lecteur;

	
	/**
	 * Tracks the background image under id 0. run blocks on it, and refaitImageDuFond polls it.
	 */
	MediaTracker tracker;
	Image fond;
	/**
	 * Study state: "Figure Geoplan" (unaccented, main body), "Commentaire", "Prototype : name" or
	 * "Figure finie". Only the last lets paint draw the figure.
	 */
	String tagEnCours;
	
	/**
	 * Lines of the comment block, each followed by "_".
	 */
	String commentaires="";
	
	/**
	 * Order matters: the colour is set before the study so that the figure copies it, and the
	 * listeners are added only after the figure exists.
	 */
	public void init()
		{	
		// "fichier" takes precedence over "textedelafigure", which takes precedence over
		// texteParDefaut.
		String a=getParameter("fichier");
		
		if (a!=null)
			{
			chargerFigure(a);
			}
		else
			{
			a=getParameter("textedelafigure");
			if (a!=null)
				{
				for (int i=0;i<25&&i<a.length();i++) System.out.println(a.charAt(i));
				// Spaces are not delimiters, so "Figure Géoplan_Numéro de version: 2" splits on
				// "_" into the two lines "Figure Géoplan" and "Numéro de version: 2".
				StringTokenizer st1=new StringTokenizer(a,"_\n\r\f");
				while (st1.hasMoreTokens())
					{
					String unMot=st1.nextToken();
					if (!"".equals(unMot))
						{
						// Each line is appended by copying into an array one element longer, which
						// keeps the lines in order.
						String[] tempo=new String[texteDeLaFigure.length+1];
						System.arraycopy(texteDeLaFigure,0,tempo,0,texteDeLaFigure.length);
						texteDeLaFigure=tempo;
						texteDeLaFigure[texteDeLaFigure.length-1]=unMot;
						}
					}
				}
			else
				{
				texteDeLaFigure=texteParDefaut;
				}
			}
			
		// "couleurDuFond" is a colour name. "BackColor" is a decimal packed RGB integer, so
		// "16711680" (0xFF0000) gives red, while a hex form such as "0xFF0000" fails parseInt and
		// falls back to white.
		a=getParameter("couleurDuFond");

			
		if (a==null)
			{
			a=getParameter("BackColor");
			if (a==null) couleurDeFond=Color.white;
			else
				{
				try
					{
					couleurDeFond=new Color(Integer.parseInt(a));
					}
				catch (Exception ee)
					{
					System.out.println("le paramètre \"BackColor\" n'est pas correct");
					couleurDeFond=Color.white;
					}
				}
			}
		else
			{
			// figure is only created in executeTexteDeLaFigure, which runs later in init: a new one
			// gives the colour names.
			couleurDeFond=new GeoPlanJFigure().couleurNommee(a);
			if (couleurDeFond==null) couleurDeFond=Color.white;
			}
			
		setBackground(couleurDeFond);	
	
		// paint reads this flag to tell a study still running from one that stopped early.
		etudeDeLaFigureEnCours=true;		
		executeTexteDeLaFigure();
		etudeDeLaFigureEnCours=false;
		// On failure, the figure buffer, if it exists yet, is cleared so that no partial drawing
		// stays on screen.
		if (!"Figure finie".equals(tagEnCours))
			{
			System.out.println("il y a eu une erreur dans l'étude de la figure");
			if (figure.offgraph!=null) figure.offgraph[0].clearRect(0,0,largeur,hauteur);
			repaint();
			}	
	
		// The tracker is created after the study, but it exists before start() runs run(), which
		// waits on it.
		tracker = new MediaTracker(this);

		// The background image path is relative to the code base and is registered under id 0, so
		// waitForAll in run covers it.
		a = getParameter("fond");
		if (a==null)  fond=null;
		else
			{
			fond = getImage(getCodeBase(),a); 
			tracker.addImage(fond,0);
			}		
			
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		addComponentListener(this);
		

	    // The popup is filled by GeoPlanJMenuSurgissant, which is given this applet, and is then
	    // attached so that mouseClicked can show it.
	    popup=new PopupMenu();
	    new GeoPlanJMenuSurgissant(popup,this);

	    add(popup);
		}
		
	/**
	 * chargerFigure only replaces the text. The study and the repaint are needed to rebuild the
	 * figure and the buffers from it.
	 */
	public void changerNomDuFichier()
		{
		chargerFigure("figures/exemple1/milieux.g2w");
		executeTexteDeLaFigure();
		repaint();
		}	

	/**
	 * Reads the file at the code base plus s as ISO-8859-1 and turns each line into one element of
	 * texteDeLaFigure.
	 */
	public void chargerFigure(String s)
		{
		System.out.println(getCodeBase()+s);
		// The previous text is dropped even if the load fails, in which case the text is left
		// empty, and the study shows the error screen.
		texteDeLaFigure=new String[0];
		try
			{
			InputStreamReader lecteurDuFichier=new InputStreamReader(
				new URL(getCodeBase(),s).openStream(),"8859_1");
				
			System.out.println("le fichier de la figure est ouvert");
			System.out.println(lecteurDuFichier.getEncoding());
			// Line ends fall below 0x20 and remain whitespace, while spaces and printable
			// characters up to 0xaf become word characters. So each text line normally arrives as
			// one TT_WORD with its leading blanks skipped, and any other token type is only
			// reported.
			st = new StreamTokenizer(
				new BufferedReader(
				lecteurDuFichier
				) 
				);
			st.eolIsSignificant(false);
			st.wordChars(0x20,0xaf);
			while (st.nextToken() != StreamTokenizer.TT_EOF) 
				{
				if (st.ttype==StreamTokenizer.TT_WORD)
					{
					String[] tempo=new String[texteDeLaFigure.length+1];
					System.arraycopy(texteDeLaFigure,0,tempo,0,texteDeLaFigure.length);
					texteDeLaFigure=tempo;
					texteDeLaFigure[texteDeLaFigure.length-1]=st.sval;
					}
				else
					{
					System.out.println("ce n'est pas un mot");
					System.out.println(st.ttype);
					}
				}
			lecteurDuFichier.close();
			}
		catch (Exception e3)
			{
			System.out.println("Erreur pendant le chargement de la figure : " + e3.getMessage());
			System.out.println("                                          : " + e3.toString());
			texteDeLaFigure=new String[0];
			}
		}		
		
	public void destroy()
		{
			
		}
		
	/**
	 * The loop waits for the background image, then refreshes the time value about every 10 ms. It
	 * ends as soon as stop() replaces animation, so at most one loop stays live per start().
	 */
	public void run()
		{
		try
			{ 
			tracker.waitForAll();
			} 
		catch (Exception e) 
			{
			System.out.println(e.getMessage());
			}
		// The background image has loaded: it is drawn into the background buffer, once. One that
		// failed to load leaves the background, and the trace in it, as they are.
		if ((fond!=null)&&(largeurDuFond==0)&&(figure.offgraph!=null)&&(!tracker.isErrorAny())) refaitImageDuFond();
			
		// The thread's identity is captured so that the loop ends when stop() nulls animation, or
		// when a later start() replaces it.
		Thread courante=Thread.currentThread();

		while (animation==courante)
			{
			try
				{ 
				Thread.sleep(10);
				} 
			catch (Exception e) 
				{
				System.out.println(e.getMessage());
				}
			// The time value is in seconds since the epoch, with a millisecond fraction: 1500 ms
			// past a second gives x.5.
			figure.time.valeur=System.currentTimeMillis()/1000.0;

			repaint();
			}
		}
	/**
	 * Each call starts a fresh thread. A previous one ends at its next check, because animation no
	 * longer refers to it.
	 */
	public void start()
		{
		animation=new Thread(this);
		animation.start();
		}
	public void stop()
		{
		animation=null;
		}


	public void mouseClicked(MouseEvent e)
		{
		sourisx=e.getX();
		sourisy=e.getY();
		
		compteclick=e.getClickCount();
		sourisbouton=e.getModifiers();

		// Only a multi-click whose modifier mask is exactly BUTTON1_MASK opens the popup, so
		// holding Shift or Ctrl suppresses it.
		if (compteclick>1)
			{
			
			if (sourisbouton==InputEvent.BUTTON1_MASK)
				{
				popup.show(this,sourisx,sourisy);
				}
						
			}	
		}
	
	/**
	 * Animation is halted for the whole drag and restarted by mouseReleased.
	 */
	public void mousePressed(MouseEvent e)
		{
		stop();
		sourisx=e.getX();
		sourisy=e.getY();
		sourisbouton=e.getModifiers();
		
		// A right press (exact mask) below the display bar grabs roxy, so the drag pans the frame.
		if (sourisbouton==InputEvent.BUTTON3_MASK)
			{
			if (sourisy>=figure.hauteurDesAffichages) grabObjet=figure.roxy;
			}
		else
			{
			// The test matches rows hauteurDesAffichages-3 to hauteurDesAffichages-1, the three
			// separator lines that paint draws. sourisy is snapped to the bar edge.
			if ((sourisy<figure.hauteurDesAffichages)&&(sourisy>figure.hauteurDesAffichages-4))
				{
				barreDesAffichagesAttrappee=true;
				sourisy=figure.hauteurDesAffichages;
				}
			else grabObjet=figure.chercheLibre(sourisx,sourisy);
			}
		}
	
	public void mouseReleased(MouseEvent e)
		{
		grabObjet=null;
		barreDesAffichagesAttrappee=false;
		start();
		}
	
	public void mouseEntered(MouseEvent e)
		{
		requestFocus();
		}
	
	public void mouseExited(MouseEvent e)
		{
		
		}
		
	public void mouseDragged(MouseEvent e)
		{
		int sx,sy;
		sx=e.getX();
		sy=e.getY();
		if (grabObjet!=null)
			{
			// Frame pan: the origin's two numeric antecedents move by the pixel delta, and the
			// window bounds move by that delta in units. For example, at 50 px per unit a 100 px
			// drag to the right lowers Xmin and Xmax by 2. Screen y grows downward, hence Ymax +=
			// dy.
			if (grabObjet.type==4)
				{
				double dx=sx-sourisx;
				double dy=sy-sourisy;
				sourisx=sx;
				sourisy=sy;
				((GeoPlanJNombre) figure.o.antecedents[0]).valeur+=dx;
				((GeoPlanJNombre) figure.o.antecedents[1]).valeur+=dy;
				
				// The origin is refreshed first, then the objects after vecJ, then roxy, so each
				// sees the shifted origin.
				figure.Xmin-=dx/figure.uoxy.valeur;
				figure.Xmax-=dx/figure.uoxy.valeur;
				figure.Ymax+=dy/figure.uoxy.valeur;
					
				figure.o.miseAJour();
				figure.vecJ.suivant.miseAJour();
				figure.vecJ.suivant.suivant.miseAJour();
				figure.roxy.miseAJour();
				
				repaint();
				}
			else
				{
				// A free point takes the raw pixel position; any other grabbed type ignores the
				// drag.
				if (grabObjet.type==0)
					{
					((GeoPlanJPoint) grabObjet).nouvellesCoords(sx,sy);
					repaint();
					}
				}
			}
		else
			{
			if (barreDesAffichagesAttrappee)
				{
				// The bar height is clamped to 4..hauteur/2: with hauteur 400, a drag to y=300
				// gives 200 and a drag to y=1 gives 4.
				figure.hauteurDesAffichages=sy;
				if (figure.hauteurDesAffichages<4) figure.hauteurDesAffichages=4;
				else
					{
					if (figure.hauteurDesAffichages>hauteur/2) figure.hauteurDesAffichages=hauteur/2;
					}
				sourisy=figure.hauteurDesAffichages;
				
				repaint();
				}
			
			}
		}
		
	public void mouseMoved(MouseEvent e)
		{
		
		}	

	public void keyPressed(KeyEvent e)
		{
		switch (e.getKeyCode())
			{
			case KeyEvent.VK_ENTER:
				break;
				
			case KeyEvent.VK_BACK_SPACE: 
				break;
			case KeyEvent.VK_DELETE:
				break;
			// Arrows move the keyboard-active free object: points by 5 pixels, numbers (type 10)
			// by 1, up and right adding, down and left subtracting.
			case KeyEvent.VK_UP:
				if (figure.objetLibreActifAuClavier!=null)
					{
					// Adding 0.5 before the int cast rounds non-negative coordinates to the
					// nearest pixel: x=12.6 gives (int)13.1 = 13.
					if (figure.objetLibreActifAuClavier.type==0)
						{
						((GeoPlanJPoint) figure.objetLibreActifAuClavier).nouvellesCoords(
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).x+0.5),
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).y-5.+0.5));
						}
					else if (figure.objetLibreActifAuClavier.type==10)
						((GeoPlanJNombre) figure.objetLibreActifAuClavier).valeur+=1.;
					}
				repaint(); 
				break;
			case KeyEvent.VK_DOWN: 
				if (figure.objetLibreActifAuClavier!=null)
					{
					if (figure.objetLibreActifAuClavier.type==0)
						{
						((GeoPlanJPoint) figure.objetLibreActifAuClavier).nouvellesCoords(
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).x+0.5),
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).y+5.+0.5));
						}
					else if (figure.objetLibreActifAuClavier.type==10)
						((GeoPlanJNombre) figure.objetLibreActifAuClavier).valeur-=1.;
					}
				repaint(); 
				break;
			case KeyEvent.VK_RIGHT: 
				if (figure.objetLibreActifAuClavier!=null)
					{
					if (figure.objetLibreActifAuClavier.type==0)
						{
						((GeoPlanJPoint) figure.objetLibreActifAuClavier).nouvellesCoords(
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).x+5.+0.5),
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).y+0.5));
						}
					else if (figure.objetLibreActifAuClavier.type==10)
						((GeoPlanJNombre) figure.objetLibreActifAuClavier).valeur+=1.;
					}
				repaint(); 
				break;
			case KeyEvent.VK_LEFT: 
				if (figure.objetLibreActifAuClavier!=null)
					{
					if (figure.objetLibreActifAuClavier.type==0)
						{
						((GeoPlanJPoint) figure.objetLibreActifAuClavier).nouvellesCoords(
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).x-5.+0.5),
						(int)(((GeoPlanJPoint) figure.objetLibreActifAuClavier).y+0.5));
						}
					else if (figure.objetLibreActifAuClavier.type==10)
						((GeoPlanJNombre) figure.objetLibreActifAuClavier).valeur-=1.;
					}
				repaint(); 
				break;
			}
		}
		
	public void keyReleased(KeyEvent e) {/* Ne rien faire */}
	
	public void keyTyped(KeyEvent e)
		{
		switch (e.getKeyChar())
			{
				// Turning the trace off redraws the background buffer, which erases what was
				// traced into it.
				case 't':
					if (figure.traceActive==1)
						{
						figure.traceActive=0;
						refaitImageDuFond();
						}
					else figure.traceActive=1;
					break;
				// Dumps to the console the main list from figure.time along suivant, then each
				// prototype list, then the keyboard-active object. "**HS**" prefixes objects
				// flagged HS.
				case 'l':
					GeoPlanJObjet objet; 
					int i;
					System.out.println("figure principale :");
					objet=figure.time;
					while (objet!=null)
						{
						if (objet.HS) System.out.print("**HS** ");
						if (objet.type==0)
							System.out.println(objet.nom+" : x = "+
							Double.toString(((GeoPlanJPoint) objet).x)+
							", y = "+Double.toString(((GeoPlanJPoint) objet).y));
						else
							{
							if (objet.type==4)
								{
								System.out.println(objet.nom+" :");
								System.out.println(Double.toString(((GeoPlanJRepere) objet).ax)+" "+Double.toString(((GeoPlanJRepere) objet).bx)+" "+Double.toString(((GeoPlanJRepere) objet).cx));
								System.out.println(Double.toString(((GeoPlanJRepere) objet).ay)+" "+Double.toString(((GeoPlanJRepere) objet).by)+" "+Double.toString(((GeoPlanJRepere) objet).cy));
								}
							else
								{
								if (objet.type==2) System.out.println("cercle "+objet.nom+" de centre ("+Double.toString(((GeoPlanJCercle) objet).x)+", "+Double.toString(((GeoPlanJCercle) objet).y)+"), R = "+Double.toString(((GeoPlanJCercle) objet).R));
								else if (objet.type==0) System.out.println("point "+objet.nom+" : "+Double.toString(((GeoPlanJPoint) objet).x)+", "+Double.toString(((GeoPlanJPoint) objet).y));
								else if (objet.type==12) System.out.println("vecteur "+objet.nom+" : "+Double.toString(((GeoPlanJVecteur) objet).x)+", "+Double.toString(((GeoPlanJVecteur) objet).y));
								else if (objet.type==10) System.out.println("nombre "+objet.nom+" : "+Double.toString(((GeoPlanJNombre) objet).valeur));
								else System.out.println(objet.nom);
								}
							}
						objet=objet.suivant;
						}
					for (i=0;i<figure.prototypes.length;i++)
						{
						System.out.println("prototype"+Integer.toString(i)+" : ");
						objet=figure.prototypes[i];
						while (objet!=null)
							{
							if (objet.HS) System.out.print("**HS** ");
							if (objet.type==0)
								System.out.println(objet.nom+" : x = "+
								Double.toString(((GeoPlanJPoint) objet).x)+
								", y = "+Double.toString(((GeoPlanJPoint) objet).y));
							else
								{
								if (objet.type==4)
									{
									System.out.println(objet.nom+" :");
									System.out.println(Double.toString(((GeoPlanJRepere) objet).ax)+" "+Double.toString(((GeoPlanJRepere) objet).bx)+" "+Double.toString(((GeoPlanJRepere) objet).cx));
									System.out.println(Double.toString(((GeoPlanJRepere) objet).ay)+" "+Double.toString(((GeoPlanJRepere) objet).by)+" "+Double.toString(((GeoPlanJRepere) objet).cy));
									}
								else
									{
									if (objet.type==2) System.out.println("cercle "+objet.nom+" de centre ("+Double.toString(((GeoPlanJCercle) objet).x)+", "+Double.toString(((GeoPlanJCercle) objet).y)+"), R = "+Double.toString(((GeoPlanJCercle) objet).R));
									else if (objet.type==0) System.out.println("point "+objet.nom+" : "+Double.toString(((GeoPlanJPoint) objet).x)+", "+Double.toString(((GeoPlanJPoint) objet).y));
									else if (objet.type==12) System.out.println("vecteur "+objet.nom+" : "+Double.toString(((GeoPlanJVecteur) objet).x)+", "+Double.toString(((GeoPlanJVecteur) objet).y));
									else if (objet.type==10) System.out.println("nombre "+objet.nom+" : "+Double.toString(((GeoPlanJNombre) objet).valeur));
									else System.out.println(objet.nom);
									}
								}
							objet=objet.suivant;
							}
						}
					if (figure.objetLibreActifAuClavier!=null)
						{
						System.out.println("Objet libre actif au clavier :");
						if (figure.objetLibreActifAuClavier.HS) System.out.print("**HS** ");
						if (figure.objetLibreActifAuClavier.type==0) System.out.println("point "+(figure.objetLibreActifAuClavier).nom+" : "+Double.toString(((GeoPlanJPoint) figure.objetLibreActifAuClavier).x)+", "+Double.toString(((GeoPlanJPoint) figure.objetLibreActifAuClavier).y));
						else if (figure.objetLibreActifAuClavier.type==10) System.out.println("nombre "+(figure.objetLibreActifAuClavier).nom+" : "+Double.toString(((GeoPlanJNombre) figure.objetLibreActifAuClavier).valeur));
						}
					
					break;
				// 'z' and '>' both call zoomOut, while 'a' and '<' both call zoomIn. Every key
				// ends with a repaint.
				case 'z':
				case '>':			
					figure.zoomOut();
					break;
				case 'a':
				case '<':
					figure.zoomIn();
					break;
				// Loads a fixed example and studies it. The size is already known by then, so the
				// study also recalibrates and rebuilds the buffers.
				case 'c':
					chargerFigure("figures/exemple1/tete.g2w");
					executeTexteDeLaFigure();
				break;
			}
		repaint();
		}
		

	public void componentHidden(ComponentEvent e)
		{
		}
		
	public void componentMoved(ComponentEvent e)
		{
		}
		
	/**
	 * Resize and show are where the applet size becomes known, so both recalibrate and rebuild the
	 * buffers.
	 */
	public void componentResized(ComponentEvent e)
		{
		calibreLaFigure();
		mettreLesEcransAJour();
		}
		
	public void componentShown(ComponentEvent e)
		{
		calibreLaFigure();
		mettreLesEcransAJour();
		}		
		
	/**
	 * Fits the x range Xmin..Xmax onto the shorter side with one scale for both axes, and centres
	 * the picture along the longer side. It also caps the display bar at half the height.
	 */
	private void calibreLaFigure()
		{
		double uplan;
		largeur=getSize().width; hauteur=getSize().height;
		figure.largeur.valeur=largeur;
		figure.hauteur.valeur=hauteur;
		if (figure.hauteurDesAffichages>(int)(figure.hauteur.valeur/2.)) figure.hauteurDesAffichages=(int)(figure.hauteur.valeur/2.);
				
		// For 600x400 with Xmin -5, Xmax 5, Ymax 5: uplan = 400/10 = 40 px per unit, origin x =
		// 5*40 + 200/2 = 300, and origin y = 5*40 = 200.
		if (hauteur<largeur)
			{
			uplan=hauteur/(figure.Xmax-figure.Xmin);
			figure.uoxy.valeur=uplan;
			((GeoPlanJNombre) figure.o.antecedents[0]).valeur=-figure.Xmin*uplan+(largeur-hauteur)/2.;
			((GeoPlanJNombre) figure.o.antecedents[1]).valeur=figure.Ymax*uplan;
			}
		else
			{
			uplan=largeur/(figure.Xmax-figure.Xmin);
			figure.uoxy.valeur=uplan;
			((GeoPlanJNombre) figure.o.antecedents[0]).valeur=-figure.Xmin*uplan;
			((GeoPlanJNombre) figure.o.antecedents[1]).valeur=figure.Ymax*uplan+(hauteur-largeur)/2.;
			}
		}
	
	/**
	 * Refreshes the frame objects for the new scale, then reallocates every buffer at the current
	 * size and redraws the background.
	 */
	private void mettreLesEcransAJour()
		{
		figure.o.miseAJour();
		figure.uoxy.suivant.miseAJour();
		
		figure.vecI.miseAJour();
		figure.vecJ.miseAJour();
		figure.vecJ.suivant.miseAJour();
		figure.vecJ.suivant.suivant.miseAJour();
		figure.roxy.miseAJour();
		// The old Graphics contexts are disposed before the arrays are replaced.
		if (figure.offgraph!=null)
			{
			for (int i=0;i<figure.offgraph.length;i++)
				{
				if (figure.offgraph[i]!=null) figure.offgraph[i].dispose();
				}
			}
		//les images et leurs graphiques
		figure.offscreen= new Image[nbCadres+3];
		figure.offgraph= new Graphics[nbCadres+3];
		// Buffer 0 holds the composed drawing area, 1 the display bar (only when the bar is taller
		// than 3 px, otherwise its height becomes 0), and 2 the background.
		figure.offscreen[0]=createImage(largeur,hauteur);
		figure.offgraph[0]=figure.offscreen[0].getGraphics();
		if (figure.hauteurDesAffichages>3)
			{
			figure.offscreen[1]=createImage(largeur,hauteur);
			figure.offgraph[1]=figure.offscreen[1].getGraphics();
			}
		else figure.hauteurDesAffichages=0;
	
		// Trace is reset because the background buffer it accumulates in is recreated blank.
		figure.traceActive=0;
		figure.offscreen[2]=createImage(largeur,hauteur);
		figure.offgraph[2]=figure.offscreen[2].getGraphics();
			
		refaitImageDuFond();
		}

	private void refaitImageDuFond()
		{
		int x,y;
		if (fond!=null)
			{
			// The tile size is read only once the MediaTracker reports the image as loaded. Until
			// then, or if it failed to load, the background is just cleared, and from then on the
			// cached size is reused.
			if (largeurDuFond!=0)			
				{
				// Tiles from (0,0) in steps of the image size: with largeur 600 and a 256 px tile,
				// columns start at 0, 256 and 512.
				for (x=0;x<largeur;x+=largeurDuFond)
					for (y=0;y<hauteur;y+=hauteurDuFond)
						figure.offgraph[2].drawImage(fond,x,y,null);
				}
			else
				{
				if ((tracker.checkAll())&&(!tracker.isErrorAny()))
					{
					largeurDuFond=fond.getWidth(null);
					hauteurDuFond=fond.getHeight(null);
					for (x=0;x<largeur;x+=largeurDuFond)
						for (y=0;y<hauteur;y+=hauteurDuFond)
							figure.offgraph[2].drawImage(fond,x,y,null);
					}
				else
					{
					figure.offgraph[2].clearRect(0,0,largeur,hauteur);
					}
				}		
			}
		else
			{
			figure.offgraph[2].clearRect(0,0,largeur,hauteur);
			}	
		}	


	/**
	 * Only the "Point libre dans le plan" command is recognised, and it just repaints.
	 */
	public void actionPerformed(ActionEvent e)
		{
	
		if ("Point libre dans le plan".equals(e.getActionCommand()))
			{
			repaint();
			}
		
		}


	public String getAppletInfo()
		{
		return "GéoPlan pour JAVA\nVersion 0.7.1\nA.T.E.L.I.E.R.\nAuteur : Jean DUPONT";
		}




	public String[][] getParameterInfo()
		{
		String[][] info =
			{
				{"fichier","nom du fichier","Le nom du fichier ainsi que le chemin."},
			};
		return info;
		}

	/**
	 * Runs one phrase against the current figure. gpPhrases must already be set by
	 * executeTexteDeLaFigure.
	 */
	public void executeLigne(String s)
		{
		gpPhrases.executeLigne(s,figure);
		repaint();
		}
		
	
	/**
	 * Skips Component.update's clear, since paint covers the area from its buffers.
	 */
	public void update(Graphics g) 
		{  
		paint(g);
		}
	
	public void paint(Graphics g) 
		{
		// Composition order: the figure draws, the captions go into buffer 0, the bar and buffer 0
		// are copied to the screen, and buffer 0 is then reset from the background buffer for the
		// next frame.
		if (("Figure finie".equals(tagEnCours))&&(figure.offgraph!=null))
			{
			figure.dessine();
			figure.offgraph[0].setColor(new Color(rgbR,rgbG,rgbB));
			// Each finished paint moves one component by 1 along the RGB cube edges: black, red,
			// yellow, green, cyan, white, magenta, blue, and back to black. That is 8 edges of 255
			// steps, so 2040 paints per cycle.
			if (rgbB==0)
				{
				if (rgbG==0)
					{
					if (rgbR!=255) rgbR++;
					else rgbG++;
					}
				else
					{
					if (rgbG==255)
						{
						if (rgbR!=0) rgbR--;
						else rgbB++;
						}
					else rgbG++;
					}
				}
			else
				{
				if (rgbB==255)
					{
					if (rgbG==0)
						{
						if (rgbR!=0) rgbR--;
						else rgbB--;
						}
					else
						{
						if (rgbG==255)
							{
							if (rgbR!=255) rgbR++;
							else rgbG--;
							}
						else rgbG--;
						}
					}
				else
					{
					if (rgbG==0)
						{
						rgbB--;
						}
					else rgbB++;
					}
				}
			figure.offgraph[0].setFont(font);
			figure.offgraph[0].drawString("Version",4,figure.hauteurDesAffichages+4+figure.fm.getAscent());
			figure.offgraph[0].drawString("d'évaluation",(int)figure.largeur.valeur-figure.fm.stringWidth("d'évaluation"),(int)figure.hauteur.valeur-figure.fm.getDescent());
			if (figure.hauteurDesAffichages>3)
				{
				// Rows 0..hauteurDesAffichages-4 of buffer 1 are copied unscaled, and then the
				// black, background and black separator lines are drawn below them.
				g.drawImage(figure.offscreen[1],0,0,largeur,figure.hauteurDesAffichages-3,0,0,largeur,figure.hauteurDesAffichages-3,null);
				g.setColor(Color.black);
				g.drawLine(0,figure.hauteurDesAffichages-3,largeur-1,figure.hauteurDesAffichages-3);
				g.drawLine(0,figure.hauteurDesAffichages-1,largeur-1,figure.hauteurDesAffichages-1);
				g.setColor(figure.couleurDeFond);
				g.drawLine(0,figure.hauteurDesAffichages-2,largeur-1,figure.hauteurDesAffichages-2);
				figure.offgraph[1].clearRect(0,0,largeur,figure.hauteurDesAffichages-3);
				}
			else
				{
				figure.hauteurDesAffichages=0;
				}
			
			// Buffer 0 is copied only from the bar's lower edge down, so it does not cover the
			// bar.
			g.drawImage(figure.offscreen[0],0,figure.hauteurDesAffichages,largeur,hauteur,0,figure.hauteurDesAffichages,largeur,hauteur,null);
			// Laying the background over buffer 0 gives the next dessine a clean start.
			figure.offgraph[0].drawImage(figure.offscreen[2],0,0,null);
			}
		else
			{
			// Reached while the study runs, or after a study that returned early with tagEnCours
			// not finished.
			if (etudeDeLaFigureEnCours)
				{
				g.setColor(Color.green);
				g.drawString("Chargement de la figure en cours",100,100);
				}
			else
				{
				g.setColor(Color.red);
				g.drawString("Erreur dans la figure !",100,100);
				}
			}
		}
		
	public void redraw()
		{
		
		repaint();
		
		}
	
	/**
	 * Studies texteDeLaFigure into a new figure. On any error it returns early, leaving tagEnCours
	 * unfinished, which paint and init treat as a failed figure.
	 */
	public void executeTexteDeLaFigure()
		{
		int j;

		// "Figure Geoplan" without an accent is the main-body state. It differs from the accented
		// header line being matched.
		tagEnCours="Figure Geoplan";
		int i=0;
		// An empty text (a file that could not be read) is studied as one unknown line.
		if (texteDeLaFigure.length==0) texteDeLaFigure=new String[]{""};
		if ("Figure Géoplan".equals(texteDeLaFigure[0]))
			{
			i++;			
			// Whatever follows the 19-character prefix becomes the phrase-set suffix, so
			// "Numéro de version: 2" gives "GeoPlan2".
			if (texteDeLaFigure[1].startsWith("Numéro de version: "))
				{
				i++;	
				gpPhrases = new GeoPlanJPhrases(
					getCodeBase(),
					"GeoPlan"+texteDeLaFigure[1].substring(19,texteDeLaFigure[1].length())
					);
				}
			else
				{
				System.out.println("je ne suis pas parvenu a trouver le numero de version de la figure");
				System.out.println("j'ai trouvé "+texteDeLaFigure[1]);
				System.out.println("on essaie de continuer avec \"Numéro de version: 2\"");
				gpPhrases = new GeoPlanJPhrases(
					getCodeBase(),
					"GeoPlan2"
					);
				}
			}
		else// ce n'est pas un fichier G2W
			{
			System.out.println("ce n'est pas une figure GéoPlan");
			System.out.println("j'ai trouvé /"+texteDeLaFigure[0]+"/");
			System.out.println("on essaie de continuer avec \"Figure Géoplan\", \"Numéro de version: 2\"");
			gpPhrases = new GeoPlanJPhrases(
				getCodeBase(),
				"GeoPlan2"
				);
			}
		// Each study builds a new figure, replacing the previous one and its buffers.
		figure=new GeoPlanJFigure();
		figure.couleurDeFond=couleurDeFond;
		font=new Font("New",Font.PLAIN,12);
		figure.fm=getFontMetrics(font);
		// Collects name and code-letter pairs for the given variables of the prototype being read.
		// The first pair is overwritten at the interface description, and the array is reset after
		// each prototype.
		String[] donnees=new String[]{"objet créé","O"};
		boolean yaDesVariablesMuettes=false;

		for (j=i;j<texteDeLaFigure.length;j++)
			{
			// The end line is accepted only from the main body or the comment block. Inside a
			// prototype, it aborts the study.
			if ("Fin de la figure".equals(texteDeLaFigure[j]))
				{
				if ("Figure Geoplan".equals(tagEnCours)||"Commentaire".equals(tagEnCours))
					{
					tagEnCours="Figure finie";
					}
				else
					{
					System.out.println("il ne peut pas y avoir de \"Fin de figure\" dans un prototype ; celui-ci est-il bien fermé ?");
					return;	
					}	
				}		
			else
				{
				// A comment block may start only from the main body. Every line after it, up to
				// the end line, goes into commentaires.
				if ("Commentaire".equals(texteDeLaFigure[j]))
					{
					if ("Figure Geoplan".equals(tagEnCours))
						{
						tagEnCours="Commentaire";
						}
					else
						{
						System.out.println("il ne peut pas y avoir de commentaire dans un prototype ; celui-ci est-il bien fermé ?");
						return;	
						}
					}
				else
					{
					if ("Figure finie".equals(tagEnCours))
						{
						System.out.println("Avertissement : une ligne après la fin de la figure a été ignorée");
						//erreur de fin de figure
						}
					else
						{
						if ("Commentaire".equals(tagEnCours))
							{
							commentaires+=texteDeLaFigure[j]+"_";
							}
						else
							{
							// "Début de [Milieu]" switches to "Prototype : Milieu". It is accepted
							// only while figure.dernier is still roxy, which means before the
							// figure's own objects.
							if ((texteDeLaFigure[j].length()>10)&&("Début de [".equals(texteDeLaFigure[j].substring(0,10)))&&(texteDeLaFigure[j].charAt(texteDeLaFigure[j].length()-1)==']'))
								{//le tagEnCours passe en Prototype : XX
								if (figure.dernier==figure.roxy)
									{
									tagEnCours="Prototype : "+texteDeLaFigure[j].substring(10,texteDeLaFigure[j].length()-1);
									}
								else
									{
									System.out.println("Erreur : les prototypes doivent être déclarés au début de la figure");
									return;	
									}
								}
							else
								{
								// The next line is the interface data. After it, lines are skipped
								// up to a "Fin de [name]" that must match the open prototype, and
								// a mismatch or the end of the text aborts.
								if ("Description de l'interface".equals(texteDeLaFigure[j]))
									{
									if ((tagEnCours.length()>12)&&("Prototype : ".equals(tagEnCours.substring(0,12))))
										{
										j++;//phrase suivante : donnees de l'interface
										if (j==texteDeLaFigure.length)
											{
											System.out.println("le fichier se termine au milieu d'un prototype");
											return;	
											}
										donnees[0]=figure.dernier.nom;
										donnees[1]=figure.dernier.codeLettre();
										// The dummy-variable flag is consumed here and reset, so
										// it applies only to this prototype.
										int erreur=gpPhrases.creeNouveauPrototype(texteDeLaFigure[j].trim(),donnees,yaDesVariablesMuettes,figure);
										yaDesVariablesMuettes=false;
										if (erreur==0)// valeur de retour de CreeNouveauPrototype
											{
											boolean aTrouveFinDeCePrototype=false;
											while (!aTrouveFinDeCePrototype)
												{
												j++;
												if (j==texteDeLaFigure.length)
													{
													System.out.println("le fichier se termine au milieu d'un prototype");
													return;	
													}
												if (((texteDeLaFigure[j].length()>8)&&("Fin de [".equals(texteDeLaFigure[j].substring(0,8)))&&(texteDeLaFigure[j].charAt(texteDeLaFigure[j].length()-1)==']')))
													{
													if (tagEnCours.equals("Prototype : "+texteDeLaFigure[j].substring(8,texteDeLaFigure[j].length()-1)))
														{
														tagEnCours="Figure Geoplan";
														aTrouveFinDeCePrototype=true;
														}
													else
														{
														System.out.println("la fin de prototype "+texteDeLaFigure[j]+" ne correspond pas à un début equivalent");
														return;	
														}
													}
												}
											//sortie du while
											figure.objetLibreActifAuClavier=null;
											// Once the prototype is closed, the keyboard-active
											// object is cleared and nouveauPrototype is called
											// with roxy.
											figure.nouveauPrototype(figure.roxy);
											donnees=new String[]{"objet créé","O"};
											}
										else
											{
											System.out.println("problème dans la description de l'interface");
											return;	
											}
										}
									else
										{
										//Erreur en dehors d'un prototype
										System.out.println("Erreur : on ne peut pas avoir de \"Description de l'interface\" en dehors d'un prototype");
										return;
										}
									}
								else
									{
									if ("Prototype : ".equals(tagEnCours.substring(0,12)))
										{
										i=gpPhrases.executeLigne(texteDeLaFigure[j].trim(),figure);
										// Within a prototype, the result codes are: -1 aborts, 2
										// (given variable) appends the last object's name and code
										// letter, and 3 (dummy variable) sets the flag.
										switch (i)
											{
											case -1:
												System.out.println("il y a des erreurs dans la phrase : ");
												System.out.println(texteDeLaFigure[j]);
												System.out.println("etude de la figure interrompue");
												return;
											case 2://variable donnée
												String[] donnees2=new String[donnees.length+2];
												System.arraycopy(donnees,0,donnees2,0,donnees.length);
												donnees=donnees2;
												donnees[donnees.length-2]=figure.dernier.nom;
												donnees[donnees.length-1]=figure.dernier.codeLettre();
												break;
											case 3://variable muette
												yaDesVariablesMuettes=true;
													System.out.println("On a trouve une variable muette; elle s'appelle "+figure.dernier.nom);
												break;
											default:
												// rien à faire de spécial
											}
										}
									else//dans la figure
										{
										// In the main body, codes 2 and 3 abort, because given and
										// dummy variables belong only in prototypes.
										i=gpPhrases.executeLigne(texteDeLaFigure[j].trim(),figure);
										switch (i)
											{
											case -1:
												System.out.println("il y a des erreurs dans la phrase : ");
												System.out.println(texteDeLaFigure[j]);
												System.out.println("etude de la figure interrompue");
												return;
											case 2://variable donnée
												System.out.println("Erreur : variable donnée ne doit être utilisée que dans les prototypes");
												return;
											case 3://variable muette
												System.out.println("Erreur : variable muette ne doit être utilisée que dans les prototypes");
												return;
											default:
											// rien à faire de spécial
											}	
										}
									}
								}
							}
						}
					}
				}
			}
		// A text that simply runs out without an end line is still marked finished, so it is
		// displayed. Only the early returns above leave it unfinished.
		if (!"Figure finie".equals(tagEnCours))
			{
			System.out.println("Attention : le fichier de la figure est terminée sans \"Fin de figure\"");
			System.out.println("le tag en cours est "+tagEnCours);
			tagEnCours="Figure finie";	
			}
		// Calibrates now only if a size is known; otherwise the first componentShown or
		// componentResized does it.
		if (largeur!=0)
			{
			calibreLaFigure();
			mettreLesEcransAJour();
			}
		}

	/**
	 * Returns 0.0 both for a missing name and for a non-number, so a 0.0 result does not tell
	 * those cases from a real zero.
	 */
	public double ValeurScalaireDouble(String s)
		{
		GeoPlanJObjet debut=figure.objetNomme(s);

		if (debut==null) return 0.0;
		if (debut.type!=10) return 0.0;			
		return((GeoPlanJNombre) debut).valeur;
		}
			
	/**
	 * Silently ignores names that are missing, not numbers (type 10), or not of sousType 100 with
	 * param 0.
	 */
	public void AffecteScalaire(String s,double val)
		{
		GeoPlanJObjet debut=figure.objetNomme(s);
		if (debut==null) return;
		if (debut.type!=10) return;			
		// For example, "k" takes val, while names starting with a digit or '.', such as "2.5" or
		// ".5", keep their value.
		if (debut.sousType==100)
			{
			if (debut.param==0)
				{
				// un nom qui commence par un chiffre ou un point est une constante
				if (((debut.nom.charAt(0)<'0')||(debut.nom.charAt(0)>'9'))&&(debut.nom.charAt(0)!='.'))
					{
					((GeoPlanJNombre) debut).valeur=val;
					return;
					}
				}		
			}
		return;
		}
	}
