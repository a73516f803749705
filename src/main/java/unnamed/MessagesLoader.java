package unnamed;

import com.telvozo.testme.resources.Messages;

/**
 * Loads localized messages for the language of the splash screen in this
 * thread.
 */
final class MessagesLoader extends Thread {

	private final SplashScreen source;
	
	MessagesLoader(final SplashScreen source) {
		this.source = source;
	}

	/**
	 * SplashScreen learns of completion only by polling Messages.loaded in update.
	 */
	public void run() {
		try {
			// Any failure while loading is swallowed, so the thread just ends and nothing is
			// reported.
			Messages.load(SplashScreen.getLanguage(source));
		} catch (Exception ignored) {
		}
	}
}
