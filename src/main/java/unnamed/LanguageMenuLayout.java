package unnamed;

/**
 * Computes the slide-in, resting and exit positions of the three menu rows on the language
 * selection screen.
 */
public final class LanguageMenuLayout {

	private final SelectionScreen owner;

	/**
	 * The order of these names must match the item indices of SelectionScreen, because the
	 * selected index is passed on as the language choice.
	 */
	public String[] languageNames = { "Русский", "English", "Hrvatski" };

	public SlideAnimation[][] cells;

	public LanguageMenuLayout(final SelectionScreen owner) {
		this.owner = owner;
	}

	public final void layoutCells(final int screenWidth, final int screenHeight) {

		// One animation per row. The row count 3 has to equal the item count in SelectionScreen,
		// since load() indexes cells[i] for each item.
		cells = new SlideAnimation[3][1];

		// All rows are assumed to share the size of item 0, so items must already exist when this
		// runs.
		final int itemHeight = owner.getFirstItem(0).getHeight();
		final int itemWidth = owner.getFirstItem(0).getWidth();

		// Centers three rows, each spaced by a fifth of an item height as they rest. For example,
		// screen 320 and item 60 give (320 - 3*72)/2 = 52.
		final int yMagnetStart = (screenHeight - 3
				* (itemHeight + itemHeight / 5)) / 2;
		// Example: screen 240 and item 200 give a resting x of 20.
		final int xOffset = (screenWidth - itemWidth) / 2;

		for (int i = 0; i < cells.length; i++) {
			// Each row starts a quarter item width further off the right edge, so the rows enter
			// staggered. The entry gap of 1/8 height differs from the resting gap of 1/5 height.
			cells[i][0] = new SlideAnimation(screenWidth + (itemWidth / 4) * i, // entry
					// X
					yMagnetStart + ((itemHeight + itemHeight / 8) * i), // entry
					// Y
					xOffset, // magnet X
					yMagnetStart + ((itemHeight + itemHeight / 5) * i), // magnet
					// Y
					-screenWidth / 3, // exit X
					0 // exit Y
			);
		}
	}
}
