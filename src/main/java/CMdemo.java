import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The midlet owns all screens and the recipe tables. Screens switch the display only through its
 * *Show methods.
 */
public class CMdemo extends MIDlet implements CommandListener
{

    protected Display display;    

    private Image splashLogo;
    
    private boolean isSplash = true;
    
    Display pauseDisplay;
    
    private MainMenuScreen mainmenuScreen;
    
    private AboutScreen aboutScreen;
    
    private HelpScreen helpScreen;
    
    public RezeptScreen rezeptScreen;
    
    public AlcoholScreen alcoholScreen;
    
    public SpiritScreen spiritScreen;
    
    /**
     * Used as column 3 of every row except the non-alcoholic ones. Instance fields initialise in
     * textual order, so this must stay declared above the tables; otherwise those rows would hold
     * null.
     */
    private String demostr = "DEMO Version!\n'Non-alcoholic' recipes are for free.\nGet the full version from www.handango.com.";


    /*    Rezeptarray  2 dimensionales array für die daten
     * 
     *    1 dim = für jedes einzelne rezept
     *    2 dim = Nummer des eintrages
     *    2 dim = Name des Rezeptes
     *    2 dim = Glas
     *    2 dim = Zutaten
     *    2 dim = Zubereitung
     * 
     */
	
	public String[][] rezept = 
	{
		{ "0","Summerdrink", "Becher","1cl Orangensaft\n1cl Wodka\n2cl Zitronensaftsaft","Eis crushen und alles miteinander im Shacker mixen" }
	}; 
	
	
	//RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM RUM
	    
	public String[][] rum = 
	{
		{ "0","Coco Loco", "",demostr,"" },
		{ "1","Cuba Libre", "",demostr,"" },
		{ "2","Daiquiri", "",demostr,"" },
		{ "3","Little Devil", "",demostr,"" },
		{ "4","Maitai", "",demostr,"" },
		{ "5","Pina Collada", "",demostr,"" },
		{ "6","Planters Punsh", "",demostr,"" },
		{ "7","Rum and Coke", "",demostr,"" },
		{ "8","Swimming Pool", "",demostr,"" },
		{ "9","Zombie", "",demostr,"" }
	}; 
	
	
	//VODKA VODKA VODKA VODKA VODKA VODKA VODKA VODKA VODKA VODKA VODKA 
	
	public String[][] vodka = 
	{
		{ "0","Black Russian", "",demostr,"" },
	    { "1","Bloody Mary", "",demostr,"" },
	    { "2","Raspberry Kamikaze", "",demostr,"" },
	    { "3","Screwdriver", "",demostr,"" },
	    { "4","Sex on the Beach", "",demostr,"" },
	    { "5","Touch Down", "",demostr,"" },
	    { "6","Vodka Gimlet", "",demostr,"" },
	    { "7","Vodka Sour", "",demostr,"" }
	}; 
	
	
	//GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN GIN 
	
	public String[][] gin = 
	{
		{ "0","Flying Dutchman", "",demostr,"" },
	    { "1","Gimlet", "",demostr,"" },
	    { "2","Gin Fizz", "",demostr,"" },
	    { "3","Gin Tonic", "",demostr,"" },
	    { "4","Long Island", "",demostr,"" },
	    { "5","Martini", "",demostr,"" },
	    { "6","Singapore Sling", "",demostr,"" },
	    { "7","Tom Collins", "",demostr,"" }
	}; 
	
	
	//BRANDY/COGNAC BRANDY/COGNAC BRANDY/COGNAC BRANDY/COGNAC BRANDY/COGNAC
	
	public String[][] brandy = 
	{
		{ "0","Lumumba", "",demostr,"" },
		{ "1","Stinger", "",demostr,"" }
	}; 
	
	//CACHACA CACHACA CACHACA CACHACA CACHACA CACHACA CACHACA CACHACA CACHACA
	
	
	public String[][] cachaca = 
	{
		{ "0","Brasilian Sunrise", "",demostr,"" },
	    { "1","Caipirinha", "",demostr,"" }
	}; 
	
	
	//LIQUEUR LIQUEUR LIQUEUR LIQUEUR / LIKöRE LIQUEUR LIQUEUR LIQUEUR
	
	public String[][] liqueur = 
	{
		{ "0","Grasshopper", "",demostr,"" },
	    { "1","B-52", "",demostr,"" }
	}; 
	
	
	// NON ALCOHOL NON ALCOHOL NON ALCOHOL NON ALCOHOL NON ALCOHOL NON ALCOHOL
	//                NON ALCOHOL   NON ALCOHOL   NON ALCOHOL
	
