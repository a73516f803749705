package com.telvozo.testme;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.ImageCache;

public class TestMe extends MIDlet {
    private GameCanvas gameCanvas;

    private static TestMe instance;

    /**
     * Runs on every start and resume, so each call builds a new canvas and starts another game
     * loop thread.
     */
    public void startApp() {
        instance = this;
        gameCanvas = new GameCanvas(this);
        Display.getDisplay(this).setCurrent(gameCanvas);
        gameCanvas.startGame();
    }

    /**
     * Only clears the running flag. The loop thread leaves after its current frame, and startApp
     * starts a fresh one.
     */
    public void pauseApp() {
        if (gameCanvas != null) {
            gameCanvas.stopGame();
        }
    }

    /**
     * Stops the game loop and drops every cached image, so later ImageCache lookups load the
     * images again.
     */
    public void destroyApp(boolean unconditional) {
        if (gameCanvas != null) {
            gameCanvas.stopGame();
        }
        ImageCache.clear();
    }

    public static TestMe getInstance() {
        return instance;
    }
}
