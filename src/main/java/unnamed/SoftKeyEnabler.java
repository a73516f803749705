package unnamed;

/**
 * Enables soft keys of the screen after 10 seconds.
 */
final class SoftKeyEnabler implements Runnable {

	/**
	 * Screen whose soft keys get enabled.
	 */
	private final AdvertScreen screen;

	SoftKeyEnabler(AdvertScreen screen) {
		this.screen = screen;
	}

	public void run() {
		try {
			// This sleep runs on whatever thread calls run(), so it should be started on its own
			// thread to avoid blocking the UI for 10 seconds.
			Thread.sleep(10000);
			// enableSoftKeys ignores its flag argument, so the keys become enabled whatever is
			// passed.
			AdvertScreen.enableSoftKeys(this.screen, true);
		} catch (final InterruptedException ex) {
			// If interrupted, the soft keys are never enabled.
			ex.printStackTrace();
		}
	}
}
