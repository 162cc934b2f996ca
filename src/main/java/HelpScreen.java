/*
 * Shows a fixed help text on a form, with a Back command that returns to the midlet's main menu.
 * The form handles its own commands.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class HelpScreen extends Form implements CommandListener
{
    private CMdemo midlet;    
    private Command backCommand = new Command("Back", Command.BACK, 1);
            
    public HelpScreen(CMdemo midlet) throws Exception 
    {
        super("Help");
        
        this.midlet = midlet;
        
        String text = "Cocktail-Maker, is a collection of the 50 world most famous cocktail recipes. You can choose between alcoholic and non alcoholic drinks or you can view the cocktails listed by their main ingredients. Cocktail Maker tells you all ingredients you need and proposes you which kind of glass to choose. In a little description you get the information how to create the drinks in a professional way and how to lend the cocktails their special notes. \u2026 become your own bartender and enjoy a hot summer night!!!\n\n Information: 1 oz ~ 3 cl.\n\nNo one under the age of 21 is allowed to purchase, possess, or consume alcohol."; 
        
        StringItem stringItem = new StringItem(null, text);
        
        
        append(stringItem);
        
        addCommand(backCommand);
        setCommandListener(this);
        
        
    }
    
	
	public void commandAction( Command c, Displayable d ) 
	{
		// Back is the only command added to this form, so no other command reaches this listener.
		if ( c == backCommand ) 
		{
			midlet.MenuScreenShow();
			return;
		} 		
	}
}
