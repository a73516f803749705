package unnamed;

/**
 * Receives each position of a slide; finished is true on its last step.
 */
public interface SlideListener {
    /**
     * The final position arrives in the same call that sets finished.
     */
    void onSlide(int x, int y, boolean finished);
}
