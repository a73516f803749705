package unnamed;

import billing.OperatorBilling;

import com.telvozo.testme.GameCanvas;

/**
 * Offers to buy a test's result. Reports 11 once the operator's billing answers paid, 10 to go
 * back to the menu without it.
 */
public final class BuyScreen extends TextScreen {
    private final String language;

    public BuyScreen(String language) {
        super(UiText.buyLabel, UiText.backLabel);
        this.language = language;
    }

    /**
     * Width leaves Layout.margin on each side; height leaves Layout.spacing above and below,
     * between header and soft keys.
     */
    void layout(int top, int bottom) {
        Rect area = new Rect(Layout.margin, top + Layout.spacing,
                GameCanvas.screenWidth - 2 * Layout.margin, bottom - top - 2 * Layout.spacing);
        text = new TextBlock(UiText.buyQuestion, area, area);
    }

    /**
     * Unpaid, the screen says so and stays.
     */
    public void onSelect() {
        if (OperatorBilling.purchase(language)) {
            listener.onScreenResult(this, 11);
        } else {
            text.setText(UiText.notPaidText);
        }
    }

    public void onBack() {
        listener.onScreenResult(this, 10);
    }
}
