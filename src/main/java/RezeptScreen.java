/*
 * Shows one recipe as a form whose title and single text item are filled from the midlet's rezept
 * table at rezeptidx. They are filled either by the recipe list's paint or by this screen's Next
 * command, and Back returns to the recipe list.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class RezeptScreen extends Form implements CommandListener
{
    private CMdemo midlet;    
    private Command backCommand = new Command("Back", Command.BACK, 1);
    private Command nextCommand = new Command("Next", Command.ITEM, 1);
    public StringItem stringItem = new StringItem(null, "");
    
    public RezeptScreen(CMdemo midlet) throws Exception 
    {
        super("About");
        
        this.midlet = midlet;
        
        
        append(stringItem);
        
        addCommand(backCommand);
        addCommand(nextCommand);
        
        setCommandListener(this);
           
    }
    
	public void commandAction( Command c, Displayable d ) 
	{
		if ( c == nextCommand ) 
		{
		
			// Next steps forward and wraps: with 3 recipes, index 2 goes back to 0, and a table
			// with a single recipe stays at 0.
			if(midlet.rezeptidx < midlet.rezept.length-1)
			{
				midlet.rezeptidx++;
			}
			else
				midlet.rezeptidx = 0;
			
	        midlet.rezeptScreen.setTitle(midlet.rezept[midlet.rezeptidx][1]);
	        midlet.rezeptScreen.stringItem.setText(midlet.rezept[midlet.rezeptidx][3]+"\n\n"+midlet.rezept[midlet.rezeptidx][2]+"\n\n"+midlet.rezept[midlet.rezeptidx][4]);
	        
	        
			
		} 
		else if ( c == backCommand ) 
		{
			midlet.AlcoholScreenShow();
			return;
		} 	
		
		
	}
}
