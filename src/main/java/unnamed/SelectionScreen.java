package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import com.telvozo.testme.GameCanvas;

/**
 * Language selection screen.
 */
public final class SelectionScreen extends Screen {

	/**
	 * Navigation items on the language selection screen.
	 */
	private MenuSelector[] items = new MenuSelector[3];

	/**
	 * Prevents attempts to draw/play before screen objects have been created.
	 */
	private boolean ready;

	/**
	 * Static storage for the selected item index.
	 */
	private static int selectedIndex;

	/**
	 * Initializes all screen objects.
	 */
	public void load() {
		// Any IOException leaves ready false, so paint keeps filling the plain color and update
		// does nothing.
		try {
			// limit the screen height to the canvas height
			if (GameCanvas.screenHeight > GameCanvas.getCanvas().getHeight()) {
				// Later layout and painting read GameCanvas.screenHeight, so this clamp has to
				// come before them.
				GameCanvas.screenHeight = GameCanvas.getCanvas().getHeight();
			}

			// background image
			background = ImageCache.getImage("/background.png");
			width = background.getWidth();
			height = background.getHeight();

			// create slide-in items
			for (int i = 0; i < items.length; i++) {
				items[i] = new MenuSelector();
			}
			// selectedIndex is static, so the previous choice stays highlighted when the screen is
			// rebuilt.
			items[selectedIndex].setActive(true);

			// do layout
			LanguageMenuLayout layout = new LanguageMenuLayout(this);
			layout.layoutCells(GameCanvas.screenWidth, GameCanvas.screenHeight);

			// apply layout
			for (int i = 0; i < items.length; i++) {
				items[i].addAnimations(layout.cells[i]);
				// Names are assigned by position, so item i shows languageNames[i].
				items[i].setLabel(layout.languageNames[i]);
			}

			ready = true;

		} catch (final IOException ignored) {
		}
	}

    public void moveUp() {
        // The index stays inside 0..items.length-1; presses past either end are ignored.
        if (selectedIndex > 0) {
            items[selectedIndex].setActive(false);
            selectedIndex--;
            items[selectedIndex].setActive(true);
        }
    }

    public void moveDown() {
        if (selectedIndex < items.length - 1) {
            items[selectedIndex].setActive(false);
            selectedIndex++;
            items[selectedIndex].setActive(true);
        }
    }

	/**
	 * Remembers a pointer press.
	 */
	public void onPress(final int x, final int y) {
		pressed = true;
		lastY = y;
	}

	/**
	 * Selects the item under the released pointer, if any.
	 */
	public void onRelease(final int x, final int y) {
		// A release is ignored unless it follows a press on this screen.
		if (!pressed) {
			return;
		}

		pressed = false;

		boolean doSelect = false;
		for (int i = 0; i < items.length; i++) {
			// Every item is tested, so if several overlap the last one containing the point is
			// chosen.
			if (items[i].contains(x, y)) {
				selectedIndex = i;
				doSelect = true;
			}
		}
		// The highlight flags are not updated here, only the selected index.
		lastY = y;

		if (doSelect) {
			onSelect();
		}
	}

	/**
	 * Notifies the listener of the selected item.
	 */
	public void onSelect() {
		super.onSelect();
		listener.onScreenResult(this, selectedIndex);
	}

	/**
	 * Notifies the listener with target 12.
	 */
	public void onBack() {
		super.onBack();
		// 12 is a fixed navigation target, distinct from the language indices 0..2.
		listener.onScreenResult(this, 12);
	}

	/**
	 * Notifies the listener of the selected item.
	 */
	public void onFire() {
		super.onFire();
		// Fire reports the current selection, just as a confirmed choice would.
		listener.onScreenResult(this, selectedIndex);
	}

	/**
	 * Updates navigation menu items.
	 */
	public void update() {
		if (ready) {
			for (int i = 0; i < items.length; i++) {
				items[i].updateAnimations();
			}
		}
	}

	/**
	 * Paints the contents of menu items if ready.
	 */
	public void paint(final Graphics g) {
		if (ready) {
			// background picture and frame
			g.drawImage(background, (GameCanvas.screenWidth - width) / 2,
					(GameCanvas.screenHeight - height) / 2, Graphics.TOP
							| Graphics.LEFT);
			// navigation items
			for (int i = 0; i < items.length; i++) {
				items[i].paint(g);
			}
		} else {
			// Painted until load() finishes, so no item is drawn before its layout exists.
			g.setColor(0xc20028);
			g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		}
	}

	/**
	 * Gives access to the first navigation item.
	 * 
	 * @param i
	 *            ignored
	 */
	public MenuSelector getFirstItem(int i) {
		// All items share one size, so the argument is not used.
		return items[0];
	}
}
