/*
 * Boots the emulator headlessly once with MainMidlet and shares its display across all tests. The
 * first two tests render the current MainCanvas off-screen and sample pixels, and the third drives
 * TileSheet directly on a fresh image.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class ProgramTest {
    static DisplayAccess display;

    @BeforeClass
    public static void start() throws InterruptedException {
        Headless.main(new String[] {"--usesystemclassloader", "MainMidlet"});
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // Polls up to 500 times at 10 ms, about five seconds, for the MIDlet to set a displayable.
        for (int i = 0; i < 500 && display.getCurrent() == null; i++) {
            Thread.sleep(10);
        }
        display.serviceRepaints();
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so expected values compare as plain 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }

    static Image screen() {
        MainCanvas canvas = (MainCanvas) display.getCurrent();
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        Graphics g = image.getGraphics();
        // Fills with the initial Graphics colour, so any pixel the canvas leaves unpainted won't
        // read as white.
        g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        display.paint(g);
        return image;
    }

    @Test
    public void startShowsLogoCentredOnWhite() {
        Image image = screen();
        assertEquals(0x808080, pixel(image, image.getWidth() / 2, image.getHeight() / 2));
        assertEquals(0xFFFFFF, pixel(image, 0, 0));
    }

    @Test
    public void missingLogoPaintsWhite() {
        Image logo = MainCanvas.image;
        MainCanvas.image = null;
        Image image = screen();
        // Restored before asserting, so a failing check can't leave the logo null for other tests.
        MainCanvas.image = logo;
        assertEquals(0xFFFFFF, pixel(image, image.getWidth() / 2, image.getHeight() / 2));
    }

    @Test
    public void tileSheetDrawsTileTrimmedAtEdges() {
        Image sheet = Image.createImage(20, 20);
        Graphics g = sheet.getGraphics();
        // Colours 0 to 3 go to quadrants by column i%2 and row i/2, e.g. i=3 fills (10,10).
        for (int i = 0; i < 4; i++) {
            g.setColor(i);
            g.fillRect(i % 2 * 10, i / 2 * 10, 10, 10);
        }
        TileSheet tiles = new TileSheet(sheet, 10, 10);
        tiles.index = 3;
        tiles.screenWidth = 30;
        Image image = Image.createImage(40, 40);
        tiles.setOffset(25, 5);
        tiles.paint(image.getGraphics());
        tiles.index = 0;
        tiles.setOffset(-5, -5);
        tiles.paint(image.getGraphics());
        // Tile 3 at x 25 is cut at screenWidth 30, and tile 0 at -5 covers only pixels 0 to 4.
        assertEquals(3, pixel(image, 29, 5));
        assertEquals(0xFFFFFF, pixel(image, 30, 5));
        assertEquals(0, pixel(image, 0, 0));
        assertEquals(0xFFFFFF, pixel(image, 5, 0));
        assertEquals(0xFFFFFF, pixel(image, 0, 5));
    }
}
