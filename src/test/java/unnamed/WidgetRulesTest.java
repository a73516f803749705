/*
 * Checks text wrapping, anchor-based alignment and the scrolling, tappable answer list against the
 * fonts and images of the running MIDlet. The class setup must run before any test, because each
 * test reads the font it stores. Each list test builds a fresh three-answer list in a view too
 * small to show all answers, so it can scroll before moving the selection.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

import com.telvozo.testme.Phone;

/**
 * Text wrapping, alignment and the answer list, with the fonts and images of the running MIDlet.
 */
public class WidgetRulesTest {
    private static BitmapFont font;

    @BeforeClass
    public static void startForItsFontsAndImages() throws Exception {
        // The phone starts first so that the font read on the next line comes from the running
        // MIDlet.
        Phone.start();
        font = Settings.whiteFont;
    }

    @Test
    public void wrapBreaksAtTheLastSpaceBeforeTheWidthAtLineBreaksAndInsideLongWords() {
        // The width fits "one two thr", so "three" moves to line two; the first line keeps its
        // trailing space, while the leading and final spaces are dropped.
        String[] lines = TextUtils.wrapText(" one two three four ", font, font.stringWidth("one two thr"));
        assertArrayEquals(new String[] {"one two ", "three four"}, lines);
        lines = TextUtils.wrapText("one\ntwo", font, 1000);
        assertArrayEquals(new String[] {"one\n", "two"}, lines);
        // Four letters plus one pixel admits four identical letters but not five, so a ten-letter
        // word with no space splits 4, 4, 2.
        lines = TextUtils.wrapText("aaaaaaaaaa", font, font.stringWidth("aaaa") + 1);
        assertArrayEquals(new String[] {"aaaa", "aaaa", "aa"}, lines);
    }

    @Test
    public void alignOffsetCentresOrRightAlignsByTheAnchorBits() {
        int width = font.stringWidth("word");
        // In a 100-pixel width, HCENTER gives half the free space and RIGHT all of it; VCENTER
        // with LEFT leaves the offset at 0.
        assertEquals((100 - width) / 2, TextUtils.alignOffset(100, font, "word", Graphics.HCENTER | Graphics.TOP));
        assertEquals(100 - width, TextUtils.alignOffset(100, font, "word", Graphics.RIGHT | Graphics.TOP));
        assertEquals(0, TextUtils.alignOffset(100, font, "word", Graphics.LEFT | Graphics.VCENTER));
    }

    /**
     * Three one-line answers; a text area one line high shows lines 0 to 1.
     */
    private static MarkedTextList twoLineList() {
        MarkedTextList list = new MarkedTextList();
        list.loadImages();
        list.setFont(font, false);
        // The text area is one line high inside two-line bounds, so three answers overflow and the
        // scrollbar shows.
        list.textArea = new Rect(0, 100, 100, list.lineHeight);
        list.bounds = new Rect(0, 100, 100, 2 * list.lineHeight);
        list.setItems(new String[] {"a", "b", "c"});
        return list;
    }

    @Test
    public void answerListScrollsWhileLinesAreHiddenThenMovesTheSelection() {
        MarkedTextList list = twoLineList();
        assertTrue(list.isScrollbarShown());
        // The first scroll moves only the view; once nothing more is hidden, the next press moves
        // the selection instead, and scrolling up mirrors this.
        assertTrue(list.scrollDown());
        assertEquals(0, list.getSelectedGroup());
        assertFalse(list.scrollDown());
        assertEquals(1, list.getSelectedGroup());
        assertTrue(list.scrollUp());
        assertEquals(1, list.getSelectedGroup());
        assertFalse(list.scrollUp());
        assertEquals(0, list.getSelectedGroup());
    }

    @Test
    public void tapSelectsTheAnswerOnTheVisibleRowUnderIt() {
        MarkedTextList list = twoLineList();
        list.scrollDown();
        // After one scroll, y 101 is on the first visible row, which holds answer 1, and the next
        // row down holds answer 2. A tap at y 99, above the list, leaves the selection unchanged.
        list.selectGroupAt(10, 101);
        assertEquals(1, list.getSelectedGroup());
        list.selectGroupAt(10, 100 + list.lineHeight + 1);
        assertEquals(2, list.getSelectedGroup());
        list.selectGroupAt(10, 99);
        assertEquals(2, list.getSelectedGroup());
    }
}
