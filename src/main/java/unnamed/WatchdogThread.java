/*
 * Sleeps 30 seconds and then, unless its public cancelled flag was set meanwhile, cancels the
 * advert screen's loader, calls the screen's back handler only if its soft keys were already
 * enabled, and enables them. An interrupted sleep only prints the trace.
 */
package unnamed;

// Times out the loading screen after 30 seconds unless cancelled.
final class WatchdogThread extends Thread {
  public boolean cancelled;
  private final AdvertScreen advertScreen;

  WatchdogThread(AdvertScreen advertScreen) {
    this.advertScreen = advertScreen;
  }

  public final void run() {
    try {
      Thread.sleep(30000L);
      if (!cancelled) {
        if (AdvertScreen.getLoader(advertScreen) != null) {
          AdvertScreen.getLoader(advertScreen).cancelled = true;
        }
        if (AdvertScreen.areSoftKeysEnabled(advertScreen)) {
          advertScreen.onBack();
        }
        AdvertScreen.enableSoftKeys(advertScreen, true);
      }
    }
    catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
