/*
 * Models a circular arc that miseAJour recomputes from its antecedents and dessine draws onto a
 * Graphics held in figure.offgraph. miseAJour fills x, y, R and the two angles in degrees, dessine
 * reads them, and copie transfers them from another arc, so miseAJour must run before dessine for
 * the drawing to follow the antecedents. particularite turns style keywords into couleur and
 * epaisseur, and epaisseur then selects a filled, doubled or plain arc. HS, set during miseAJour,
 * makes dessine draw nothing.
 */
import java.awt.Color;

class GeoPlanJArc extends GeoPlanJObjetDessinable
{
/**
 * Centre and radius are in the figure's pixel coordinates; angleDebut is the start angle and
 * angleTotal the positive sweep, both in degrees as Graphics.drawArc expects, with 0 toward +x and
 * positive counterclockwise on screen.
 */
double x, y, R, angleDebut, angleTotal;


GeoPlanJArc(String nom, GeoPlanJObjet[] antecedents, int sousType, int param,
	  GeoPlanJFigure figure, int numeroEcran)
{
  this.numeroEcran=numeroEcran;
  this.nom=nom;
  // Type code 7 identifies arcs; copie accepts only objects carrying it.
  this.type=7;
  this.antecedents=antecedents;
  this.sousType=sousType;
  this.param=param;
  this.figure=figure;
  this.couleur=Color.black;
}

void particularitesParDefaut()
{
  couleur=Color.black;
  epaisseur=1;
}

void particularite(String sp)
{
Color c;

 // A colour name wins over the keywords below, which are tried only when couleurNommee returns
 // null; a string matching nothing is only logged.
 c=figure.couleurNommee(sp);
 if (c!=null)
   {
    this.couleur=c;
    return;
   }         
 if ("rempli avec la couleur du bord".equals(sp))
   {
    this.epaisseur=3;
    return;
   }         
 if ("dessin\u00e9".equals(sp))
   {
    this.epaisseur=1;
    return;
   }         
 if ("non dessin\u00e9".equals(sp))
   {
    // Level 0 matches no case in dessine, so the arc stays computed but is not drawn.
    this.epaisseur=0;
    return;
   }         
 if ("trait \u00e9pais".equals(sp))
   {
    this.epaisseur=2;
    return;
   }         
 System.out.println("particularite "+sp+" est inconnue, donc ignoree");  
}

void dessine()
{
 if (this.HS)
  {
   return;
  }

 // The target Graphics is picked by the index numeroEcran*traceActive; the colour is set even when
 // epaisseur leads to no drawing.
 this.figure.offgraph[numeroEcran*this.figure.traceActive].setColor(this.couleur);
 switch (epaisseur)
   {
    // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel; the bounding
    // square's corner is the rounded centre minus the rounded radius and its side is twice that
    // radius, e.g. x=10.4, R=3.6 gives left edge 10-4=6 and width 8.
    case 3:this.figure.offgraph[numeroEcran*this.figure.traceActive].
 	 fillArc((int)(x+0.5)-(int)(R+0.5),(int)(y+0.5)-(int)(R+0.5),
		 2*(int)(R+0.5),2*(int)(R+0.5),
		 (int)(angleDebut+0.5),(int)(angleTotal+0.5));
	   return;
    // With no return here, level 2 continues into case 1, so it draws an outline one pixel further
    // out and then the normal one, giving a two-pixel-wide line.
    case 2:this.figure.offgraph[numeroEcran*this.figure.traceActive].
 	 drawArc((int)(x+0.5)-(int)(R+1.5),(int)(y+0.5)-(int)(R+1.5),
		 2*(int)(R+1.5),2*(int)(R+1.5),
		 (int)(angleDebut+0.5),(int)(angleTotal+0.5));
   
    case 1:this.figure.offgraph[numeroEcran*this.figure.traceActive].
 	 drawArc((int)(x+0.5)-(int)(R+0.5),(int)(y+0.5)-(int)(R+0.5),
		 2*(int)(R+0.5),2*(int)(R+0.5),
		 (int)(angleDebut+0.5),(int)(angleTotal+0.5));
	 
   }
}
void miseAJour()
{
GeoPlanJObjet objet;

 // Any antecedent with HS set marks this arc HS and leaves the previous geometry in place.
 for (int i=0;i<this.antecedents.length;i++)
   {
    if (this.antecedents[i].HS)
      {
       this.HS=true;
       return;
      }
   }
 switch (this.sousType)
  {

   // sousType 100 computes the arc directly; nested switches dispatch on the antecedent count and
   // type codes, where 0 is cast to GeoPlanJPoint and 2 to GeoPlanJCercle, and any other
   // combination logs an error and sets HS.
   case 100:
	       switch (this.antecedents.length)
		 {
                  case 2:
                   switch (this.antecedents[0].type)
		    {
		     case 0:
		       switch (this.antecedents[1].type)
			{
		         case 0:
		          // Two points give a half circle: the centre is their midpoint and R half their
		          // distance. For (0,0) and (10,0) the centre is (5,0), angleDebut is -180 and the
		          // end angle 0, so angleTotal becomes 180.
		          this.x=(((GeoPlanJPoint) this.antecedents[0]).x
		                   +((GeoPlanJPoint) this.antecedents[1]).x)/2.0;
		          this.y=(((GeoPlanJPoint) this.antecedents[0]).y
		                   +((GeoPlanJPoint) this.antecedents[1]).y)/2.0;
		          double u=((GeoPlanJPoint) this.antecedents[0]).x-this.x;
		          double v=((GeoPlanJPoint) this.antecedents[0]).y-this.y;
		          this.R=Math.sqrt(u*u+v*v);
		          // atan2 works with y growing downward on screen; negating and scaling by 180/PI
		          // yields degrees counterclockwise as seen, matching drawArc.
		          this.angleDebut
			        =-180.0*Math.atan2(v,u)/Math.PI;
		          u=((GeoPlanJPoint) this.antecedents[1]).x-this.x;
		          this.angleTotal
		             =-180.0*Math.atan2(((GeoPlanJPoint) this.antecedents[1]).y
		             -this.y,u)/Math.PI;
		          // The end angle becomes a sweep: a negative difference is wrapped by adding 360,
		          // e.g. start 170 and end -170 give -170+190=20 degrees.
		          if (this.angleTotal<this.angleDebut)
		            this.angleTotal+=(360.0-this.angleDebut);
		           else
		            this.angleTotal-=this.angleDebut;
		          this.HS=false;
		          break;
		          
		         default:
		         System.out.println("Erreur : type du deuxi\u00e8me ant\u00e9c\u00e9dent de "+
					    this.nom+" non pr\u00e9vu");
		         this.HS=true;
		        }
		       break;
		     default:
		     System.out.println("Erreur : type du premier ant\u00e9c\u00e9dent de "+
					this.nom+" non pr\u00e9vu");
		     this.HS=true;
		    }
		   break;
		  
                  case 3:
                   switch (this.antecedents[0].type)
		    {
		     case 0:
		       switch (this.antecedents[1].type)
			{
		         case 0:
		       	  switch (this.antecedents[2].type)
		        	{
		        	 case 0:
		          	  // With a point as third antecedent, that point is the centre and the first
		          	  // point sets R, so the second point must lie at the same distance within
		          	  // 1e-5 or the arc is HS.
		          	  this.x=((GeoPlanJPoint) this.antecedents[2]).x;
		          	  this.y=((GeoPlanJPoint) this.antecedents[2]).y;
		          	  double u=((GeoPlanJPoint) this.antecedents[0]).x-this.x;
		          	  double v=((GeoPlanJPoint) this.antecedents[0]).y-this.y;
		          	  this.R=Math.sqrt(u*u+v*v);
		          	  this.angleDebut
			          	=-180.0*Math.atan2(v,u)/Math.PI;
		          	  u=((GeoPlanJPoint) this.antecedents[1]).x-this.x;
		          	  v=((GeoPlanJPoint) this.antecedents[1]).y-this.y;
		          	  if (Math.abs(Math.sqrt(u*u+v*v)-R)>1.e-5)
		          	   {
                              	    this.HS=true;
				    return;
			   	   }
		          	  this.angleTotal
		             	     =-180.0*Math.atan2(v,u)/Math.PI;
		          	  if (this.angleTotal<this.angleDebut)
		          	   {
		          	    this.angleTotal+=(360.0-this.angleDebut);
		          	    }
		          	  else
		          	    this.angleTotal-=this.angleDebut;
		          	  this.HS=false;
		       	    	  break;
		       	    	
			    	case 2:
		          	  // With a circle as third antecedent, its centre and radius are used, and
		          	  // both points must lie on it within 1e-5; otherwise HS is set before the
		          	  // angles change.
		          	  this.x=((GeoPlanJCercle) this.antecedents[2]).x;
		          	  this.y=((GeoPlanJCercle) this.antecedents[2]).y;
		          	  u=((GeoPlanJPoint) this.antecedents[0]).x-this.x;
		          	  v=((GeoPlanJPoint) this.antecedents[0]).y-this.y;
		          	  this.R=((GeoPlanJCercle) this.antecedents[2]).R;
		          	  if (Math.abs(Math.sqrt(u*u+v*v)-R)>1.e-5)
		          	   {
                              	    this.HS=true;
				    return;
			   	   }
		          	  this.angleDebut
			          	=-180.0*Math.atan2(v,u)/Math.PI;
		          	  u=((GeoPlanJPoint) this.antecedents[1]).x-this.x;
		          	  v=((GeoPlanJPoint) this.antecedents[1]).y-this.y;
		          	  if (Math.abs(Math.sqrt(u*u+v*v)-R)>1.e-5)
		          	   {
                              	    this.HS=true;
				    return;
			   	   }
			          this.angleTotal
		             	     =-180.0*Math.atan2(v,u)/Math.PI;
		          	  if (this.angleTotal<this.angleDebut)
		           	    this.angleTotal+=(360.0-this.angleDebut);
		           	  else
		          	    this.angleTotal-=this.angleDebut;
		          	  this.HS=false;
		       	          break;
				    
		     	 	default:
				  System.out.println("Erreur : type du troisi\u00e8me ant\u00e9c\u00e9dent de "+
					    this.nom+" non pr\u00e9vu");
		         	  this.HS=true;
			 }
		       	
		         break;
		          
		         default:
		         System.out.println("Erreur : type du deuxi\u00e8me ant\u00e9c\u00e9dent de "+
					    this.nom+" non pr\u00e9vu");
		         this.HS=true;
		        }
		       break;
		     default:
		     System.out.println("Erreur : type du premier ant\u00e9c\u00e9dent de "+
					this.nom+" non pr\u00e9vu");
		     this.HS=true;
		    }	    
		   break;
		   
                  default:
                   System.out.println("Erreur : type de "+this.nom
		                       +" non pr\u00e9vu");
                   System.out.println("antecedents.length = "
		                       +Integer.toString(this.antecedents.length));
		   this.HS=true;
                 }
	        break;
   

   default: 
    // Any other sousType delegates to miseAJourPrototype, whose result is cast to GeoPlanJArc and
    // copied field by field; a null result sets HS.
    objet=this.miseAJourPrototype();
    if (objet==null)
      {
       this.HS=true;
       return;
      }
    this.x=((GeoPlanJArc) objet).x;
    this.y=((GeoPlanJArc) objet).y;
    this.R=((GeoPlanJArc) objet).R;
    this.angleDebut=((GeoPlanJArc) objet).angleDebut;
    this.angleTotal=((GeoPlanJArc) objet).angleTotal;
    this.HS=false;
    return;
  }
 
}
int copie(GeoPlanJObjet objet)
{
 // Only the geometry is copied; couleur, epaisseur and HS stay untouched, and an object of another
 // type returns -1 without changing anything.
 if (objet.type==7)
   {
    this.x=((GeoPlanJArc) objet).x;
    this.y=((GeoPlanJArc) objet).y;
    this.R=((GeoPlanJArc) objet).R;
    this.angleDebut=((GeoPlanJArc) objet).angleDebut;
    this.angleTotal=((GeoPlanJArc) objet).angleTotal;
    return 0;
   }
 else
   {
    System.out.println("Erreur : tentative de copier un objet de mauvais type");
    return -1;
   }  
}

  
  
  }
