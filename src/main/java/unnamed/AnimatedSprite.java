/*
 * Moves a sprite's bounds through a queue of slides played one after another. addAnimations
 * appends slides, makes the sprite each slide's listener and puts the bounds at the start of the
 * slide that heads an empty queue. updateAnimations is called once per frame and steps the head
 * slide, which reports positions back through onSlide. A finished head is dropped on the next
 * update, and the slide after it is stepped in that same call.
 */
package unnamed;

import java.util.Vector;

/**
 * Класс для анимации Sprite.
 */
public abstract class AnimatedSprite implements SlideListener {
    /**
     * Created on the first add; while it is non-empty, element 0 is the slide held in current.
     */
    private Vector animations;
    protected Rect bounds;
    private SlideAnimation current;

    public AnimatedSprite(Rect bounds) {
        this.bounds = bounds;
    }

    public AnimatedSprite() {
    }

    public void moveTo(int x, int y) {
        bounds.x = x;
        bounds.y = y;
    }

    public final void updateAnimations() {
        if (animations != null && animations.size() > 0) {
            if (current.isFinished()) {
                animations.removeElementAt(0);
                if (animations.size() > 0) {
                    current = (SlideAnimation) animations.firstElement();
                }
            }

            if (animations.size() > 0) {
                current.step();
            }
        }

    }

    public final void addAnimations(SlideAnimation[] slides) {
        for (int i = 0; i < slides.length; ++i) {
            SlideAnimation slide = slides[i];
            if (this.animations == null) {
                this.animations = new Vector();
            }

            this.animations.addElement(slide);
            slide.setListener(this);
            if (this.animations.size() == 1) {
                this.current = slide;
                this.bounds.x = slide.getStartX();
                this.bounds.y = slide.getStartY();
            }
        }

    }

    public void onSlide(int x, int y, boolean finished) {
        bounds.x = x;
        bounds.y = y;
        if (finished) {
            current.clearListener();
        }

    }

    public final Rect getBounds() {
        return bounds;
    }

    public final int getHeight() {
        return this.bounds == null ? 0 : this.bounds.height;
    }

    public final int getWidth() {
        return this.bounds == null ? 0 : this.bounds.width;
    }

    /**
     * Edges are excluded: with x 10 and width 20, only 11 to 29 count.
     */
    public final boolean contains(int x, int y) {
        return x > bounds.x && x < bounds.x + bounds.width && y > bounds.y && y < bounds.y + bounds.height;
    }
}
