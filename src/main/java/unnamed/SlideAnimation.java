/*
 * Moves a point from a start position to an end position in fixed steps and reports each new
 * position to one listener. Each step call moves first, then shortens the next step if it would
 * pass the end, and marks the slide finished once both coordinates equal the end. The
 * five-argument form covers half the distance per step; the six-argument form takes the horizontal
 * step and keeps y fixed.
 */
package unnamed;

/**
 * Класс для реализации анимации плавного сдвига спрайтов (кнопок), используется
 * при переходе на главное меню.
 */
public final class SlideAnimation {
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int currentX;
    private int currentY;
    private int stepX;
    private int stepY;
    private SlideListener listener;
    private boolean finished;

    private SlideAnimation(int fromX, int fromY, int toX, int toY) {
        startX = fromX;
        startY = fromY;
        endX = toX;
        endY = toY;
        currentX = fromX;
        currentY = fromY;
        stepX = (toX - fromX) / 5;
        stepY = (toY - fromY) / 5;
    }

    /**
     * A header 30 high sliding from -30 to 0 steps by 15 and finishes after two calls.
     */
    public SlideAnimation(int fromX, int fromY, int toX, int toY, int speed) {
        this(fromX, fromY, toX, toY);
        stepX = (toX - fromX) / 2;
        stepY = (toY - fromY) / 2;
    }

    public SlideAnimation(int fromX, int fromY, int toX, int toY, int stepX, int verticalStep) {
        this(fromX, fromY, toX, toY);
        this.stepX = stepX;
        stepY = 0;
    }

    public final void step() {
        currentX += stepX;
        currentY += stepY;
        // последний шаг укорачивается, чтобы не проскочить конечную точку
        if (stepX < 0) {
            if (currentX + stepX < endX) {
                stepX = endX - currentX;
            }
        } else if (stepX > 0 && currentX + stepX > endX) {
            stepX = endX - currentX;
        }

        if (stepY < 0) {
            if (currentY + stepY < endY) {
                stepY = endY - currentY;
            }
        } else if (stepY > 0 && currentY + stepY > endY) {
            stepY = endY - currentY;
        }

        if (currentX == endX && currentY == endY) {
            finished = true;
        }

        if (listener != null) {
            listener.onSlide(currentX, currentY, finished);
        }

    }

    public final boolean isFinished() {
        return finished;
    }

    public final void setListener(SlideListener listener) {
        this.listener = listener;
    }

    public final void clearListener() {
        listener = null;
    }

    final int getStartX() {
        return startX;
    }

    final int getStartY() {
        return startY;
    }
}
