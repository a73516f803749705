package unnamed;

import com.telvozo.testme.GameCanvas;

/**
 * Shows a test's title and the category its score falls in. Reports 10 to take the test again,
 * 11 to go to the menu.
 */
public final class ResultScreen extends TextScreen {
    private final int testIndex;
    private final int score;

    public ResultScreen(int testIndex, int score) {
        super(UiText.againLabel, UiText.menuLabel);
        this.testIndex = testIndex;
        this.score = score;
    }

    void layout(int top, int bottom) {
        // Leaves 10 px left, 25 px right for the scroll bar beside the text area, and 10 px below
        // the header and above the soft keys.
        Rect area = new Rect(10, top + 10, GameCanvas.screenWidth - 35, bottom - top - 20);
        text = new TextBlock(TestStrings.titles[testIndex] + "\n"
                + TestStrings.categoryText(testIndex, score), area, area);
    }

    public void onSelect() {
        listener.onScreenResult(this, 10);
    }

    public void onBack() {
        listener.onScreenResult(this, 11);
    }
}
