/*
 * Hosts the screen stack on a full-screen canvas: key and pointer events go to the ScreenManager,
 * and a separate loop thread ticks it and repaints about every 33 ms. startGame must run first,
 * since it gives the manager this canvas, pushes the first screen and starts the loop. stopGame
 * only clears the running flag, while shutdown also waits for the loop to end and then destroys
 * the MIDlet. The static screen size is shared with screens that lay themselves out from it.
 */
package com.telvozo.testme;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.KeyMapper;
import unnamed.ScreenManager;
import unnamed.SelectionScreen;

public final class GameCanvas extends Canvas implements Runnable {
    private ScreenManager screenManager;
    private Thread thread;

    /**
     * Last constructed canvas, returned by getCanvas.
     */
    private static Canvas instance;

    /**
     * Written by one thread and read by the loop thread, hence volatile; finished lets shutdown
     * see that run has returned.
     */
    private transient volatile boolean running;
    private transient volatile boolean finished;

    /**
     * Makes a paint that starts while another is still running on this canvas return without
     * drawing.
     */
    private transient boolean painting = false;

    /**
     * Defaults used until sizeChanged reports the real size; screens read these when laying out.
     */
    public static int screenWidth = 176;
    public static int screenHeight = 220;

    private boolean landscape;

    private TestMe midlet;

    public GameCanvas(TestMe midlet) {
        screenManager = new ScreenManager();
        setFullScreenMode(true);
        this.midlet = midlet;
        instance = this;
        if (screenWidth > screenHeight) landscape = true;
        KeyMapper.register(this);
    }

    public final void paint(Graphics gfx) {
        if (!painting) {
            painting = true;
            if (screenManager.isActive()) {
                screenManager.paintCurrent(gfx);
            } else {
                gfx.setColor(-4063192);
                gfx.fillRect(0, 0, screenWidth, screenHeight);
            }
            painting = false;
        }
    }

    protected final void keyPressed(int keyCode) {
        // key values are the ones returned by the key mapper
        int key = KeyMapper.mapKey(this, keyCode);
        // Up, down and fire each accept two mapped codes; returning after a match makes one key
        // press trigger at most one action.
        if (key == 1
                || key == 2048) {
            screenManager.pressUp();
            return;
        }
        if (key == 2
                || key == 131072) {
            screenManager.pressDown();
            return;
        }
        if (key == 16
                || key == 16384) {
            screenManager.pressFire();
            return;
        }
        if (key == 32) {
            screenManager.pressNext();
            return;
        }
        if (key == 64) {
            screenManager.pressBack();
        }

    }

    protected final void keyReleased(int i) {

    }

    @Override
    protected final void keyRepeated(int i) {
    }

    protected final void pointerDragged(int x, int y) {
        if (screenManager != null) {
            screenManager.handleDrag(x, y);
        }
    }

    protected final void pointerPressed(int x, int y) {
        if (screenManager != null) {
            screenManager.handlePress(x, y);
        }
    }

    protected final void pointerReleased(int x, int y) {
        if (screenManager != null) {
            screenManager.handleRelease(x, y);
        }
    }

    protected final void sizeChanged(int width, int height) {
        super.sizeChanged(width, height);
        // Orientation and the shared size change together; layouts computed in a screen's load
        // keep the old size until a new screen is loaded.
        if (width > height) {
            landscape = true;
        } else landscape = false;
        screenWidth = width;
        screenHeight = height;
    }

    public final void run() {
        finished = false;

        while (running) {
            screenManager.tick();

            // serviceRepaints blocks until the paint has run, so each tick is drawn before the
            // thread sleeps.
            repaint();
            serviceRepaints();

            // An interrupt or other exception during the sleep is ignored and the loop keeps
            // going.
            try {
                Thread.sleep(33L);
                Thread.yield();
            } catch (Exception e) {
            }
        }
        finished = true;
    }

    public final void startGame() {
        // The canvas must be set before any screen reports a result, because exit results cast it
        // to GameCanvas to call shutdown; running is set before start so the loop does not end at
        // once.
        screenManager.setCanvas(this);
        screenManager.showScreen(new SelectionScreen());
        thread = new Thread(this);
        running = true;
        thread.start();
    }

    public final void stopGame() {
        running = false;
    }

    public static Canvas getCanvas() {
        return instance;
    }


    public final void shutdown() {
        running = false;

        // wait up to three seconds for the game loop to finish
        long waitStart = System.currentTimeMillis();
        while (!finished) {
            try {
                Thread.sleep(20);
                Thread.yield();

                // After 3000 ms the flag is forced so shutdown goes on even if the loop has not
                // ended.
                if (System.currentTimeMillis() - waitStart > 3000)
                    finished = true;
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }

        // destroyApp stops the loop and clears the image cache before the MIDlet reports itself
        // destroyed.
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
        midlet = null;
    }
}
