package unnamed;

// Times out the loading screen after 30 seconds unless cancelled.
final class WatchdogThread extends Thread {
  public boolean cancelled;
  private final LoadingScreen loadingScreen;

  private WatchdogThread(LoadingScreen loadingScreen, byte b) {
    this.loadingScreen = loadingScreen;
  }

  public final void run() {
    try {
      Thread.sleep(30000L);
      // The flag is read only once, after the sleep, so setting it has effect only before the 30 s
      // are up.
      if (!cancelled) {
        if (LoadingScreen.getLoader(loadingScreen) != null) {
          LoadingScreen.getLoader(loadingScreen).cancelled = true;
        }
        if (LoadingScreen.areSoftKeysEnabled(loadingScreen)) {
          loadingScreen.onBack();
        }
        LoadingScreen.enableSoftKeys(loadingScreen, true);
      }
    }
    catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  WatchdogThread(LoadingScreen loadingScreen) {
    this(loadingScreen, (byte) 0);
  }
}
