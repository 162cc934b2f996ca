/*
 * Shows a vertically centred, scrollable list of spirit categories on a full-screen canvas and
 * passes the chosen one to the owning midlet. The constructor measures the screen once into static
 * fields, loads a background image and starts a thread that keeps requesting repaints. Paint reads
 * menuIdx to decide which window of entries to draw and which one to highlight. Up and down keys
 * move menuIdx; the fire key or the Select command copies the matching recipe field into
 * midlet.rezept and calls AlcoholScreenShow, while Back calls MenuScreenShow.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SpiritScreen extends
        Canvas
        implements Runnable, CommandListener {

    /**
     * Owning midlet: its recipe fields are read and its rezept field written on selection, and its
     * screen-switching methods are called from key and command handling.
     */
    private CMdemo midlet;

    private Command
            backCommand = new Command("Back", Command.BACK, 1),
            selectCommand = new Command("Select", Command.OK, 1);

    final static Font
            lowFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
            highFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    final static int
            lowColor = 0xFF0000,
            highColor = 0x0080FF,
            highBGColor = 0xCCCCCC;

    /**
     * Layout values set by the constructor; being static, the measurements of the most recently
     * constructed instance apply to every instance.
     */
    static int
            width,
            height,
            menupunkte,
            startHeight;

    final static int spacing = 0;

    /**
     * Entry order matters: each index maps to one recipe field in the switches of keyPressed and
     * commandAction, so reordering here means reordering both switches.
     */
    final static String mainMenu[] = {"Non-alcohol", "Rum", "Vodka", "Gin", "Brandy", "Champagne", "Liqueur", "Tequila", "Whisky", "Cachaca"};

    /**
     * Selected entry, kept in 0..mainMenu.length-1 by keyPressed; static, so it is shared by all
     * instances and reset to 0 by each construction.
     */
    static int menuIdx;
    Thread menuThread;

    Image bgImage;

    public SpiritScreen(CMdemo midlet) throws Exception {
        this.midlet = midlet;
        this.addCommand(selectCommand);
        this.addCommand(backCommand);

        this.setCommandListener(this);

        width = this.getWidth();
        height = this.getHeight();
        // Number of rows that fit on screen, capped at the list length. Example: height 300 and
        // font height 20 give 15, capped to 10; height 160 gives 8.
        menupunkte = height / (highFont.getHeight() + spacing);
        if (menupunkte > mainMenu.length)
            menupunkte = mainMenu.length;

        startHeight = (highFont.getHeight() + spacing) * menupunkte;
        // Top margin that centres the visible rows vertically: with height 300 and 10 rows of 20,
        // (300-200)/2 = 50.
        startHeight = (height - startHeight) / 2;

        menuIdx = 0;

        // A load failure is printed and construction continues with bgImage unset.
        try {
            bgImage = Image.createImage("/bg.png");
        } catch (Exception e) {
            System.out.println("Error creating Background Image :: " + e);
        }

        menuThread = new Thread(this);
        menuThread.start();
    }

    /**
     * Requests repaints for as long as the thread runs, so the canvas is redrawn even without key
     * input.
     */
    public void run() {
        while (true)
            this.repaint();
    }

    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);
        g.drawImage(bgImage, (width - bgImage.getWidth()) / 2, (height - bgImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        int
                i,
                Idx;

        // Idx is the first entry drawn: the window stays at the top until the selection passes the
        // last visible row, then scrolls so the selection is the bottom row. Example: menupunkte 8
        // and menuIdx 9 give Idx 2, drawing entries 2 to 9 with the highlight in row 7.
        if (menuIdx < menupunkte)
            Idx = 0;
        else
            Idx = menuIdx - menupunkte + 1;

        // Scroll bar track on the left edge, then a marker whose top moves down by
        // height/mainMenu.length per entry; with height 160 the marker top is 16*menuIdx+8.
        int scrollstart = height / mainMenu.length / 2;

        g.setColor(highColor);
        g.fillRect(width / 64, scrollstart, width / 64, height - 2 * scrollstart + (height / 16));

        g.setColor(0xFF8080);
        g.fillRect(width / 64, height / mainMenu.length * menuIdx + scrollstart, width / 32, height / 16);
        // Draws menupunkte rows starting at Idx, row y being startHeight plus (i-Idx) row heights;
        // the selected row gets a grey band and bold blue text, the others plain red, each centred
        // horizontally by its string width.
        for (i = Idx; i < menupunkte + Idx; i++) {
            if (i == menuIdx) {
                g.setColor(highBGColor);
                g.fillRect(width / 16, startHeight + (menuIdx - Idx) * (highFont.getHeight() + spacing), width - 2 * width / 16, highFont.getHeight());
                g.setFont(highFont);
                g.setColor(highColor);
                g.drawString(mainMenu[menuIdx], (width - highFont.stringWidth(mainMenu[menuIdx])) / 2,
                        startHeight + (menuIdx - Idx) * (highFont.getHeight() + spacing), Graphics.TOP | Graphics.LEFT);
            } else if (i < mainMenu.length) {
                g.setFont(lowFont);
                g.setColor(lowColor);
                g.drawString(mainMenu[i], (width - lowFont.stringWidth(mainMenu[i])) / 2,
                        startHeight + (i - Idx) * (highFont.getHeight() + spacing), Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Any key, not only fire, first sets AlcoholScreen.menuIdx to 0; fire then hands the recipe
     * field for the highlighted category to the midlet and switches screens.
     */
    protected void keyPressed(int keyCode) {
        AlcoholScreen.menuIdx = 0;
        if (this.getGameAction(keyCode) == Canvas.FIRE) {
            switch (menuIdx) {
                case 0: {
                    midlet.rezept = midlet.nonalcohol;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 1: {
                    midlet.rezept = midlet.rum;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 2: {
                    midlet.rezept = midlet.vodka;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 3: {
                    midlet.rezept = midlet.gin;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 4: {
                    midlet.rezept = midlet.brandy;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 5: {
                    midlet.rezept = midlet.champagne;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 6: {
                    midlet.rezept = midlet.liqueur;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 7: {
                    midlet.rezept = midlet.tequila;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 8: {
                    midlet.rezept = midlet.whiskey;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 9: {
                    midlet.rezept = midlet.cachaca;
                    midlet.AlcoholScreenShow();
                }
            }
        }

        // Navigation stops at both ends instead of wrapping, so menuIdx always stays a valid index
        // into mainMenu.
        if (this.getGameAction(keyCode) == Canvas.UP && menuIdx - 1 >= 0) {
            menuIdx--;
        } else if (this.getGameAction(keyCode) == Canvas.DOWN && (menuIdx + 1) < mainMenu.length) {
            menuIdx++;
        }
        this.repaint();
    }

    /**
     * Back returns to the main menu screen; Select performs the same index-to-recipe mapping as
     * the fire key in keyPressed, so a change to one switch must be mirrored in the other.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            midlet.MenuScreenShow();
            return;
        } else if (c == selectCommand) {
            switch (menuIdx) {
                case 0: {
                    midlet.rezept = midlet.nonalcohol;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 1: {
                    midlet.rezept = midlet.rum;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 2: {
                    midlet.rezept = midlet.vodka;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 3: {
                    midlet.rezept = midlet.gin;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 4: {
                    midlet.rezept = midlet.brandy;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 5: {
                    midlet.rezept = midlet.champagne;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 6: {
                    midlet.rezept = midlet.liqueur;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 7: {
                    midlet.rezept = midlet.tequila;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 8: {
                    midlet.rezept = midlet.whiskey;
                    midlet.AlcoholScreenShow();
                    break;
                }
                case 9: {
                    midlet.rezept = midlet.cachaca;
                    midlet.AlcoholScreenShow();
                }
            }
            return;
        }
    }
}
