/*
 * Holds a single public, mutable static int that starts at 20.
 */
package unnamed;

public final class Padding {

	public static int spacing = 20;
}
