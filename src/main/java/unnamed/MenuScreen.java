/*
 * Main menu screen: loads its images, builds the header, two soft keys and five selectors, plays
 * their slide-in animations and turns key and pointer input into results for the screen manager.
 * Nothing is updated or painted until load completes, and before that paint fills the screen with
 * one colour. selectedIndex is static, so the highlighted entry carries over to later instances.
 * Select and fire report the selected index; back reports 12.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.telvozo.testme.GameCanvas;

/**
 * Главное меню игры, на нём располагаются кнопки, ведущие на другие экраны.
 */
public final class MenuScreen extends Screen {
    private ImageWidget leftKey;
    private ImageWidget rightKey;
    private ImageWidget header;
    private MenuSelector[] selectors = new MenuSelector[5];
    private boolean loaded;
    /**
     * Shared by all instances and kept between loads; it ranges over 0 to 4.
     */
    private static int selectedIndex = 0;

    public final void load() {
        try {
            // Clamps the shared screen height to the canvas before the layout below reads it.
            if (GameCanvas.screenHeight > GameCanvas.getCanvas().getHeight()) {
                GameCanvas.screenHeight = GameCanvas.getCanvas().getHeight();
            }
            background = ImageCache.getImage("/background.png");
            width = background.getWidth();
            height = background.getHeight();
            Image image = ImageCache.getImage("/header.png");
            header = new ImageWidget(image);
            // Both soft keys draw the same image.
            image = ImageCache.getImage("/softkey.png");
            rightKey = new ImageWidget(image);
            rightKey.setFont(Settings.whiteFont, false);
            rightKey.setLabel(UiText.exitLabel);
            leftKey = new ImageWidget(image);
            leftKey.setFont(Settings.whiteFont, false);
            leftKey.setLabel(UiText.selectLabel);

            for (int i = 0; i < selectors.length; ++i) {
                selectors[i] = new MenuSelector();
            }

            selectors[selectedIndex].setActive(true);
            MenuLayout layout = new MenuLayout(this);
            // Runs after every widget exists, because build reads the header, key and selector
            // sizes.
            layout.build(GameCanvas.screenWidth, GameCanvas.screenHeight);
            header.addAnimations(layout.headerSlide);
            leftKey.addAnimations(layout.leftKeySlide);
            rightKey.addAnimations(layout.rightKeySlide);

            for (int i = 0; i < selectors.length; ++i) {
                MenuSelector selector = selectors[i];
                String label = layout.labels[i];
                // Slides go on before the label, since addAnimations moves the bounds to the start
                // position that setLabel uses to place the text area.
                selector.addAnimations(layout.selectorSlides[i]);
                selector.setLabel(label);
            }

            // Left false when an image fails to load, so the screen keeps showing the fill colour.
            loaded = true;
        } catch (IOException e) {
        }

    }

    public final void moveUp() {
        if (selectedIndex > 0) {
            selectors[selectedIndex].setActive(false);
            --selectedIndex;
            selectors[selectedIndex].setActive(true);
        }

    }

    /**
     * Stops at the last selector, just as moveUp stops at the first.
     */
    public final void moveDown() {
        if (selectedIndex < selectors.length - 1) {
            selectors[selectedIndex].setActive(false);
            ++selectedIndex;
            selectors[selectedIndex].setActive(true);
        }

    }

    /**
     * A press inside a soft key acts at once; anywhere else only the y is stored.
     */
    public final void onPress(int x, int y) {
        pressed = true;
        if (leftKey.contains(x, y)) {
            onSelect();
        } else if (rightKey.contains(x, y)) {
            onBack();
        } else {
            lastY = y;
        }
    }

    public final void onRelease(int x, int y) {
        if (pressed) {
            pressed = false;
            boolean hit = false;

            int i;
            // Every selector is tested, so if several contain the point the last one wins.
            for (i = 0; i < selectors.length; ++i) {
                if (selectors[i].contains(x, y)) {
                    selectedIndex = i;
                    hit = true;
                }
            }

            lastY = y;
            if (hit) {
                onSelect();
            }
        }

    }

    public final void onSelect() {
        super.onSelect();
        listener.onScreenResult(this, selectedIndex);
    }

    public final void onBack() {
        super.onBack();
        listener.onScreenResult(this, 12);
    }

    public final void onFire() {
        super.onFire();
        // Fire also reports the current entry index.
        listener.onScreenResult(this, selectedIndex);
    }

    public final void update() {
        if (loaded) {
            header.updateAnimations();
            rightKey.updateAnimations();
            leftKey.updateAnimations();

            for (int i = 0; i < selectors.length; ++i) {
                selectors[i].updateAnimations();
            }
        }

    }

    public final void paint(Graphics graphics) {
        if (loaded) {
            // Centres the background, e.g. a 240-wide screen and 200-wide image give x = 20.
            int x = (GameCanvas.screenWidth - width) / 2;
            int y = (GameCanvas.screenHeight - height) / 2;
            graphics.drawImage(background, x, y, Graphics.TOP | Graphics.LEFT);

            // Selectors are painted first, so the header and soft keys cover them where they
            // overlap.
            for (int i = 0; i < selectors.length; ++i) {
                selectors[i].paint(graphics);
            }

            header.paint(graphics);
            rightKey.paint(graphics);
            leftKey.paint(graphics);
        } else {
            graphics.setColor(-4063192);
            graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }

    }

    public final ImageWidget getLeftKey() {
        return leftKey;
    }

    public final ImageWidget getRightKey() {
        return rightKey;
    }

    public final ImageWidget getHeader() {
        return header;
    }

    /**
     * There is no bounds check; valid indices are 0 to 4.
     */
    public final MenuSelector getSelector(int index) {
        return selectors[index];
    }
}
