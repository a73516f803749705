/*
 * Runs an advert screen: it lays out a background, a header and two soft keys, then starts three
 * threads (SoftKeyEnabler, ContentLoader, WatchdogThread) that share this instance. ContentLoader
 * fills overlay, dialog and linkUrl through the static accessors at the end, and paint draws
 * whichever of them are set, so these fields are written on background threads and read on the
 * paint path. Until load finishes, paint only fills the screen with a solid colour. Leaving
 * through onSelect or onBack sets the cancelled flags on both threads, then reports result 13 or
 * 11 to the listener.
 */
package unnamed;

import com.telvozo.testme.GameCanvas;
import com.telvozo.testme.resources.Messages;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Advert screen that fetches remote content on a background thread and shows a picture and text
 * block over a background image, with two soft keys.
 */
public final class AdvertScreen extends Screen {
	private ImageWidget       leftSoftKey;
	private ImageWidget       rightSoftKey;
	private ImageWidget       header;
	private ImageWidget       overlay;
	private TextBlock         dialog;
	private boolean           ready;
	public String             linkUrl;
	private boolean           softKeysEnabled;
	private ContentLoader     loader;
	private WatchdogThread    watchdog;

	public final void load() {
		try {
			// The screen height is clamped to the real canvas height so the bottom-aligned soft
			// keys land on the visible area.
			if (GameCanvas.screenHeight > GameCanvas.getCanvas().getHeight()) {
				GameCanvas.screenHeight = GameCanvas.getCanvas().getHeight();
			}

			background = ImageCache.getImage("/background.png");
			width = background.getWidth();
			height = background.getHeight();
			final Image headerImage = ImageCache.getImage("/header.png");
			this.header = new ImageWidget(headerImage);

			final Image softKeyImage = ImageCache.getImage("/softkey.png");
			this.rightSoftKey = new ImageWidget(softKeyImage);
			this.rightSoftKey.setFont(Settings.whiteFont, false);
			this.rightSoftKey.setLabel(UiText.skipLabel);
			this.leftSoftKey = new ImageWidget(softKeyImage);
			this.leftSoftKey.setFont(Settings.whiteFont, false);
			this.leftSoftKey.setLabel(UiText.openLabel);
			// The left key sits 5 px from the left edge and the right key 5 px from the right
			// edge, both flush with the bottom; for example, a width of 240 and a key 60 wide put
			// the right key at x = 175.
			this.leftSoftKey.moveTo(5,
					GameCanvas.screenHeight - this.leftSoftKey.getHeight());
			this.rightSoftKey.moveTo(
					GameCanvas.screenWidth - 5 - this.rightSoftKey.getWidth(),
					GameCanvas.screenHeight - this.rightSoftKey.getHeight());
			// The threads start only after the header exists, because ContentLoader reads it
			// through getHeader to place its overlay.
			new Thread(new SoftKeyEnabler(this)).start();
			this.loader = new ContentLoader(this);
			this.loader.start();
			this.watchdog = new WatchdogThread(this);
			this.watchdog.start();
			// ready is set last, so an IOException while loading an image leaves the screen in its
			// solid-fill state.
			this.ready = true;
		} catch (IOException ex) {
		}
	}

	@Override
	public final void update() {
	}

	@Override
	public final void paint(final Graphics g) {
		if (this.ready) {
			// The background is centred; for example, a 200 px wide image on a 240 px screen is
			// drawn at x = 20.
			g.drawImage(background, (GameCanvas.screenWidth - width) / 2,
					(GameCanvas.screenHeight - height) / 2, Graphics.TOP | Graphics.LEFT);
			this.header.paint(g);
			// The right (skip) key is drawn only after the soft keys are enabled, while the left
			// key is always drawn.
			if (this.softKeysEnabled) {
				this.rightSoftKey.paint(g);
			}
			this.leftSoftKey.paint(g);
			if (this.overlay != null) {
				this.overlay.paint(g);
			} else if (!this.softKeysEnabled) {
				g.setColor(16777215);
				g.drawString(Messages.get("Reclama.146"), Padding.spacing, this.header.getHeight() + 10,
						Graphics.TOP | Graphics.LEFT);
			}
			if (this.dialog != null) {
				this.dialog.paint(g);
			}
		} else {
			g.setColor(-4063192);
			g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		}
	}

	@Override
	public final void onPress(final int x, final int y) {
		this.pressed = true;
		// A tap on the left key acts as select, and a tap on the right key acts as back even while
		// that key is not drawn. Any other tap records its y position.
		if (this.leftSoftKey.contains(x, y)) {
			this.onSelect();
		} else if (this.rightSoftKey.contains(x, y)) {

			this.onBack();
		} else {
			this.lastY = y;
		}
	}

	@Override
	public final void onRelease(final int x, final int y) {
		if (!this.pressed) {
			return;
		}
		this.pressed = false;
		this.lastY = y;
	}

	@Override
	public final void onSelect() {
		// Select does nothing until the soft keys are enabled. It stops both threads before
		// reporting result 13.
		if (this.softKeysEnabled) {
			if (this.loader != null) {
				this.loader.cancelled = true;
			}
			if (this.watchdog != null) {
				this.watchdog.cancelled = true;
			}
			super.onSelect();
			listener.onScreenResult(this, 13);
		}
	}

	@Override
	public final void onBack() {
		if (this.loader != null) {
			this.loader.cancelled = true;
		}
		if (this.watchdog != null) {
			this.watchdog.cancelled = true;
		}
		super.onBack();
		listener.onScreenResult(this, 11);
	}

	@Override
	public final void onFire() {
		super.onFire();
		listener.onScreenResult(this, 11);
	}

	/**
	 * Static accessors give ContentLoader access to the private fields. This one stores true, and
	 * ContentLoader calls it when its work ends or fails.
	 */
	static boolean enableSoftKeys(final AdvertScreen advertScreen, final boolean softKeysEnabled) {
		return advertScreen.softKeysEnabled = true;
	}

	static ContentLoader getLoader(final AdvertScreen advertScreen) {
		return advertScreen.loader;
	}

	static boolean areSoftKeysEnabled(final AdvertScreen advertScreen) {
		return advertScreen.softKeysEnabled;
	}

	static ImageWidget setOverlay(final AdvertScreen advertScreen, final ImageWidget overlay) {
		return advertScreen.overlay = overlay;
	}

	static ImageWidget getOverlay(final AdvertScreen advertScreen) {
		return advertScreen.overlay;
	}

	static ImageWidget getHeader(final AdvertScreen advertScreen) {
		return advertScreen.header;
	}

	static TextBlock setDialog(final AdvertScreen advertScreen, final TextBlock dialog) {
		return advertScreen.dialog = dialog;
	}

	static TextBlock getDialog(final AdvertScreen advertScreen) {
		return advertScreen.dialog;
	}
}
