/*
 * Computes the entry slides for the main menu's header, two soft keys and five selectors from the
 * screen size and from widget sizes the screen already holds, so build must run after those
 * widgets exist. The header drops in from above, the soft keys rise from the bottom edge and the
 * selectors come in from the right.
 */
package unnamed;

/**
 * Класс для расчёта координат при переходе на главное меню.
 */
public final class MenuLayout {
    private MenuScreen screen;
    public String[] labels;
    public SlideAnimation[] headerSlide;
    public SlideAnimation[] rightKeySlide;
    public SlideAnimation[] leftKeySlide;
    public SlideAnimation[][] selectorSlides;

    public MenuLayout(MenuScreen screen) {
        labels = TestStrings.titles;
        this.screen = screen;
    }

    public final void build(int width, int height) {
        headerSlide = new SlideAnimation[1];
        headerSlide[0] = new SlideAnimation(0, -screen.getHeader().getHeight(), 0, 0, 2);
        rightKeySlide = new SlideAnimation[1];
        rightKeySlide[0] = new SlideAnimation(width - screen.getRightKey().getWidth() - 2,
                height, width - screen.getRightKey().getWidth() - 2,
                height - screen.getRightKey().getHeight(), 2);
        leftKeySlide = new SlideAnimation[1];
        leftKeySlide[0] = new SlideAnimation(2, height, 2,
                height - screen.getLeftKey().getHeight(), 2);
        selectorSlides = new SlideAnimation[5][1];
        int selectorHeight = screen.getSelector(0).getHeight();
        int selectorWidth = screen.getSelector(0).getWidth();
        // Centres five rows below the header, each a selector plus a fifth of its height: screen
        // height 320, header 40 and selector 40 give 40 + 1 + (320 - 40 - 240) / 2 = 61.
        int top = screen.getHeader().getHeight() + 1
                + (height - screen.getHeader().getHeight() - (selectorHeight + selectorHeight / 5) * 5) / 2;

        // селекторы въезжают справа и выстраиваются по центру друг под другом
        for (int i = 0; i < selectorSlides.length; ++i) {
            selectorSlides[i][0] = new SlideAnimation(width + selectorWidth / 4 * i, top + (selectorHeight + 1) * i,
                    (width - selectorWidth) / 2, top + (selectorHeight + selectorHeight / 5) * i, -width / 3, 0);
        }

    }
}
