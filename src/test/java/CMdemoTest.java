/*
 * Starts the MIDlet once in a headless MicroEmulator and reuses it for every test. Before each
 * test, the main menu is brought back with its first entry highlighted. The shown helper polls
 * until the expected screen is current. The press helper sends key codes and waits for the display
 * thread to catch up, and command fires a soft-key command on the current screen. Tests read the
 * MIDlet's fields and the screens' static menuIdx to check where navigation led.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

/**
 * Runs the MIDlet in MicroEmulator without a window. Keys and soft keys take the emulator's own
 * path into the current screen.
 */
public class CMdemoTest
{
    /**
     * This field is static so every test method shares one running MIDlet instead of launching the
     * emulator again.
     */
    private static CMdemo midlet;
    /**
     * These are filled only on the first launch; a splashMillis of 0 means no launch has been
     * timed yet.
     */
    private static boolean splashFirst;
    private static long splashMillis;

    @Before
    public void mainMenuOnTop() throws Exception
    {
        // A new launch happens on the first test, or after the exit test has left the Launcher as
        // the current MIDlet.
        if (!(MIDletBridge.getCurrentMIDlet() instanceof CMdemo))
        {
            Headless.main(new String[] {"--appclassloader", "system", "CMdemo"});
            long started = System.currentTimeMillis();
            midlet = (CMdemo) MIDletBridge.getCurrentMIDlet();
            // Displayable.class matches any non-null screen, so this captures whichever screen
            // appears first after start.
            boolean splash = shown(Displayable.class) instanceof SplashScreen;
            shown(MainMenuScreen.class);
            // This is measured only once, so a relaunch after the exit test cannot overwrite the
            // splash timing.
            if (splashMillis == 0)
            {
                splashFirst = splash;
                splashMillis = System.currentTimeMillis() - started;
            }
        }
        midlet.MenuScreenShow();
        shown(MainMenuScreen.class);
        // Three UP presses reach the first of the four menu entries from any entry, because the
        // menu stops at its ends.
        press(Canvas.UP, 3);
    }

    private static Displayable shown(Class type) throws InterruptedException
    {
        Displayable current = null;
        // This polls every 20 ms, at most 500 times (about 10 s). A null current screen never
        // matches, so the loop keeps waiting.
        for (int i = 0; i < 500 && !type.isInstance(current); i++)
        {
            Thread.sleep(20);
            current = Display.getDisplay(midlet).getCurrent();
        }
        assertTrue("expected " + type.getName() + ", shown: " + current, type.isInstance(current));
        return current;
    }

