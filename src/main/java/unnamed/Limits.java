/*
 * Holds a single public, mutable static int that starts at 3.
 */
package unnamed;

public final class Limits {

	public static int maxItems = 3;
}
