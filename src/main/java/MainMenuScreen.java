/*
 * Draws a four-entry main menu on a canvas with the same layout as the recipe list: entries
 * centred vertically, the selected one highlighted, and a side scroll bar. A background thread
 * keeps requesting repaints while keyPressed and commandAction move or act on the static menuIdx.
 * FIRE or Select map menuIdx 0 to 3 onto the spirit, help and about screens or quitting. The Exit
 * command quits directly.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenuScreen extends Canvas implements Runnable, CommandListener
{
    /**
     * Although this command has the BACK type, commandAction treats it as quitting the
     * application.
     */
    private Command backCommand = new Command("Exit", Command.BACK, 1);
    private Command selectCommand = new Command("Select", Command.OK, 1);

    
    private CMdemo midlet;
    
    final static Font lowFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    final static Font highFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    
    final static int lowColor = 0xff0000;  
    final static int highColor = 0x0080ff;      
    final static int highBGColor = 0xcccccc;
    
    /**
     * These are computed once in the constructor from the canvas size, and paint does not
     * recompute them.
     */
    static int width, height,  menupunkte, startHeight;
    final static int spacing = 0;
    
    /**
     * Order matters, because both switch statements map indexes 0 to 3 onto these labels.
     */
    final static String mainMenu[] = {"Cocktails", "Help", "About", "Exit"};
    
    /**
     * This is static, so the highlighted entry persists across showings of the menu.
     */
    static int menuIdx;
    
    Thread menuThread;
    
    Image bgImage;
   
    
    public MainMenuScreen(CMdemo midlet) throws Exception  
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
       	if(menupunkte > mainMenu.length)
    		menupunkte = mainMenu.length;
       		
        // calculate vertical position of menu:
        startHeight = ( highFont.getHeight() + spacing ) * ( menupunkte );
        
        // center menu on screen:
        startHeight = (height - startHeight) / 2;
        
        // reset first position on top of menu:
        menuIdx = 0;
        
        //loade background image
        try {
            bgImage = Image.createImage("/bg.png");
        } 
        catch (Exception e) { System.out.println("Error creating Background Image :: "+e);}
        
   
        //start repaint loop
        menuThread = new Thread(this);
	
        // Repaint requests start at construction and then run back-to-back with no pause.
        menuThread.start();
        		
	}

    public void run() 
    {
        while(true) 
        {
        	repaint();
        }
    }
    
	public void paint(Graphics g)
	{
       		
		// background
		g.setColor(0xffffff);
		g.fillRect(0,0, width, height);
		
		g.drawImage(bgImage, (width-bgImage.getWidth())/2, (height-bgImage.getHeight())/2, Graphics.TOP|Graphics.LEFT);
			
        // With room for at least four rows, menupunkte is 4, so Idx stays 0 and the list never
        // scrolls. It scrolls only when fewer rows fit: 3 rows and menuIdx 3 give Idx 1.
        int Idx, scrollstart;
        

        // check if item scrolling is necessary:	       
        if (menuIdx < menupunkte)
         Idx = 0;
        else
         Idx = menuIdx - menupunkte + 1;
        
        		
        // 
        // draw scroll line
        //
        
        scrollstart =  height / mainMenu.length / 2;
        g.setColor(highColor);
    	// The track starts half a slot down, where a slot is height/4. Its length is the height
    	// less one slot, plus a sixteenth of the height for the marker's own length.
    	g.fillRect(width/64, scrollstart  , width/64, height-2*scrollstart + height/16);
    	
    	g.setColor(0xff8080);
       	// For example, height 200 gives scrollstart 25, and the marker for entry 2 sits at 50*2+25
       	// = 125.
       	g.fillRect(width/64, height / mainMenu.length * menuIdx + scrollstart , width/32, height/16);
    	        	        	
    	   
        // 
        // draw menu (4 items)
        //
    	
    	
        for (int i=Idx; i<menupunkte+Idx ; i++)
        {
        		        	
        	// The selected entry gets a grey bar across the middle seven eighths of the width,
        	// then a bold blue label centred using the bold font's width.
        	if (i==menuIdx)
        	{
        		// draw current item (bold and blue)           		
        		g.setColor(highBGColor);
        		g.fillRect(width/16, startHeight + (menuIdx-Idx)*(highFont.getHeight() + spacing ), width - 2*width/16, highFont.getHeight());
        		
        		g.setFont(highFont);
        		g.setColor(highColor);
            	g.drawString(mainMenu[menuIdx], (width-highFont.stringWidth(mainMenu[menuIdx]))/2,startHeight + (menuIdx-Idx)*(highFont.getHeight() + spacing ), Graphics.TOP|Graphics.LEFT); 	
            	
        	} 
        	else if( i < mainMenu.length)
        	{
	        	// draw prev and next items
        				    	        				
            	g.setFont(lowFont);
            	g.setColor(lowColor);
            	// Unselected entries are drawn in plain red, centred with the plain font's width
            	// but placed on the bold font's row pitch.
            	g.drawString(mainMenu[i], (width-lowFont.stringWidth(mainMenu[i]))/2,startHeight + (i-Idx)*(highFont.getHeight() + spacing ), Graphics.TOP|Graphics.LEFT);	
        	}
        	
        }	
		
	}

	
    
    protected void keyPressed(int code) 
    {
         // FIRE acts on the current entry first. A FIRE code is neither UP nor DOWN, so the later
         // checks only lead to the repaint.
         if (getGameAction(code) == FIRE)
         {
        	 switch (menuIdx)
 	    	    {
 	    	        case 0:    
 	    	        	midlet.SpiritScreenShow();
	    	        	break;	   
 	    	        case 1:
 	    	            midlet.HelpScreenShow();
 	    	            break;
 	    	        case 2:
 	    	            midlet.AboutScreenShow();
 	    	            break;
 	    	        case 3:
 	    	            midlet.mainMenuScreenQuit();
 	                   	break;

 	    	    }
         }
         if (getGameAction(code) == UP)	
         {
             // Movement is clamped to 0..3, with no wrap.
             if (menuIdx-1 >= 0) menuIdx--;
         }
         else if (getGameAction(code) == DOWN)	
         {
             if (menuIdx+1 < mainMenu.length) menuIdx++;
         }
         repaint();
                 
    }
    
    public void commandAction( Command c, Displayable d ) 
	{
		if ( c == backCommand ) 
		{
			midlet.mainMenuScreenQuit();
			return;
		} 
		else if ( c == selectCommand ) 
		{
			 // This uses the same mapping as the FIRE key in keyPressed, so keep the two switches
			 // in step when the menu changes.
			 switch (menuIdx)
	    	    {
	    	        case 0:    
	    	        	midlet.SpiritScreenShow();	    	        	
	    	        	break;	    	            
	    	        case 1:
	    	            midlet.HelpScreenShow();
	    	            break;
	    	        case 2:
	    	            midlet.AboutScreenShow();
	    	            break;
	    	        case 3:
	    	            midlet.mainMenuScreenQuit();
	                   	break;
	
	    	    }
			return;
		} 		
	}
}
