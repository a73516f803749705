/*
 * Keeps a stack of screens, routes input to the current one and switches screens on the results
 * they report. showScreen pushes a screen, makes this manager its listener, loads it and makes it
 * current. A screen reports through onScreenResult, which sets a dirty flag and often disposes the
 * screen and pushes the next one. The next tick, on the game loop thread, drops disposed screens
 * from the stack and makes the last one current. Input methods do nothing until a screen has been
 * pushed.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.telvozo.testme.GameCanvas;
import com.telvozo.testme.TestMe;

public final class ScreenManager {
    private Vector screens;
    private Canvas canvas;
    private boolean dirty;
    private int testIndex;
    private int score;
    private String selectedCategory;

    /**
     * Last screen pushed or, after a tick with dirty set, the last screen left on the stack.
     */
    private Screen currentScreen;

    public ScreenManager() {
        screens = new Vector();
    }

    /**
     * load runs on the caller's thread before the screen becomes current.
     */
    public final synchronized void showScreen(Screen nextScreen) {
        this.screens.addElement(nextScreen);
        nextScreen.setListener(this);
        nextScreen.load();
        currentScreen = nextScreen;
    }

    public final void pressUp() {
        if (this.screens.size() > 0) {
            this.currentScreen.moveUp();
        }
    }

    public final void pressDown() {
        if (this.screens.size() > 0) {
            this.currentScreen.moveDown();
        }
    }

    public final synchronized void tick() {
        if (dirty) {
            dirty = false;
            // i-- after a removal revisits the index, so the element that shifted into it is not
            // skipped. Example: [menu (disposed), description] leaves [description], which becomes
            // current.
            for (int i = 0; i < this.screens.size(); i++) {
                Screen screen = (Screen) this.screens.elementAt(i);
                if (screen.isDisposed()) {
                    this.screens.removeElementAt(i--);
                }
            }
            currentScreen = (Screen) this.screens.lastElement();
        }

        if (currentScreen != null) {
            currentScreen.update();
        }
    }

    public final void paintCurrent(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
    }

    /**
     * Results are matched by value for each screen type; a result with no rule for its type
     * changes nothing but the dirty flag.
     */
    public final synchronized void onScreenResult(Screen screen, int result) {
        this.dirty = true;
        // A splash screen reporting 11 is replaced by an advert screen; other results are ignored.
        if ((screen instanceof SplashScreen)) {
            if (result == 11) {
                screen.dispose();
                showScreen(new AdvertScreen());
                return;
            } else return;
        } else if ((screen instanceof SelectionScreen)) {
            // Back (12) exits, as on the main menu; any other result indexes Settings.LANGUAGES.
            if (result == 12) {
                ((GameCanvas) canvas).shutdown();
                return;
            }
            this.selectedCategory = Settings.LANGUAGES[result];
            screen.dispose();
            showScreen(new SplashScreen(selectedCategory));
            return;
        } else if ((screen instanceof AdvertScreen)) {
            if (result == 11) {
                screen.dispose();
            } else {
                if (result == 13 && ((AdvertScreen) screen).linkUrl != null) {
                    String url = ((AdvertScreen) screen).linkUrl;
                    System.out.println("URL = " + url);
                    new BackgroundTask(this, url).start();
                }
                return;
            }
        } else if ((screen instanceof MenuScreen)) {
            if (result == 12) {
                ((GameCanvas) canvas).shutdown();
                return;
            }
            screen.dispose();
            showScreen(new DescriptionScreen(result));
            return;
        } else if ((screen instanceof DescriptionScreen)) {
            if (result == 10) {
                screen.dispose();
            } else {
                screen.dispose();
                this.testIndex = result;
                showQuizScreen(result);
                return;
            }
        } else if ((screen instanceof QuizScreen)) {
            // 10 returns to the main menu, 11 ends the quiz, and any other result moves to the
            // next question on the same screen.
            if (result != 10) {
                if (result == 11) {
                    this.score = ((QuizScreen) screen).getScore();
                    screen.dispose();
                    // The paid-tests application property from the MIDlet descriptor decides
                    // whether the buy screen comes before the result screen.
                    String trial = TestMe.getInstance().getAppProperty("paid-tests");
                    System.out.println(trial);
                    if ((trial != null) && (trial.equals("true")))
                        showScreen(new BuyScreen(this.selectedCategory));
                    else
                        showResultScreen(this.score);
                } else ((QuizScreen) screen).nextQuestion();
                return;
            }
        }
        else if ((screen instanceof ResultScreen)) {
            // 11 returns to the main menu, 10 restarts the quiz with the stored test index, and
            // other results are ignored.
            if (result != 11) {
                if (result == 10) {
                    screen.dispose();
                    showQuizScreen(this.testIndex);
                }
                return;
            }
        } else {
            // Only a buy screen gets past this point; 11 there shows the result with the stored
            // score, and any other result returns to the main menu.
            if (!(screen instanceof BuyScreen))
                return;
            if (result == 11) {
                screen.dispose();
                showResultScreen(this.score);
                return;
            }
        }

        // Shared end for the cases that return to the menu: the reporting screen is disposed
        // first, so the next tick removes it and the menu stays last on the stack.
        screen.dispose();
        showMainMenu();
    }

    private void showMainMenu() {
        showScreen(new MenuScreen());
    }

    private void showResultScreen(int score) {
        showScreen(new ResultScreen(this.testIndex, score));
    }

    private void showQuizScreen(int testIndex) {
        showScreen(new QuizScreen(testIndex));
    }

    public final boolean isActive() {
        if (this.screens.size() > 0) {
            return true;
        }
        return false;
    }

    public final void pressFire() {
        if (this.screens.size() > 0) {
            this.currentScreen.onFire();
        }
    }

    public final void pressNext() {
        if (this.screens.size() > 0) {
            this.currentScreen.onSelect();
        }
    }

    public final void pressBack() {
        if (this.screens.size() > 0) {
            this.currentScreen.onBack();
        }
    }

    public final void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public final void handlePress(int x, int y) {
        if (this.screens.size() > 0) {
            this.currentScreen.onPress(x, y);
        }
    }

    public final void handleRelease(int x, int y) {
        if (this.screens.size() > 0) {
            this.currentScreen.onRelease(x, y);
        }
    }

    public final void handleDrag(int x, int y) {
        if (this.screens.size() > 0) {
            this.currentScreen.onDrag(x, y);
        }
    }
}
