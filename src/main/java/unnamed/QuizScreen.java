package unnamed;

import javax.microedition.lcdui.Graphics;

import com.telvozo.testme.GameCanvas;

/**
 * Asks a test's questions in order, each with its three answers. Each answer adds its threshold to
 * the score; after the last question it reports 11, after any other 12, and back reports 10.
 */
public final class QuizScreen extends TextScreen {
    private final int testIndex;
    private int question;
    private int score;
    private MarkedTextList answers;

    public QuizScreen(int testIndex) {
        super(UiText.nextLabel, UiText.backLabel);
        this.testIndex = testIndex;
    }

    /**
     * The question takes three lines below the header, the answers the rest.
     */
    void layout(int top, int bottom) {
        // Three lines of the shared glyph height.
        int questionHeight = 3 * BitmapFont.getGlyphHeight();
        Rect questionArea = new Rect(8, top + 5, GameCanvas.screenWidth - 16, questionHeight);
        text = new TextBlock(TestStrings.messages[testIndex][0], questionArea, questionArea);
        int answersTop = questionArea.y + questionHeight + 5;
        answers = new MarkedTextList();
        answers.loadImages();
        // The answers wrap to the area's width right of their markers, the scroll bar beyond.
        answers.textArea = new Rect(8, answersTop, GameCanvas.screenWidth - 40, bottom - 5 - answersTop);
        answers.bounds = new Rect(8, answersTop, GameCanvas.screenWidth - 16, answers.textArea.height);
        answers.setFont(Settings.whiteFont, false);
        answers.setItems(TestStrings.descriptions[testIndex][0]);
    }

    public void nextQuestion() {
        // Call only after result 12, so that question stays inside this test's messages.
        question++;
        text.setText(TestStrings.messages[testIndex][question]);
        answers.setItems(TestStrings.descriptions[testIndex][question]);
    }

    public int getScore() {
        return score;
    }

    public void moveUp() {
        answers.scrollUp();
    }

    public void moveDown() {
        answers.scrollDown();
    }

    /**
     * A tap on the answers selects the one under it.
     */
    public void onPress(int x, int y) {
        // selectGroupAt also runs after super has handled a tap on a soft key.
        super.onPress(x, y);
        answers.selectGroupAt(x, y);
    }

    public void onSelect() {
        // The score is added before the result is reported, so getScore after 11 includes the last
        // answer.
        score += TestStrings.thresholds[testIndex][question][answers.getSelectedGroup()];
        // With five questions, indices 0 to 3 report 12 and index 4 reports 11.
        listener.onScreenResult(this, question < TestStrings.messages[testIndex].length - 1 ? 12 : 11);
    }

    public void onBack() {
        listener.onScreenResult(this, 10);
    }

    public void paint(Graphics g) {
        super.paint(g);
        // Null until layout has run in load.
        if (answers != null) {
            answers.paint(g);
        }
    }
}
