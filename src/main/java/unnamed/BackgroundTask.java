package unnamed;

/**
 * Thread that opens the given URL through HttpFetcher.openUrl; the screen manager
 * argument is not used.
 */
final class BackgroundTask extends Thread {
	private final String url;

	BackgroundTask (final ScreenManager screenManager, final String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		HttpFetcher.openUrl(this.url);
	}
}
