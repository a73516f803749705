/*
 * A menu entry button that draws a highlighted or plain background with its wrapped label, white
 * when active and blue otherwise. Both images are static, created by the first instance and shared
 * by all; a failed load is swallowed and leaves that image null. The text area follows the bounds
 * while a slide moves the button.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.telvozo.testme.GameCanvas;

public final class MenuSelector extends ImageWidget {
    private boolean active;
    private static Image imageActive;
    private static Image imageInactive;

    public MenuSelector() {
        super(new Rect(0, 0, 0, 0));
        flags = Graphics.HCENTER | Graphics.TOP;
        font = Settings.whiteFont;
        if (imageActive == null) {
            try {
                imageActive = Image.createImage("/activeSelector.png");
            } catch (IOException e) {
            }
        }

        if (imageInactive == null) {
            try {
                imageInactive = Image.createImage("/selector.png");
            } catch (IOException e) {
            }
        }

        if (image == null) {
            setImage(imageActive);
        }

    }

    public final void setActive(boolean active) {
        this.active = active;
        if (active) {
            setImage(imageActive);
        } else {
            // Inactive selectors clear the inherited image; paint then draws the static plain
            // image directly.
            image = null;
        }

    }

    public final void setLabel(String text) {
        // The text area is inset 3 pixels on each side. lastLine is the last visible line: a
        // height of 34 and a line height of 10 give 34 / 11 = 3, clamped to the last wrapped line.
        textArea = new Rect(bounds.x + 3, bounds.y + 3, bounds.width - 6, bounds.height - 6);
        lines = TextUtils.wrapText(text, font, textArea.width);
        firstLine = 0;
        lastLine = textArea.height / (lineHeight + 1);
        if (lastLine > lines.length - 1) {
            lastLine = lines.length - 1;
        }

    }

    public final void onSlide(int x, int y, boolean finished) {
        super.onSlide(x, y, finished);
        if (textArea != null) {
            textArea.x = bounds.x + 3;
            textArea.y = bounds.y + 3;
        }

    }

    public final void paint(Graphics graphics) {
        if (active) {
            if (image != null) {
                graphics.drawImage(image, bounds.x, bounds.y, Graphics.TOP | Graphics.LEFT);
            }

            // Labels are skipped while the selector is still off the right edge.
            if (lines != null && bounds.x < GameCanvas.screenWidth) {
                setFont(Settings.whiteFont, false);
                drawLines(graphics);
            }
        } else {
            graphics.drawImage(imageInactive, bounds.x, bounds.y, Graphics.TOP | Graphics.LEFT);
            if (lines != null && bounds.x < GameCanvas.screenWidth) {
                setFont(Settings.blueFont, false);
                drawLines(graphics);
            }
        }

    }
}
