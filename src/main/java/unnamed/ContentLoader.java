/*
 * Runs as a background thread that fills an AdvertScreen. It fetches text through HttpFetcher,
 * parses it with FeedParser, and records the link. It then optionally downloads a PNG and places
 * it as an overlay, and builds the dialog text from the title and content. The cancelled flag is
 * checked after the text fetch and again after the image fetch. Any Throwable enables the soft
 * keys and sends the owner back.
 */
package unnamed;

import com.telvozo.testme.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ContentLoader extends Thread {
	public boolean cancelled;
	private final AdvertScreen owner;

	ContentLoader (final AdvertScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			HttpFetcher fetcher;
			String html;
			if ((html = (fetcher = new HttpFetcher("")).fetchText()) == null || this.cancelled) {
				// When there is no text or the load was cancelled, control goes back to the owner
				// through its select path.
				this.owner.onSelect();
				return;
			}
			FeedParser.parse(html);
			String pictureUrlPng = FeedParser.getPictureUrlPng();
			final String link = FeedParser.getLink();
			final String title = FeedParser.getTitle();
			final String content = FeedParser.getContent();
			if (link != null) {
				this.owner.linkUrl = link;
			}
			if (pictureUrlPng != null && !"".equals(pictureUrlPng)) {
				final byte[] imageBytes = fetcher.fetchBytes(pictureUrlPng);
				if (this.cancelled) {
					return;
				}
				if (imageBytes != null) {
					try {
						final Image image;
						if ((image = Image.createImage(imageBytes, 0, imageBytes.length)) != null) {
							AdvertScreen.setOverlay(this.owner, new ImageWidget(image));
							// The overlay is centred horizontally and vertically in the area below
							// the header. For example, with a 240x320 screen, a 40 px header and a
							// 100x100 image, it lands at x = 70, y = 40 + (320 - 100 - 40) / 2 =
							// 130.
							AdvertScreen.getOverlay(this.owner)
									.moveTo(
											(GameCanvas.screenWidth
													- AdvertScreen.getOverlay(this.owner).getWidth()) / 2,
											AdvertScreen.getHeader(this.owner).getHeight()
													+ (GameCanvas.screenHeight
															- AdvertScreen.getOverlay(this.owner).getHeight()
															- AdvertScreen.getHeader(this.owner).getHeight())
															/ 2);
						} else {
							// A null pictureUrlPng marks that no picture is shown, which feeds the
							// nothing-to-show check below.
							pictureUrlPng = null;
						}
					} catch (Exception ex) {
						pictureUrlPng = null;
						ex.printStackTrace();
					}
				} else {
					pictureUrlPng = null;
				}
			}
			String text;
			// The title and content are joined with a newline, so "Sale" and "Today" become
			// "Sale\nToday". With an empty title the text is the content alone, which may be null.
			if (title != null && !"".equals(title)) {
				text = title;
				if (content != null) {
					if (!"".equals(content)) {
						text = text + "\n" + content;
					}
				}
			} else {
				text = content;
			}
			Rect bounds = null;
			// The dialog box is inset 10 px on each side. It goes 5 px under the overlay with a
			// height of 60, so an overlay at y 130 with height 100 gives y = 235. Without an
			// overlay it starts mid-screen with a height of 100.
			if (AdvertScreen.getOverlay(this.owner) != null) {
				bounds = new Rect(10,
						AdvertScreen.getOverlay(this.owner).getBounds().y
								+ AdvertScreen.getOverlay(this.owner).getBounds().height + 5,
						GameCanvas.screenWidth - 20, 60);
			} else {
				bounds = new Rect(10, GameCanvas.screenHeight / 2, GameCanvas.screenWidth - 20, 100);
			}
			if (text != null) {
				(AdvertScreen.setDialog(this.owner, new TextBlock(bounds, bounds))).setText(text);
				AdvertScreen.getDialog(this.owner).setFlags(Graphics.HCENTER | Graphics.LEFT);
				AdvertScreen.getDialog(this.owner).setFont(Settings.whiteFont, true);
			}
			// Nothing to show: neither a picture nor any text
			if ((pictureUrlPng == null || "".equals(pictureUrlPng))
					&& (text == null || "".equals(text))) {
				// Even after going back, the soft keys are still enabled on the next line.
				this.owner.onBack();
			}
			AdvertScreen.enableSoftKeys(this.owner, true);
		} catch (Throwable t) {
			AdvertScreen.enableSoftKeys(this.owner, true);
			this.owner.onBack();
		}
	}
}
