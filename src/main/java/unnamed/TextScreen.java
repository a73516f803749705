/*
 * Base for pages that show a background, a header, one block of text and two captioned soft keys.
 * load builds the shared widgets and places the keys along the bottom edge. It then calls the
 * subclass's layout with the free band between header and keys, and layout must create the text
 * block. Fire and a tap on either key reach the subclass through onSelect and onBack, which report
 * to the listener.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import com.telvozo.testme.GameCanvas;

/**
 * A page with a header, a text block and two captioned soft keys: the left key and fire select,
 * the right key goes back, up and down scroll the text.
 */
abstract class TextScreen extends Screen {
    private final String leftLabel;
    private final String rightLabel;
    private ImageWidget header;
    private ImageWidget leftSoftKey;
    private ImageWidget rightSoftKey;
    protected TextBlock text;
    private boolean ready;

    TextScreen(String leftLabel, String rightLabel) {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    /**
     * Creates the page's content between the header's bottom and the soft keys' top.
     */
    abstract void layout(int top, int bottom);

    /**
     * The soft keys are placed before layout is called because the band's bottom is their top
     * edge. ready is set last, so if any image fails to load the page goes on painting only the
     * plain fill.
     */
    public final void load() {
        try {
            background = ImageCache.getImage("/background.png");
            header = new ImageWidget(ImageCache.getImage("/header.png"));
            leftSoftKey = softKey(leftLabel);
            rightSoftKey = softKey(rightLabel);
            leftSoftKey.moveTo(2, GameCanvas.screenHeight - leftSoftKey.getHeight());
            rightSoftKey.moveTo(GameCanvas.screenWidth - 2 - rightSoftKey.getWidth(),
                    GameCanvas.screenHeight - rightSoftKey.getHeight());
            layout(header.getHeight(), GameCanvas.screenHeight - leftSoftKey.getHeight());
            ready = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private static ImageWidget softKey(String label) throws IOException {
        ImageWidget key = new ImageWidget(ImageCache.getImage("/softkey.png"));
        key.setFont(Settings.whiteFont, false);
        key.setLabel(label);
        return key;
    }

    public void moveUp() {
        text.scrollUp();
    }

    public void moveDown() {
        text.scrollDown();
    }

    public final void onFire() {
        onSelect();
    }

    /**
     * Taps outside both soft keys do nothing here; subclasses such as the quiz add their own
     * handling after calling this.
     */
    public void onPress(int x, int y) {
        if (leftSoftKey.contains(x, y)) {
            onSelect();
        } else if (rightSoftKey.contains(x, y)) {
            onBack();
        }
    }

    /**
     * The text block is painted last, so it sits over the background and the header.
     */
    public void paint(Graphics g) {
        if (ready) {
            g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
            header.paint(g);
            leftSoftKey.paint(g);
            rightSoftKey.paint(g);
            text.paint(g);
        } else {
            g.setColor(-4063192);
            g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
    }
}
