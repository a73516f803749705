/*
 * Drives the running MIDlet through its screens with raw key codes and taps, and inspects private
 * fields by reflection. One MIDlet is started for the whole class and left on the menu. Each test
 * then shows the screen it needs through the screen manager, so no test depends on where the
 * previous one ended. Each test also waits for the next screen before it presses further keys.
 */
package com.telvozo.testme;

import static com.telvozo.testme.Phone.DOWN;
import static com.telvozo.testme.Phone.FIRE;
import static com.telvozo.testme.Phone.SOFT1;
import static com.telvozo.testme.Phone.SOFT2;
import static com.telvozo.testme.Phone.UP;
import static com.telvozo.testme.Phone.field;
import static com.telvozo.testme.Phone.key;
import static com.telvozo.testme.Phone.manager;
import static com.telvozo.testme.Phone.tap;
import static com.telvozo.testme.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.telvozo.testme.resources.Messages;

import unnamed.AdvertScreen;
import unnamed.MarkedTextList;
import unnamed.MenuScreen;
import unnamed.MenuSelector;
import unnamed.QuizScreen;
import unnamed.Rect;
import unnamed.ResultScreen;
import unnamed.Screen;
import unnamed.SelectionScreen;
import unnamed.Settings;
import unnamed.SplashScreen;
import unnamed.DescriptionScreen;
import unnamed.TestStrings;
import unnamed.TextBlock;

/**
 * Each job of the MIDlet, driven through the game canvas in MicroEmulator's headless host.
 */
public class TestMeTest {

    /**
     * The first language on the start screen is chosen, so every screen after it has its texts.
     */
    @BeforeClass
    public static void startAndChooseALanguage() throws Exception {
        Phone.startOnTheMenu();
    }

    /**
     * The cast is unchecked but holds, because getClass of a T is a Class of T; the wait also lets
     * the screen's widgets settle.
     */
    private static <T extends Screen> T show(T screen) throws InterruptedException {
        manager().showScreen(screen);
        return waitFor((Class<T>) screen.getClass());
    }

