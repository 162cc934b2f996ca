/*
 * Draws the names from the midlet's rezept table as a centred, scrolling list on a canvas, with a
 * side scroll bar and the selected row highlighted. A background thread keeps requesting repaints.
 * Each paint draws the list, records the selected recipe's index in rezeptidx and fills the
 * midlet's recipe screen with that recipe. Keys move menuIdx, FIRE or Select switch to the recipe
 * screen, and Back returns to the spirit screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AlcoholScreen extends Canvas implements Runnable, CommandListener
{
	    private Command backCommand = new Command("Back", Command.BACK, 1);
	    private Command selectCommand = new Command("Select", Command.OK, 1);
	    private CMdemo midlet;
	    
	    final static Font lowFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	    final static Font highFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	    
	    final static int lowColor = 0xff0000;  
	    final static int highColor = 0x0080ff;      
	    final static int highBGColor = 0xcccccc;
	    
	    /**
	     * These are static, so all instances share the layout and the selected row, and menuIdx
	     * survives when the screen is left and shown again.
	     */
	    static int width, height,  menupunkte, startHeight, menuIdx;
	    final static int spacing = 0;
	    
	    
	    Thread menuThread;
	    
	    Image bgImage;
	   
	    
	    public AlcoholScreen(CMdemo midlet) throws Exception  
	    {
	    	super();
	    	
	    	// init
	    	
	        this.midlet = midlet;
	        addCommand(selectCommand);
	        addCommand(backCommand);
	        setCommandListener(this);
	        
	        width = getWidth();
	    	height = getHeight();
	    		    	
	    	// maximum menu items visible on display: 
	       	menupunkte = ( height / ( highFont.getHeight() + spacing ) );
	       	
	       	// but no more than menu items available
	       	if(menupunkte > midlet.rezept.length)
	    		menupunkte = midlet.rezept.length;
	       		
	        // calculate vertical position of menu:
	        startHeight = ( highFont.getHeight() + spacing ) * ( menupunkte );
	        
	        // center menu on screen:
	        startHeight = (height - startHeight) / 2;
	        
	        // reset first position on top of menu:
	        menuIdx = 0;
	        
	        //loade background image
	        try {
	            // A load failure is only printed, and construction still completes.
	            bgImage = Image.createImage("/bg.png");
	        } 
	        catch (Exception e) { System.out.println("Error creating Background Image :: "+e);}
	        
	   
	        //start repaint loop
	        menuThread = new Thread(this);
		
	        // The repaint loop starts at construction, before the canvas is first shown.
	        menuThread.start();
	        		
		}
	
	    public void run() 
	    {
	        while(true) 
	        {
	        	// There is no sleep, so repaint requests are issued back-to-back.
	        	repaint();
	        }
	    }
	    
		public void paint(Graphics g)
		{
	        // calculate the maximum visible menu items at once:
	       	menupunkte = ( height / ( highFont.getHeight() + spacing ) );
	       	// Layout is recomputed on every paint from the current table length. For example,
	       	// height 200 and a 20-pixel bold font give 10 rows, cut to the table length if that is
	       	// shorter. With 10 rows, startHeight is (200-200)/2 = 0.
	       	if(menupunkte > midlet.rezept.length)
	    		menupunkte = midlet.rezept.length;
	    			    	
	        startHeight = ( highFont.getHeight() + spacing ) * ( menupunkte );
	        startHeight = (height - startHeight) /2;
	    		        
	        
			// background
			g.setColor(0xffffff);
			g.fillRect(0,0, width, height);
			
			g.drawImage(bgImage, (width-bgImage.getWidth())/2, (height-bgImage.getHeight())/2, Graphics.TOP|Graphics.LEFT);
				
	        // Idx is the first row drawn. It stays 0 until the selection passes the last visible
	        // row, then keeps the selection as the bottom row: 10 visible rows and menuIdx 11 give
	        // Idx 2, so rows 2 to 11 are drawn.
	        int Idx, scrollstart;
	        

	        // check if item scrolling is necessary:	       
	        if (menuIdx < menupunkte)
	         Idx = 0;
	        else
	         Idx = menuIdx - menupunkte + 1;
	        
	        		
	        // 
	        // draw scroll line
	        //
	        
	        scrollstart =  height / midlet.rezept.length / 2;
	        g.setColor(highColor);
	    	// A slot is the height divided by the entry count, and the track starts half a slot
	    	// down, e.g. 200/4/2 = 25.
	    	g.fillRect(width/64, scrollstart  , width/64, height-2*scrollstart + height/16);
	    	
	    	g.setColor(0xff8080);
	       	// The marker moves one slot per entry: with height 200 and 4 entries, entry 3 sits at
	       	// 50*3+25 = 175.
	       	g.fillRect(width/64, height / midlet.rezept.length * menuIdx + scrollstart , width/32, height/16);
	    	        	        	
	    	   
	        // 
	        // draw menu
	        //
	    	
	    	
	        for (int i=Idx; i<menupunkte+Idx ; i++)
	        {
	        		        	
	        	// The selected row gets a grey bar and bold blue text, and its y is taken relative
	        	// to Idx so the window scrolls.
	        	if (i==menuIdx)
	        	{
	        		// draw current item (bold and blue)           		
	        		g.setColor(highBGColor);
	        		g.fillRect(width/16, startHeight + (menuIdx-Idx)*(highFont.getHeight() + spacing ), width - 2*width/16, highFont.getHeight());
	        		
	        		g.setFont(highFont);
	        		g.setColor(highColor);
	            	g.drawString(midlet.rezept[i][1], (width-highFont.stringWidth(midlet.rezept[i][1]))/2,startHeight + (menuIdx-Idx)*(highFont.getHeight() + spacing ), Graphics.TOP|Graphics.LEFT); 	
	            	
	            	// return actual selected item index
	            	
	            	midlet.rezeptidx = Integer.parseInt(midlet.rezept[i][0]);
	            	
	    	        // Column 0 must parse to a valid row index, since it indexes the table again.
	    	        // The recipe text is column 3, then column 2, then column 4, separated by
	    	        // blank lines, and column 1 becomes the title.
	    	        midlet.rezeptScreen.stringItem.setText(midlet.rezept[midlet.rezeptidx][3]+"\n\n"+midlet.rezept[midlet.rezeptidx][2]+"\n\n"+midlet.rezept[midlet.rezeptidx][4]);
	    	        midlet.rezeptScreen.setTitle(midlet.rezept[midlet.rezeptidx][1]);
	    	        
	        	} 
	        	else if( i < midlet.rezept.length)
	        	{
		        	// draw prev and next items
	        				    	        				
	            	g.setFont(lowFont);
	            	g.setColor(lowColor);
	            	// Other rows use the plain red font but keep the bold font's row pitch, so
	            	// they line up with the highlighted row.
	            	g.drawString(midlet.rezept[i][1], (width-lowFont.stringWidth(midlet.rezept[i][1]))/2,startHeight + (i-Idx)*(highFont.getHeight() + spacing ), Graphics.TOP|Graphics.LEFT);	
	        	}
	        	
	        }	
			
		}
		
			
	    
	    protected void keyPressed(int code) 
	    {  
	    	 // FIRE opens the recipe screen with the recipe the last paint recorded.
	    	 if (getGameAction(code) == FIRE)
	    	 {
	    		// selection has been made...
	    		midlet.RezeptScreenShow();
	         }
	    	 if (getGameAction(code) == UP)	
	         {
	             // Up and down stop at the first and last entry, with no wrap-around.
	             if (menuIdx-1 >= 0) menuIdx--; 	
	             
	         }
	         else if (getGameAction(code) == DOWN)	
	         {
	             if (menuIdx+1 < midlet.rezept.length) menuIdx++;
	         }
	         repaint();
	                 
	    }
	    
	    public void commandAction( Command c, Displayable d ) 
		{
			if ( c == backCommand ) 
			{
				midlet.SpiritScreenShow();
				return;
			} 
			else if ( c == selectCommand ) 
			{
				 midlet.RezeptScreenShow();
				 return;
			} 	
		}
	}
