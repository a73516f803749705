package unnamed;

/**
 * Shared layout constants in pixels; the constructor argument is not used.
 */
public final class Metrics {
	public Metrics(final DescriptionScreen descriptionScreen) {
	}

	public static int marginX    = 5;
	public static int marginY    = 5;
	public static int scrollBarWidth = 15;
}
