package unnamed;

/**
 * Shared layout constants in pixels.
 */
public final class Metrics {
	public static int marginX    = 5;
	public static int marginY    = 5;
	public static int scrollBarWidth = 15;
}
