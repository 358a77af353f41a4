/*
 * Paints a white background and, once the static image is set, draws it centred through a
 * TileSheet sized to the whole image, created on the first paint that finds the image.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas {
    static Image image;
    private TileSheet sheet;

    protected void paint(Graphics g) {
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            if (this.sheet == null) {
                this.sheet = new TileSheet(image, image.getWidth(), image.getHeight());
                // The offset is computed only once, so a later canvas resize won't re-centre it;
                // e.g. a 240-wide canvas and 100-wide image give x 70.
                this.sheet.setOffset((getWidth() - image.getWidth()) / 2, (getHeight() - image.getHeight()) / 2);
            }
            this.sheet.paint(g);
        }
    }
}
