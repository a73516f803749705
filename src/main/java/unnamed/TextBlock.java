package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A block of text wrapped to its text area, showing the lines firstLine..lastLine, with a scroll
 * bar beside the area when not all lines fit.
 */
public class TextBlock extends AnimatedSprite {
    protected Rect textArea;
    protected String[] lines;
    protected int firstLine;
    protected int lastLine;
    protected int lineHeight;
    protected BitmapFont font;
    /**
     * Alignment passed to TextUtils.alignOffset; 0 unless set.
     */
    protected int flags;
    private String text;

    public TextBlock() {
    }

    public TextBlock(Rect bounds, Rect textArea) {
        super(bounds);
        this.textArea = textArea;
    }

    /**
     * Wraps the text with the white font at once.
     */
    public TextBlock(String text, Rect bounds, Rect textArea) {
        this(bounds, textArea);
        setFont(Settings.whiteFont, false);
        setText(text);
    }

    /**
     * The text is wrapped only once a font is set; until then setFont(font, true) wraps it.
     */
    public void setText(String text) {
        this.text = text;
        if (font != null) {
            wrap();
        }
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setFont(BitmapFont font, boolean rewrap) {
        this.font = font;
        // The line height is the shared glyph height, whatever font is given.
        lineHeight = BitmapFont.getGlyphHeight();
        if (rewrap) {
            wrap();
        }
    }

    /**
     * Shows the lines from the top, as many as fit in the text area.
     */
    private void wrap() {
        lines = TextUtils.wrapText(text, font, textArea.width);
        firstLine = 0;
        // Example: a 100 px tall area with 12 px lines and 20 lines shows 8, so lastLine = 7. With
        // no lines lastLine is -1 and nothing is drawn.
        lastLine = Math.min(textArea.height / lineHeight, lines.length) - 1;
    }

    public final Rect getArea() {
        return textArea;
    }

    public boolean isScrollbarShown() {
        // Shown when fewer lines are visible than exist.
        return lines != null && lastLine - firstLine + 1 < lines.length;
    }

    public boolean scrollUp() {
        // Both ends move together, so the number of visible lines stays the same.
        if (firstLine > 0) {
            firstLine--;
            lastLine--;
            return true;
        }
        return false;
    }

    public boolean scrollDown() {
        if (lines != null && lastLine < lines.length - 1) {
            firstLine++;
            lastLine++;
            return true;
        }
        return false;
    }

    /**
     * Draws the visible lines, each aligned within the text area by flags.
     */
    public final void drawLines(Graphics g) {
        for (int i = firstLine; i <= lastLine; i++) {
            TextUtils.drawText(g, lines[i], font,
                    textArea.x + TextUtils.alignOffset(textArea.width, font, lines[i], flags),
                    textArea.y + (i - firstLine) * lineHeight);
        }
    }

    public void paint(Graphics g) {
        if (lines != null) {
            drawLines(g);
            if (isScrollbarShown()) {
                // Drawn 1 px right of the text area, so callers leave room beside it.
                ScrollBar.drawScrollBar(g, textArea.x + textArea.width + 1, textArea.y, textArea.height,
                        firstLine, lastLine, lines.length);
            }
        }
    }
}
