/*
 * Shows a white screen with the logo centred as soon as it is built, then a background timer makes
 * the given next screen current once the delay has passed.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the logo at once. When the given milliseconds have passed, the next screen is made
 * current.
 */
public class SplashScreen extends Canvas
{
    private Image logo;
    
    public SplashScreen(final Display display, final Displayable next, Image logo, int millis)
    {
        this.logo = logo;
        display.setCurrent(this);
        
        // The timer is never cancelled, so the switch to next happens even if another screen
        // became current in the meantime.
        new Timer().schedule(new TimerTask()
        {
            public void run()
            {
                display.setCurrent(next);
            }
        }, millis);
    }
    
    public void paint(Graphics g)
    {
        // The whole canvas is cleared to white first, so nothing remains around or behind the
        // logo.
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(logo, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
    }
}