    private static void press(int action, int times) throws InterruptedException
    {
        Display display = Display.getDisplay(midlet);
        // The current screen must be a Canvas, or this cast throws. getKeyCode turns the game
        // action into the device's key code.
        int code = ((Canvas) display.getCurrent()).getKeyCode(action);
        for (int i = 0; i < times; i++)
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
        CountDownLatch done = new CountDownLatch(1);
        // The test waits, for up to ten seconds, until a callSerially task has run on the
        // display's thread. This gives the key presses time to be handled before the test reads
        // screen state.
        display.callSerially(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private static void command(String label)
    {
        Displayable current = Display.getDisplay(midlet).getCurrent();
        // This looks up the command by its label among the device's soft buttons and delivers it
        // to the current screen, as a soft-key press would. If no button carries that label, the
        // test fails.
        for (Enumeration e = DeviceFactory.getDevice().getSoftButtons().elements(); e.hasMoreElements();)
        {
            Command c = ((SoftButton) e.nextElement()).getCommand();
            if (c != null && c.getLabel().equals(label))
            {
                MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(c, current);
                return;
            }
        }
        fail("no soft key " + label + " on " + current);
    }

    private static void openCategory(int index) throws InterruptedException
    {
        // UP 9 pins the highlight on the first of the ten categories, then DOWN moves by index. An
        // index above 9 stops at the last category; for example, 12 gives 9.
        press(Canvas.FIRE, 1);
        shown(SpiritScreen.class);
        press(Canvas.UP, 9);
        press(Canvas.DOWN, index);
        press(Canvas.FIRE, 1);
        shown(AlcoholScreen.class);
    }

    private static String text(Class type) throws InterruptedException
    {
        // This expects a Form whose first item is a StringItem holding the screen's text.
        return ((StringItem) ((Form) shown(type)).get(0)).getText();
    }

    private static void painted(String title) throws InterruptedException
    {
        // The recipe title changes only after the highlight move is handled, so the test polls it
        // with the same 10 s limit as shown.
        for (int i = 0; i < 500 && !title.equals(midlet.rezeptScreen.getTitle()); i++)
            Thread.sleep(20);
        assertEquals(title, midlet.rezeptScreen.getTitle());
    }

    @Test
    public void startShowsSplashThenMainMenuAndResumeShowsMainMenu() throws Exception
    {
        assertTrue(splashFirst);
        // The upper bound stays below shown's roughly 10 s timeout for reaching the main menu.
        assertTrue("main menu after " + splashMillis + " ms", splashMillis >= 2500 && splashMillis < 10000);

        Displayable menu = shown(MainMenuScreen.class);
        SpiritScreen spiritScreen = midlet.spiritScreen;
        AlcoholScreen alcoholScreen = midlet.alcoholScreen;
        RezeptScreen rezeptScreen = midlet.rezeptScreen;
        midlet.HelpScreenShow();
        shown(HelpScreen.class);
        // Pausing and restarting must keep the same screen objects and return to the main menu,
        // not to the Help screen that was current.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertSame(menu, shown(MainMenuScreen.class));
        assertSame(spiritScreen, midlet.spiritScreen);
        assertSame(alcoholScreen, midlet.alcoholScreen);
        assertSame(rezeptScreen, midlet.rezeptScreen);
    }

    @Test
    public void mainMenuFireAndSelectOpenCocktailsHelpAndAbout() throws Exception
    {
        Class[] screens = {SpiritScreen.class, HelpScreen.class, AboutScreen.class};
        for (int i = 0; i < screens.length; i++)
        {
            press(Canvas.FIRE, 1);
            shown(screens[i]);
            command("Back");
            shown(MainMenuScreen.class);
            command("Select");
            shown(screens[i]);
            command("Back");
            shown(MainMenuScreen.class);
            press(Canvas.DOWN, 1);
        }
    }

    @Test
    public void helpAndAboutShowTheirTextAndGoBack() throws Exception
    {
        press(Canvas.DOWN, 1);
        press(Canvas.FIRE, 1);
        assertTrue(text(HelpScreen.class).startsWith("Cocktail-Maker, is a collection"));
        command("Back");
        shown(MainMenuScreen.class);
        press(Canvas.DOWN, 1);
        press(Canvas.FIRE, 1);
        assertEquals("Cocktail-Maker\n\n(c) 2006 EXAMPLESOFT\n\nV1.0", text(AboutScreen.class));
        command("Back");
        shown(MainMenuScreen.class);
    }

    @Test
    public void exitEndsTheMidletAndShowsTheLauncher() throws Exception
    {
        // Three DOWN presses reach the fourth and last main-menu entry.
        press(Canvas.DOWN, 3);
        // No press: ending the midlet stops the event queue that press waits on.
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(((Canvas) shown(MainMenuScreen.class)).getKeyCode(Canvas.FIRE));
        for (int i = 0; i < 500 && !(MIDletBridge.getCurrentMIDlet() instanceof Launcher); i++)
            Thread.sleep(20);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void categoryFireAndSelectShowTheChosenTable() throws Exception
    {
        // Category 7 is tequila with 5 recipes. After UP 9, Select opens the first category, whose
        // table has 7.
        openCategory(7);
        assertSame(midlet.tequila, midlet.rezept);
        assertEquals(5, midlet.rezept.length);
        command("Back");
        shown(SpiritScreen.class);
        press(Canvas.UP, 9);
        command("Select");
        shown(AlcoholScreen.class);
        assertEquals(7, midlet.rezept.length);
        command("Back");
        shown(SpiritScreen.class);
        command("Back");
        shown(MainMenuScreen.class);
    }

    @Test
    public void everyCategoryMapsToItsTableInBothSwitches() throws Exception
    {
        // The table order must match the order of SpiritScreen.mainMenu. Setting rezept to null
        // before each open proves that both FIRE and Select assign it anew.
        String[][][] tables = {midlet.nonalcohol, midlet.rum, midlet.vodka, midlet.gin, midlet.brandy,
                midlet.champagne, midlet.liqueur, midlet.tequila, midlet.whiskey, midlet.cachaca};
        press(Canvas.FIRE, 1);
        shown(SpiritScreen.class);
        press(Canvas.UP, 9);
        for (int i = 0; i < tables.length; i++)
        {
            midlet.rezept = null;
            press(Canvas.FIRE, 1);
            shown(AlcoholScreen.class);
            assertSame(SpiritScreen.mainMenu[i], tables[i], midlet.rezept);
            command("Back");
            shown(SpiritScreen.class);
            midlet.rezept = null;
            command("Select");
            shown(AlcoholScreen.class);
            assertSame(SpiritScreen.mainMenu[i], tables[i], midlet.rezept);
            command("Back");
            shown(SpiritScreen.class);
            press(Canvas.DOWN, 1);
        }
    }

    @Test
    public void keysStopAtTheFirstAndLastEntry() throws Exception
    {
        press(Canvas.UP, 1);
        assertEquals(0, MainMenuScreen.menuIdx);
        // Six DOWN presses from 0 stop at 3, so the main menu has four entries.
        press(Canvas.DOWN, 6);
        assertEquals(3, MainMenuScreen.menuIdx);
        press(Canvas.UP, 3);
        openCategory(12);
        assertEquals(9, SpiritScreen.menuIdx);
        assertSame(midlet.cachaca, midlet.rezept);
        // Five DOWN presses stop at index 1, so the cachaca list ends at its second entry.
        press(Canvas.DOWN, 5);
        assertEquals(1, AlcoholScreen.menuIdx);
        press(Canvas.UP, 3);
        assertEquals(0, AlcoholScreen.menuIdx);
    }

    @Test
    public void recipeListLoadsTheHighlightedRecipeAndShowsIt() throws Exception
    {
        openCategory(0);
        // Three DOWN presses highlight the fourth recipe, index 3. The test waits until the recipe
        // screen's title shows it.
        press(Canvas.DOWN, 3);
        painted("Kiba");
        press(Canvas.FIRE, 1);
        assertSame(midlet.rezeptScreen, shown(RezeptScreen.class));
        command("Back");
        shown(AlcoholScreen.class);
        press(Canvas.UP, 1);
        painted("Fruit Cocktail");
        command("Select");
        shown(RezeptScreen.class);
        command("Back");
        shown(AlcoholScreen.class);
        command("Back");
        shown(SpiritScreen.class);
    }

    @Test
    public void recipeShowsItsTextAndNextWrapsToTheFirst() throws Exception
    {
        openCategory(0);
        press(Canvas.DOWN, 3);
        painted("Kiba");
        press(Canvas.FIRE, 1);
        assertEquals("Cherry juice\nBanana juice\nIce cubes\n\n\nHighball glass\n\nFill all ingredients into a Highball glass with ice.",
                text(RezeptScreen.class));
        // Kiba is index 3. Next moves through 4 and 5 to 6, and the fourth Next wraps to index 0
        // of the 7-entry table.
        command("Next");
        assertEquals("Pussy Foot", midlet.rezeptScreen.getTitle());
        command("Next");
        command("Next");
        assertEquals("Shirley Temple", midlet.rezeptScreen.getTitle());
        command("Next");
        assertEquals("Cinderella", midlet.rezeptScreen.getTitle());
        assertTrue(text(RezeptScreen.class).startsWith("1 oz lemon juice"));
        command("Back");
        shown(AlcoholScreen.class);
        command("Back");
        shown(SpiritScreen.class);
        // This opens the second category and fires on its first recipe, whose text begins with the
        // demo notice.
        press(Canvas.DOWN, 1);
        press(Canvas.FIRE, 1);
        painted("Coco Loco");
        press(Canvas.FIRE, 1);
        assertTrue(text(RezeptScreen.class).startsWith("DEMO Version!"));
    }
}
