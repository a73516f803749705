/*
 * Draws a vertical scroll bar from an up arrow, a slider built from a repeated slice image, and a
 * down arrow. The images load on the first call and are shared by every later call.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollBar {
	private static int gap = 1;
	private static Image sliderImage;
	private static Image arrowUpImage;
	private static Image arrowDownImage;
	private static int sliderOffsetX;

	public static void drawScrollBar(final Graphics g, final int x, final int y, final int height, final int first, final int last, final int total) {
		if (ScrollBar.sliderImage == null) {
			try {
				ScrollBar.arrowUpImage = Image.createImage("/arrowUp.png");
				ScrollBar.arrowDownImage = Image.createImage("/arrowDown.png");
				ScrollBar.sliderImage = Image.createImage("/slider.png");
				ScrollBar.sliderOffsetX = (ScrollBar.arrowUpImage.getWidth() - ScrollBar.sliderImage.getWidth()) / 2;
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		g.drawImage(ScrollBar.arrowUpImage, x, y, Graphics.TOP | Graphics.LEFT);
		// Height of the track between the two arrows
		final int trackHeight = height - ScrollBar.arrowDownImage.getHeight() - ScrollBar.arrowUpImage.getHeight() - (ScrollBar.gap << 1);
		// One line maps to trackHeight / total pixels, and the remainder is added to the slider
		// length. For example, a height of 100, 10 px arrows and a gap of 1 give a track of 78.
		// With total 20, first 5 and last 9, sliderY = 16 and the length is 15 + 18 = 33.
		final int sliderY = trackHeight / total * first + ScrollBar.gap;
		final int sliderLength = trackHeight / total * (last - first + 1) + trackHeight % total;
		// The slice image is drawn once per pixel row of the slider.
		for (int i = 0; i < sliderLength; ++i) {
			g.drawImage(ScrollBar.sliderImage, x + ScrollBar.sliderOffsetX,
					y + ScrollBar.arrowUpImage.getHeight() + sliderY + i, Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(ScrollBar.arrowDownImage, x, y + height - ScrollBar.arrowDownImage.getHeight(),
				Graphics.TOP | Graphics.LEFT);
	}
}
