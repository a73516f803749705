/*
 * Shows a scrollable list of items, each wrapped into lines. The first line of each item carries a
 * marker image, and the selected item gets the active marker and white font while the others are
 * blue. A window from firstLine to lastLine runs over the flattened lines. The scroll methods move
 * this window or, at an edge, move the selection, and paint also shifts the selection when the
 * selected item leaves the window. loadImages must run before paint, because paint uses the marker
 * images and markerSpacing. The images are static and shared by all instances.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MarkedTextList extends TextBlock {
	private static Image activeMarkerImage;
	private static Image markerImage;
	private int markerSpacing;
	private String[][]        items;
	private int selectedGroup;
	private int totalHeight;
	private int itemCount;

	public final void loadImages() {
		try {
			if (MarkedTextList.activeMarkerImage == null) {
				MarkedTextList.activeMarkerImage = Image.createImage("/markerActive.png");
			}
			if (MarkedTextList.markerImage == null) {
				MarkedTextList.markerImage = Image.createImage("/marker.png");
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Text is indented by the marker width plus 4 px, so a 12 px marker starts the text 16 px
		// to the right.
		this.markerSpacing = MarkedTextList.activeMarkerImage.getWidth() + 4;
	}

	public final void setItems(final String[] texts) {
		this.items = new String[texts.length][];
		this.itemCount = 0;
		this.selectedGroup = 0;
		// itemCount counts the wrapped lines across all items; items that wrap to 2, 3 and 1 lines
		// give 6.
		for (int i = 0; i < this.items.length; ++i) {
			this.items[i] = TextUtils.wrapText(texts[i], Settings.whiteFont, this.textArea.width);
			this.totalHeight += this.items[i].length * this.lineHeight;
			this.itemCount += this.items[i].length;
		}

		this.firstLine = 0;
		// The window end is the area height divided by the line height, capped at the last line. A
		// height of 60 and a line height of 15 give 4, which stays 4 with 6 lines.
		this.lastLine = this.textArea.height / this.lineHeight;
		if (this.lastLine > this.itemCount - 1) {
			this.lastLine = this.itemCount - 1;
		}

	}

	public final boolean scrollUp() {
		// Returns true only when the window moved up. At the top, the selection moves to the
		// previous item and the result is false.
		if (this.firstLine > 0) {
			--this.firstLine;
			if (this.firstLine + this.textArea.height / this.lineHeight < this.itemCount) {
				--this.lastLine;
			}
			return true;
		} else if (this.selectedGroup > 0) {
			--this.selectedGroup;
		}
		return false;
	}

	public final boolean scrollDown() {
		// Returns true only when the window moved down. Once the window reaches the end, the
		// selection advances to the next item instead.
		if (this.firstLine < this.itemCount - 1) {
			if (this.firstLine + this.textArea.height / this.lineHeight < this.itemCount - 1) {
				++this.firstLine;
				++this.lastLine;
				if (this.lastLine > this.itemCount - 1) {
					this.lastLine = this.itemCount - 1;
				}
				return true;
			}
			if (this.selectedGroup < this.items.length - 1) {
				++this.selectedGroup;
			}
		}
		return false;
	}

	@Override
	public final void paint(final Graphics g) {
		int visibleRow = 0;
		int lineIndex = -1;
		if (this.items != null) {
			for (int i = 0; i < this.items.length; ++i) {
				for (int j = 0; j < this.items[i].length; ++j) {
					++lineIndex;
					// lineIndex counts flattened lines over all items, while visibleRow counts
					// only the drawn rows, which fix each row's y.
					if (lineIndex >= this.firstLine && lineIndex <= this.lastLine) {
						if (j == 0) {
							if (i == this.selectedGroup) {
								// Markers are drawn 4 px below the top of their row.
								g.drawImage(MarkedTextList.activeMarkerImage, this.textArea.x,
										this.textArea.y + visibleRow * this.lineHeight + 4,
										Graphics.TOP | Graphics.LEFT);
							} else {
								g.drawImage(MarkedTextList.markerImage, this.textArea.x,
										this.textArea.y + visibleRow * this.lineHeight + 4,
										Graphics.TOP | Graphics.LEFT);
							}
						}
						if (i == this.selectedGroup) {
							this.font = Settings.whiteFont;
						} else {
							this.font = Settings.blueFont;
						}
						final String line = this.items[i][j];
						final int lineX = this.textArea.x + this.markerSpacing;
						final int lineY = this.textArea.y + visibleRow * this.lineHeight;
						// Draw the aligned line, then restore the previous clip
						final int clipX = g.getClipX();
						final int clipY = g.getClipY();
						final int clipWidth = g.getClipWidth();
						final int clipHeight = g.getClipHeight();
						TextUtils.drawText(g, line, this.font,
								lineX + TextUtils.alignOffset(this.textArea.width, this.font, line, this.flags), lineY);
						g.setClip(clipX, clipY, clipWidth, clipHeight);
						++visibleRow;
					} else if (lineIndex < this.firstLine && this.selectedGroup == i
							&& lineIndex + this.items[i].length < this.lastLine) {
						if (this.selectedGroup < this.items.length - 1) {
							++this.selectedGroup;
						}
					} else if (lineIndex > this.lastLine && this.selectedGroup == i && j == 0) {
						--this.selectedGroup;
					}
				}
			}
			// The scroll bar appears only when there are more lines than the window holds. It is
			// drawn right of the text area, shifted by markerSpacing.
			if (this.itemCount > this.lastLine - this.firstLine + 1) {
				ScrollBar.drawScrollBar(g, this.textArea.x + this.textArea.width + 1 + this.markerSpacing,
						this.textArea.y, this.textArea.height, this.firstLine, this.lastLine, this.itemCount);
			}
		}
	}

	public final boolean isScrollbarShown() {
		return this.itemCount > this.lastLine - this.firstLine + 1;
	}

	public final int getSelectedGroup() {
		return this.selectedGroup;
	}

	public final void selectGroupAt(final int x, final int y) {
		if (this.contains(x, y)) {
			// The tapped row is counted from the area top; with y 70, an area top of 40 and a line
			// height of 15, the row is 2.
			final int row = (y - this.textArea.y) / this.lineHeight;
			// Number of visible lines in each of the three groups
			final int[] visibleLines = new int[3];
			int lineIndex = 0;
			for (int i = 0; i < visibleLines.length; ++i) {
				int visibleCount = 0;
				for (int j = 0; j < this.items[i].length; ++j) {
					if (lineIndex >= this.firstLine && lineIndex <= this.lastLine) {
						++visibleCount;
					}
					++lineIndex;
				}
				visibleLines[i] = visibleCount;
			}
			if (row < visibleLines[0]) {
				this.selectedGroup = 0;
				return;
			}
			if (row < visibleLines[0] + visibleLines[1]) {
				this.selectedGroup = 1;
				return;
			}
			this.selectedGroup = 2;
		}
	}
}
