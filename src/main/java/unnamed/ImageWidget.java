package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image with a caption drawn over it: soft keys, headers, menu rows and pictures.
 */
public class ImageWidget extends TextBlock {
    protected Image image;

    /**
     * The caption's text area is the widget's own bounds, so the caption moves with the widget.
     */
    public ImageWidget(Rect bounds) {
        super(bounds, bounds);
        // Centres the caption horizontally within the widget's bounds.
        flags = Graphics.HCENTER;
    }

    public ImageWidget(Image image) {
        // The position starts at 0,0 until moveTo is called.
        this(new Rect());
        setImage(image);
    }

    /**
     * Takes the widget's size from the image.
     */
    public final void setImage(Image image) {
        this.image = image;
        // The image must not be null, since its size is read at once.
        bounds.width = image.getWidth();
        bounds.height = image.getHeight();
    }

    public void setLabel(String label) {
        setText(label);
    }

    public void paint(Graphics g) {
        if (image != null) {
            g.drawImage(image, bounds.x, bounds.y, Graphics.TOP | Graphics.LEFT);
        }
        if (lines != null) {
            drawLines(g);
        }
    }
}
