package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TextUtils {

	/**
	 * Draws a text string using the specified graphics context and
	 * {@link BitmapFont}.
	 * 
	 * @param g
	 *            graphics context
	 * @param s
	 *            string to draw
	 * @see {@link BitmapFont}
	 */
	public static void drawText(final Graphics g, final String s, final BitmapFont f, int x, final int y) {
		
		// The string is trimmed first, so leading spaces do not move the start x.
		final char[] chars = s.trim().toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// drawChar returns the width it advanced, and that value becomes the next character's
			// x.
			x += f.drawChar(g, chars[i], x, y);
		}
	}
	
	/**
	 * Splits the text into lines no wider than the given width, breaking at
	 * spaces and new lines.
	 */
	public static String[] wrapText(String s, final BitmapFont f, final int width) {

		// Because of the trim, lines cannot start or end with the outer whitespace.
		s = s.trim();

		final Vector vect = new Vector();
		int chunkIndex = 0;
		int lastBreakIndex = -1;

		for (int i = 0; i < s.length(); i++) {
			// When the chunk reaches the width, it is cut after the last space. If no space has
			// appeared since chunkIndex, the word is cut before the character that overflowed.
			if (f.stringWidth(s.substring(chunkIndex, i)) >= width) {
				if (lastBreakIndex < chunkIndex) {
					lastBreakIndex = i - 2;
				}
				vect.addElement(s.substring(chunkIndex, lastBreakIndex + 1));
				chunkIndex = lastBreakIndex + 1;
			}

			// a space is a possible break position
			if (s.charAt(i) == ' ') {
				lastBreakIndex = i;
			}
			// if c is new line (0x0a), break here
			else if (s.charAt(i) == '\n') {
				lastBreakIndex = i;
				// The newline itself stays at the end of the emitted line.
				vect.addElement(s.substring(chunkIndex, lastBreakIndex + 1));
				chunkIndex = lastBreakIndex + 1;
			}
		}

		// Whatever remains after the last break becomes the final line; an empty input gives an
		// empty array.
		if (chunkIndex < s.length()) {
			vect.addElement(s.substring(chunkIndex));
		}

		final String[] resArr = new String[vect.size()];
		vect.copyInto(resArr);
		return resArr;
	}
	
	/**
	 * Returns the x offset of the text within the width: centered for
	 * Graphics.HCENTER, right-aligned for Graphics.RIGHT, else 0.
	 */
	public static int alignOffset(int width, BitmapFont f, String s, int anchor) {
		
		final int textWidth = f.stringWidth(s);
		int xOffset = 0;

		// Graphics.HCENTER is bit 1. Left alignment, value 0, falls through and keeps offset 0.
		if ((anchor & Graphics.HCENTER) > 0) {
			xOffset = (width - textWidth) / 2;
		} else if ((anchor & Graphics.RIGHT) > 0) {
			xOffset = width - textWidth;
		}
		
		return xOffset;
	}
}
