/*
 * Base for game screens: holds shared pointer and background state and gives empty defaults for
 * every input, update and paint hook, so subclasses override only what they handle. listener must
 * be set through setListener before a subclass reports a result; dispose sets it back to null and
 * marks the screen disposed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Базовый класс, описывающий экран. Родительский для всех экранов игры.
 */
public abstract class Screen {
    protected int lastY;
    protected boolean pressed;
    private transient boolean disposed;
    protected ScreenManager listener;
    protected Image background;
    protected int width;
    protected int height;

    public abstract void load();

    public final void setListener(ScreenManager listener) {
        this.listener = listener;
    }

    public void dispose() {
        listener = null;
        disposed = true;
    }

    public final boolean isDisposed() {
        return disposed;
    }

    public void moveUp() {
    }

    public void moveDown() {
    }

    public void onFire() {
    }

    public void onSelect() {
    }

    public void onBack() {
    }

    public void onPress(int x, int y) {
    }

    public void onRelease(int x, int y) {
    }

    public void onDrag(int x, int y) {
    }

    public void update() {
    }

    public void paint(Graphics graphics) {
    }
}