    /**
     * Integer halves: bounds at x 10 with width 101 give a tap at x 60.
     */
    private static void tapCentre(Rect bounds) {
        tap(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
    }

    /**
     * Every row is checked, so exactly one row may be active; the message names the failing row.
     */
    private static void assertHighlighted(MenuSelector[] rows, int index) {
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + i, i == index, field(rows[i], "active"));
        }
    }

    /**
     * The table loads off the test's thread, so this polls for up to five seconds. The closing
     * assert reports both values on a timeout.
     */
    private static void waitForText(String key, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!text.equals(Messages.get(key)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(text, Messages.get(key));
    }

    private static int testIndex(Screen screen) {
        return (Integer) field(screen, "testIndex");
    }

    /**
     * Three UPs from the first row stay on row 0, so the highlight does not wrap; two DOWNs from
     * row 1 stop on row 2, the last of the three languages.
     */
    @Test
    public void languageHighlightMovesAndStopsAtTheEnds() throws Exception {
        MenuSelector[] rows = (MenuSelector[]) field(show(new SelectionScreen()), "items");
        key(UP);
        key(UP);
        key(UP);
        assertHighlighted(rows, 0);
        key(DOWN);
        assertHighlighted(rows, 1);
        key(DOWN);
        key(DOWN);
        assertHighlighted(rows, 2);
    }

    @Test
    public void choosingALanguageByTapOrKeyLoadsItsTable() throws Exception {
        MenuSelector[] rows = (MenuSelector[]) field(show(new SelectionScreen()), "items");
        // A tap on the third row chooses the third language in Settings.LANGUAGES; the wait ends
        // once the table's back label changes to that language's value.
        tapCentre(rows[2].getBounds());
        waitFor(AdvertScreen.class);
        waitForText("ResourceHelper.21", "Natrag");
        key(SOFT2);

        show(new SelectionScreen());
        // Two UPs reach the top row and one DOWN lands on row 1, the second language, which the
        // left soft key chooses.
        key(UP);
        key(UP);
        key(DOWN);
        key(SOFT1);
        waitFor(AdvertScreen.class);
        waitForText("ResourceHelper.21", "Back");
        key(SOFT2);
        waitFor(MenuScreen.class);
    }

    @Test
    public void advertFollowsTheSplashAndBackOrFireLeaveForTheMenu() throws Exception {
        // Not shown through show, because the splash is replaced by the advert as soon as the
        // English table has loaded.
        manager().showScreen(new SplashScreen(Settings.LANGUAGES[1]));
        waitFor(AdvertScreen.class);
        key(SOFT2);
        waitFor(MenuScreen.class);

        show(new AdvertScreen());
        key(FIRE);
        waitFor(MenuScreen.class);
    }

    @Test
    public void advertClosesItselfAfterThirtySeconds() throws Exception {
        AdvertScreen advert = show(new AdvertScreen());
        // The 40-second limit leaves room beyond the advert's own timeout before the test fails.
        waitFor(MenuScreen.class, 40000);
        assertTrue(advert.isDisposed());
    }

    @Test
    public void menuOpensTheDescriptionOfTheChosenTest() throws Exception {
        show(new MenuScreen());
        // Five UPs reach the first row from wherever the menu starts, and two DOWNs select index
        // 2.
        for (int i = 0; i < 5; i++) {
            key(UP);
        }
        key(DOWN);
        key(DOWN);
        key(SOFT1);
        assertEquals(2, testIndex(waitFor(DescriptionScreen.class)));

        MenuSelector[] rows = (MenuSelector[]) field(show(new MenuScreen()), "selectors");
        tapCentre(rows[4].getBounds());
        assertEquals(4, testIndex(waitFor(DescriptionScreen.class)));
    }

    @Test
    public void descriptionScrollsByKeysAndByDragBesideTheText() throws Exception {
        // Test index 1's description is long enough to need the scroll bar, which the rest of this
        // test relies on.
        TextBlock text = (TextBlock) field(show(new DescriptionScreen(1)), "testView");
        assertTrue(text.isScrollbarShown());
        key(DOWN);
        assertEquals(1, field(text, "firstLine"));
        key(UP);
        assertEquals(0, field(text, "firstLine"));

        Rect area = text.getArea();
        int y = area.y + 30;
        // A 15-pixel drag over the text itself must not scroll; only a drag beside the area, where
        // TextBlock draws its scroll bar, moves the lines.
        Phone.canvas().pointerPressed(area.x + 10, y);
        Phone.canvas().pointerDragged(area.x + 10, y + 15);
        assertEquals("a drag over the text", 0, field(text, "firstLine"));
        Phone.canvas().pointerReleased(area.x + 10, y + 15);
        int beside = area.x + area.width + 5;
        Phone.canvas().pointerPressed(beside, y);
        Phone.canvas().pointerDragged(beside, y + 15);
        assertEquals(1, field(text, "firstLine"));
        Phone.canvas().pointerDragged(beside, y);
        assertEquals(0, field(text, "firstLine"));
        Phone.canvas().pointerReleased(beside, y);

        key(SOFT1);
        assertEquals(1, testIndex(waitFor(QuizScreen.class)));
        show(new DescriptionScreen(1));
        key(SOFT2);
        waitFor(MenuScreen.class);
    }

    /**
     * Test 2's answers 1, 2, 3, 1, 2 (a tap), 3, 1, 2, 3, 1 add 1+1+3+3+1+5+3+1+5+3 = 26.
     */
    @Test
    public void quizAddsTheThresholdsOfTheChosenAnswers() throws Exception {
        show(new DescriptionScreen(1));
        key(SOFT1);
        QuizScreen quiz = waitFor(QuizScreen.class);
        MarkedTextList answers = (MarkedTextList) field(quiz, "answers");
        Rect area = answers.getArea();
        int lineHeight = (Integer) field(answers, "lineHeight");
        // The DOWN count only works if each question starts on its first answer. Left key and fire
        // alternate so that both select paths are used.
        for (int question = 0; question < 10; question++) {
            if (question == 4) {
                // The middle of the second text line picks answer index 1, which is 4 % 3.
                tap(area.x + 20, area.y + lineHeight + lineHeight / 2);
            } else {
                for (int i = 0; i < question % 3; i++) {
                    key(DOWN);
                }
            }
            assertEquals(question % 3, answers.getSelectedGroup());
            key(question % 2 == 0 ? SOFT1 : FIRE);
        }
        assertEquals(26, quiz.getScore());
        // The same score must reach the result screen that the quiz reported.
        assertEquals(26, field(waitFor(ResultScreen.class), "score"));
    }

    /**
     * Test 3's second answers add 5 x 10 = 50, the middle band.
     */
    @Test
    public void resultShowsTheCategoryThenAgainOrMenu() throws Exception {
        show(new DescriptionScreen(2));
        key(SOFT1);
        QuizScreen quiz = waitFor(QuizScreen.class);
        // DOWN then fire picks the second answer of each question.
        for (int question = 0; question < 5; question++) {
            key(DOWN);
            key(FIRE);
        }
        ResultScreen result = waitFor(ResultScreen.class);
        // The private labels table is read by reflection: test index 2, label 1, the middle band.
        String label = ((String[][]) field(TestStrings.class, "labels"))[2][1];
        assertEquals(TestStrings.titles[2] + "\n" + label, Phone.shownText(result, "text"));

        // The left key on the result means again, so a new quiz for the same test must start from
        // score 0.
        key(SOFT1);
        QuizScreen again = waitFor(QuizScreen.class);
        assertNotSame(quiz, again);
        assertEquals(2, testIndex(again));
        assertEquals(0, again.getScore());
        for (int question = 0; question < 5; question++) {
            key(FIRE);
        }
        waitFor(ResultScreen.class);
        key(SOFT2);
        waitFor(MenuScreen.class);
    }

    @Test
    public void digitsTwoFiveEightMoveAndFireAndOtherKeysAreIgnored() throws Exception {
        show(new MenuScreen());
        for (int i = 0; i < 5; i++) {
            key(UP);
        }
        // From row 0, 8 twice gives row 2 and 2 gives row 1. Then 4 and the raw code -3 must leave
        // the row unchanged before 5 opens it.
        key('8');
        key('8');
        key('2');
        key('4');
        key(-3);
        // selectedIndex is static, so it is read from the class rather than from a screen.
        assertEquals(1, field(MenuScreen.class, "selectedIndex"));
        key('5');
        assertEquals(1, testIndex(waitFor(DescriptionScreen.class)));
    }

    @Test
    public void leftScreensAreDroppedOnTheNextTick() throws Exception {
        DescriptionScreen description = show(new DescriptionScreen(0));
        key(SOFT1);
        QuizScreen quiz = waitFor(QuizScreen.class);
        key(SOFT2);
        waitFor(MenuScreen.class);
        Vector screens = (Vector) field(manager(), "screens");
        assertFalse(screens.contains(description));
        assertFalse(screens.contains(quiz));
    }
}
