/*
 * Shows a single MainCanvas, built on the first start along with the shared MainCanvas.image, and
 * makes that same canvas current again on each later start.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {
    static MainMidlet instance;
    private static MainCanvas canvas = null;

    public MainMidlet() {
        instance = this;
    }

    public void startApp() {
        // startApp also runs on resume after a pause, so this check keeps the canvas and image
        // from being created twice.
        if (canvas == null) {
            canvas = new MainCanvas();
            try {
                MainCanvas.image = Image.createImage("/l.png");
            } catch (Throwable trwEx) {}
        }
        Display.getDisplay(instance).setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
