/*
 * Draws one tile of a grid-shaped sheet image. The caller sets index and the screen position via
 * setOffset; paint then clips to that tile's area and draws the whole sheet shifted under the
 * clip.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileSheet {

    private Image image;
    int tileWidth;
    int tileHeight;
    int index;
    private int tileCount;
    private int rowCount;
    private int columnCount;
    private int viewX;
    private int viewY;
    private int reserved;
    public int screenWidth;

    TileSheet(Image image, int tileWidth, int tileHeight) {
        this.image = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.tileCount = this.image.getWidth() / tileWidth * (this.image.getHeight() / tileHeight);
        this.rowCount = this.image.getHeight() / tileHeight;
        // columnCount works out to image width / tileWidth. For example, a 64x32 image with 16x16
        // tiles gives 8 tiles, 2 rows and 4 columns.
        this.columnCount = this.tileCount / this.rowCount;
        this.viewX = 0;
        this.viewY = 0;
        this.index = 0;
        this.reserved = 0;
        this.screenWidth = 176;
    }

    final void paint(Graphics g) {
        int clipX = this.viewX;
        int clipY = this.viewY;
        int offsetX = 0;
        int offsetY = 0;
        // Trim the clip to the parts of the tile that lie inside the screen.
        if (clipX < 0) {
            offsetX = -clipX;
            clipX = 0;
        }
        // For example, viewX 170 and tileWidth 16 give offsetX 10, so the clip width is 6.
        if (clipX + tileWidth > screenWidth) {
            offsetX = clipX + tileWidth - screenWidth;
        }
        if (clipY < 0) {
            offsetY = -clipY;
            clipY = 0;
        }
        g.setClip(clipX, clipY, tileWidth - offsetX, tileHeight - offsetY);
        // Shift the whole sheet so the selected tile lands at the view position.
        g.drawImage(this.image,
                this.viewX - this.index % this.columnCount * tileWidth,
         this.viewY - (this.index / this.columnCount) * tileHeight, Graphics.TOP | Graphics.LEFT);
    }

    final void setOffset(int x, int y) {
        this.viewX = x;
        this.viewY = y;
    }

}
