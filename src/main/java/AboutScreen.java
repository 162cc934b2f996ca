/*
 * Shows a fixed About form holding one text item and a Back command. The form is its own command
 * listener, and Back hands control to the midlet's main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class AboutScreen extends Form implements CommandListener
{
    private CMdemo midlet;    
    private Command backCommand = new Command("Back", Command.BACK, 1);
    
    public AboutScreen(CMdemo midlet) throws Exception 
    {
        super("About");
        
        this.midlet = midlet;
        
        StringItem stringItem = new StringItem(null, "Cocktail-Maker\n\n(c) 2006 EXAMPLESOFT\n\nV1.0");

        append(stringItem);
        addCommand(backCommand);
        setCommandListener(this);
        
        
    }
    
	public void commandAction( Command c, Displayable d ) 
	{
		// Back is the only command added, so any other command is ignored.
		if ( c == backCommand ) 
		{
			midlet.MenuScreenShow();
			return;
		} 		
	}
}
