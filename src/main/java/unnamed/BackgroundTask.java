package unnamed;

/**
 * Thread that opens the given resource name through HttpFetcher.openUrl; the screen manager
 * argument is not used.
 */
final class BackgroundTask extends Thread {
	private final String resName;

	BackgroundTask (final ScreenManager screenManager, final String resourceName) {
		this.resName = resourceName;
	}

	@Override
	public final void run() {
		HttpFetcher.openUrl(this.resName);
	}
}