	public String[][] nonalcohol = 
	{
		{ "0","Cinderella", "Highball glass","1 oz lemon juice\n2 oz pineapple juice\n2 oz orange juice\n1 oz soda water\n0.5 oz sugar syrup\nIce\n\n1 lemon slice\n1 straw","Shake ingredients except soda water well with ice. Strain into a Highball glass with ice. Top up with soda water. Garnish with a lemon slice. Serve with a straw." },
		{ "1","Coconut Kiss", "Highball glass","1 oz creme\n0.75 oz coconut cream\n1.5 oz pineapple juice\n1.5 oz cherry juice\n1 dash grenadine syrup\nIce\n\n1 cherry","Shake ingredients with ice cubes in a shaker. Strain into a Highball glass with cruched ice. Garnish with a cherry."},
		{ "2","Fruit Cocktail", "Wine goblet","1 oz orange juice\n1 oz grapefruit juice\n1 oz passion-fruit juice\n1 oz mango juice\n1 oz pineapple juice\n0.25 oz lime juice\n0.5 oz kiwi syrup\nIce\n\n1 straw\nSeveral fruits","Shake ingredients with ice. Pour into a wine goblet. Garnish with fruits. Serve with a straw."},
		{ "3","Kiba", "Highball glass","Cherry juice\nBanana juice\nIce cubes\n","Fill all ingredients into a Highball glass with ice."},
		{ "4","Pussy Foot", "Highball glass","0.3 oz grenadine\n1.3 oz pineapple juice\n1.3 oz orange juice\n1.3 oz grapefruit juice\n\n1 cherry\n1 straw","Shake ingredients briefly. Strain into a Highball glass. Garnish with a cherry. Serve with a straw."},
		{ "5","Safe Sex on the Beach", "Highball glass","3 oz grapefruit juice\n3 oz cranberry juice\n2 oz peach nectar\nIce\n\n1 cherry\n1 stir","Pour ingredients into a Highball glass over ice and stir. Garnish with a cherry. Serve with a stir."},
		{ "6","Shirley Temple", "Highball glass","4 oz ginger ale\n0.75 oz grenadine\n2 oz orange juice\nIce\n\n1 lemon slice\n1 cherry","Pour ginger ale and orange juice into a Highball glass with ice. Sprinkle grenadine over it. Garnish with a lemon slice and a cherry."}
    	}; 
	//TEQUILA TEQUILA TEQUILA TEQUILA TEQUILA TEQUILA TEQUILA TEQUILA TEQUILA
	
	
	public String[][] tequila = 
	{
		{ "0","Margarita", "",demostr,"" },
	    { "1","Mexicana", "",demostr,"" },
	    { "2","Pacifico", "",demostr,"" },
	    { "3","Tequila Fever", "",demostr,"" },
	    { "4","Tequila Sunrise", "",demostr,"" }
	}; 
	
	//CHAMPAGNE CHAMPAGNE CHAMPAGNE CHAMPAHGNE CHAMPAGNE CHAMPAGNE CHAMPAGNE 
	
	
	public String[][] champagne = 
	{
		{ "0","Kir Royal", "",demostr,"" }
	}; 
	
	
	//WHISKEY WHISKY WHISKEY WHISKY WHISKEY WHISKY WHISKEY WHISKY WHISKEY WHISKY
	
	public String[][] whiskey = 
	{
		{ "0","Brooklyn", "",demostr,"" },
	    { "1","John Collins", "",demostr,"" },
	    { "2","Manhattan", "",demostr,"" },
	    { "3","Rusty Nail", "",demostr,"" },
	    { "4","Tennessee", "",demostr,"" }
	}; 	
	
	
	
	/**
	 * Row index into rezept of the recipe shown. AlcoholScreen.paint sets it, and RezeptScreen's
	 * Next advances it.
	 */
	public int rezeptidx;
	
    /**
     * This runs on the first start and again on every resume. isSplash makes the screens get
     * created only once; later calls just show the main menu.
     */
    protected void startApp() 
    {
    
         display = Display.getDisplay(this);

       if (isSplash)
       {
			isSplash = false;
	
			//create main menu screen:
			try 
			{
		
				// All screens must exist before any *Show method runs. An exception here skips the
				// remaining steps and is ignored.
				mainmenuScreen = new MainMenuScreen(this);
				spiritScreen = new SpiritScreen(this);
				alcoholScreen = new AlcoholScreen(this);
            aboutScreen = new AboutScreen(this);
				helpScreen = new HelpScreen(this);
				rezeptScreen = new RezeptScreen(this);
            
			
				//splash screen:
	            splashLogo = Image.createImage("/splash.png");
	            
	            // The object is not kept. It is given the display, the main menu screen and the
	            // logo.
	            new SplashScreen(display, mainmenuScreen, splashLogo, 3000);

	                     
			} catch (Exception ex) {}
		}
		else
		{
			MenuScreenShow();
		}
        		        
    }

    /**
     * Nothing is released on pause. Resuming goes back through startApp, which shows the main
     * menu.
     */
    protected void pauseApp() 
    {
	}
    
    /**
     * notifyDestroyed tells the platform the midlet has ended. Exit in the main menu reaches this
     * through mainMenuScreenQuit.
     */
    public void destroyApp(boolean unconditional) 
    {
        System.gc();
        notifyDestroyed();
    }
    
    public void commandAction(Command cmd, Displayable dis) 
    {
    }
    

    /**
     * The *Show methods only switch the current screen. Each screen keeps its own state, so its
     * selection survives a return.
     */
    protected void MenuScreenShow() 
    {
        display.setCurrent(mainmenuScreen);
    }

    protected void AboutScreenShow() 
    {
        display.setCurrent(aboutScreen);
    }

    protected void HelpScreenShow() 
    {
        display.setCurrent(helpScreen);
    }
    protected void AlcoholScreenShow() 
    {
        display.setCurrent(alcoholScreen);
    }
    
    
    protected void SpiritScreenShow() 
    {
        display.setCurrent(spiritScreen);
    }
    
    protected void RezeptScreenShow() 
    {
        display.setCurrent(rezeptScreen);
    }    
    
    protected void mainMenuScreenQuit() 
    {
        destroyApp(true);
    }
}
