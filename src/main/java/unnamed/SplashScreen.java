/*
 * Screen that starts a loader for the chosen language's string table and, polled each tick,
 * reports 11 to its listener once the table is marked loaded.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.telvozo.testme.GameCanvas;
import com.telvozo.testme.resources.Messages;

/**
 * Shown while the chosen language's strings load; reports 11 once they have.
 */
public final class SplashScreen extends Screen {
    private final String language;
    private boolean reported;

    public SplashScreen(String language) {
        this.language = language;
    }

    static String getLanguage(SplashScreen splashScreen) {
        return splashScreen.language;
    }

    public void load() {
        new MessagesLoader(this).start();
    }

    /**
     * The flag stops the result from being reported again on later ticks, since Messages.loaded
     * stays true once set.
     */
    public void update() {
        if (!reported && Messages.loaded) {
            reported = true;
            listener.onScreenResult(this, 11);
        }
    }

    public void paint(Graphics g) {
        g.setColor(0xc20028);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }
}
