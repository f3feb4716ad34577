/*
 * Models a circle whose centre x, y and radius R miseAJour recomputes from its antecedents and
 * dessine draws onto a Graphics from figure.offgraph. particularite turns style keywords into
 * couleur and epaisseur, which dessine uses to choose a filled oval, a doubled or plain outline,
 * or nothing at level 0. An HS antecedent, an unsupported antecedent combination or a null
 * prototype result sets HS, and dessine then skips drawing. copie transfers the three geometry
 * fields from another circle.
 */
import java.awt.Color;


class GeoPlanJCercle extends GeoPlanJObjetDessinable
{
double x,y,R;


GeoPlanJCercle(String nom, GeoPlanJObjet[] antecedents, int sousType, int param,
	  GeoPlanJFigure figure, int numeroEcran)
{
  this.numeroEcran=numeroEcran;
  this.nom=nom;
  // Type code 2 identifies circles; copie accepts only objects carrying it, and GeoPlanJArc reads
  // such objects as its supporting circle.
  this.type=2;
  this.antecedents=antecedents;
  this.sousType=sousType;
  this.param=param;
  this.figure=figure;
  this.couleur=Color.black;
}

void particularitesParDefaut()
{
  this.couleur=Color.black;
  this.epaisseur=1;
}

void particularite(String sp)
{
Color c;

 // Colour names take precedence over the keywords; strings that match nothing are logged and
 // ignored.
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

 this.figure.offgraph[numeroEcran*this.figure.traceActive].setColor(this.couleur);
 switch (epaisseur)
   {
    // Rounding works as for the arc: for x=10.4 and R=3.6 the bounding square starts at 6 with
    // side 8.
    case 3:this.figure.offgraph[numeroEcran*this.figure.traceActive].
 	 fillOval((int)(this.x+0.5)-(int)(this.R+0.5),
	       	   (int)(this.y+0.5)-(int)(this.R+0.5),
	       	   2*(int)(R+0.5),2*(int)(R+0.5));
           return;
           
    // Without a return, level 2 continues into case 1, drawing an outer outline one pixel larger
    // and then the normal one.
    case 2:this.figure.offgraph[numeroEcran*this.figure.traceActive].
 	 drawOval((int)(this.x+0.5)-(int)(this.R+1.5),
	       	   (int)(this.y+0.5)-(int)(this.R+1.5),
		   2*(int)(R+1.5),2*(int)(R+1.5));
     
    case 1:this.figure.offgraph[numeroEcran*this.figure.traceActive].
 	 drawOval((int)(this.x+0.5)-(int)(this.R+0.5),
	       	   (int)(this.y+0.5)-(int)(this.R+0.5),
		   2*(int)(R+0.5),2*(int)(R+0.5));
   }
}
void miseAJour()
{
GeoPlanJObjet objet;
double u,v;

 // An HS antecedent ends the update early and leaves the old x, y and R.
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

   // sousType 100 dispatches on the antecedent count and type codes: 0 is cast to GeoPlanJPoint, 1
   // to GeoPlanJDroite, 2 to GeoPlanJCercle, 10 to GeoPlanJNombre and 11 to GeoPlanJTransform.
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
		          // The centre sits on the first point and the radius is the distance to the
		          // second.
		          this.x=((GeoPlanJPoint) this.antecedents[0]).x;
		          this.y=((GeoPlanJPoint) this.antecedents[0]).y;
		          u=((GeoPlanJPoint) this.antecedents[0]).x
		          	  -((GeoPlanJPoint) this.antecedents[1]).x;
		          v=((GeoPlanJPoint) this.antecedents[0]).y
		          	  -((GeoPlanJPoint) this.antecedents[1]).y;
		                                            
		          this.R=Math.sqrt(u*u+v*v);
		          HS=false;
		          break;
		          
		         case 1:
				this.x=((GeoPlanJPoint) this.antecedents[0]).x;
		     		this.y=((GeoPlanJPoint) this.antecedents[0]).y;
		     		// The radius is the distance from the point to the line through (x0,y0) and
		     		// (x1,y1), written as a*x+b*y+c=0; for the line through (0,0) and (10,0), a=0,
		     		// b=10 and c=0, so the point (3,4) gives R=40/10=4.
		     		double a=((GeoPlanJDroite) this.antecedents[1]).y0
		         		- ((GeoPlanJDroite) this.antecedents[1]).y1;
				double b=((GeoPlanJDroite) this.antecedents[1]).x1
					-((GeoPlanJDroite) this.antecedents[1]).x0;
				double c= (((GeoPlanJDroite) this.antecedents[1]).x0 
					*((GeoPlanJDroite) this.antecedents[1]).y1)
					- (((GeoPlanJDroite) this.antecedents[1]).x1 
					*((GeoPlanJDroite) this.antecedents[1]).y0);
				this.R=Math.abs(a*((GeoPlanJPoint) this.antecedents[0]).x
					+ b*((GeoPlanJPoint) this.antecedents[0]).y
					+ c)/Math.sqrt(a*a+b*b);
		         	HS=false;
		          	break;
		          
		         
		         	
		         default:
		         System.out.println("Erreur : type du deuxi\u00e8me ant\u00e9c\u00e9dent de "+
					    this.nom+" non pr\u00e9vu");
		         this.HS=true;
		        }
		       break;
		     case 2:
		       switch (this.antecedents[1].type)
			{
			
			 case 11:
				// The transform maps the centre affinely, and R is scaled by the square root of
				// the absolute determinant ax*by-bx*ay; with ax=by=2 and the other coefficients 0,
				// the centre doubles and R doubles since sqrt(4)=2.
				this.x=((GeoPlanJTransform) this.antecedents[1]).ax	
						*(((GeoPlanJCercle) this.antecedents[0]).x) 
					+ ((GeoPlanJTransform) this.antecedents[1]).bx
						*(((GeoPlanJCercle) this.antecedents[0]).y) 
					+ ((GeoPlanJTransform) this.antecedents[1]).cx;
				this.y=((GeoPlanJTransform) this.antecedents[1]).ay
						*(((GeoPlanJCercle) this.antecedents[0]).x) 
					+ ((GeoPlanJTransform) this.antecedents[1]).by
						*(((GeoPlanJCercle) this.antecedents[0]).y) 
					+ ((GeoPlanJTransform) this.antecedents[1]).cy;
				this.R=(((GeoPlanJCercle) this.antecedents[0]).R)
					*Math.sqrt(Math.abs(((GeoPlanJTransform) 
					this.antecedents[1]).ax
					*((GeoPlanJTransform) 
					this.antecedents[1]).by - ((GeoPlanJTransform) 
					this.antecedents[1]).bx
					*((GeoPlanJTransform) 
					this.antecedents[1]).ay));
			 	HS=false;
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
		         case 10:
		       	  switch (this.antecedents[2].type)
		        	{
		        	 case 10:
		          	  // With a point and two numbers, the centre sits on the point and the radius
		          	  // is the product of the two valeur fields.
		          	  this.x=((GeoPlanJPoint) this.antecedents[0]).x;
		          	  this.y=((GeoPlanJPoint) this.antecedents[0]).y;
		          	  this.R=((GeoPlanJNombre) this.antecedents[1]).valeur
		          	  	*(((GeoPlanJNombre) this.antecedents[2]).valeur);		                                            
		          	  HS=false;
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
    // Other sousTypes take x, y and R from the object miseAJourPrototype returns, cast to
    // GeoPlanJCercle; a null result sets HS.
    objet=this.miseAJourPrototype();
    if (objet==null)
      {
       this.HS=true;
       return;
      }
    this.x=((GeoPlanJCercle) objet).x;
    this.y=((GeoPlanJCercle) objet).y;
    this.R=((GeoPlanJCercle) objet).R;
    this.HS=false;
    return;
  }
 
}
int copie(GeoPlanJObjet objet)
{
 // Only the geometry is copied, so style and HS are kept; an object of the wrong type is logged
 // and returns -1.
 if (objet.type==2)
   {
    this.x=((GeoPlanJCercle) objet).x;
    this.y=((GeoPlanJCercle) objet).y;
    this.R=((GeoPlanJCercle) objet).R;
    return 0;
   }
 else
   {
    System.out.println("Erreur : tentative de copier un objet de mauvais type");
    return -1;
   }  
}

  }
