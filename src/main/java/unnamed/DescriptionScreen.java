/*
 * Shows the description text of one test in a scrollable text block, framed by a background built
 * from top, middle and bottom images, under a header and between two soft keys. load builds the
 * widgets and the layout and sets ready; until then paint draws only a flat colour. Start input
 * (left soft key, select, fire) reports the test index to the listener, and back input reports 10,
 * which the screen manager turns into a quiz or the main menu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.telvozo.testme.GameCanvas;

public final class DescriptionScreen extends Screen
{
  private ImageWidget header;
  private ImageWidget rightSoftKey;
  private ImageWidget leftSoftKey;
  private Rect viewArea;
  /**
   * Index into TestStrings.subtitles; it is also the result sent when the test is started.
   */
  private int testIndex;
  /**
   * Set only when the header and soft-key images have loaded; a failure there leaves the screen
   * blank.
   */
  private boolean ready;
  private TextBlock testView;

  public DescriptionScreen()
  {
  }

  public DescriptionScreen(int testIndex)
  {
    this();
    this.testIndex = testIndex;
  }

  public final void load() {
    try {
      this.background = ImageCache.getImage("/background.png");

      Image image = ImageCache.getImage("/header.png");
      this.header = new ImageWidget(image);

      image = ImageCache.getImage("/softkey.png");
      this.rightSoftKey = new ImageWidget(image);
      this.rightSoftKey.setFont(Settings.whiteFont, false);
      rightSoftKey.setLabel(UiText.backLabel);
      this.leftSoftKey = new ImageWidget(image);
      this.leftSoftKey.setFont(Settings.whiteFont, false);
      leftSoftKey.setLabel(UiText.startLabel);

      // Soft keys sit on the bottom edge, 2 px in from the left and right sides.
      this.leftSoftKey.moveTo(2, GameCanvas.screenHeight - this.leftSoftKey.getHeight());
      this.rightSoftKey.moveTo(GameCanvas.screenWidth - 2 - this.rightSoftKey.getWidth(), GameCanvas.screenHeight - this.rightSoftKey.getHeight());

      try {
        Image topBackground = ImageCache.getImage("/topTestBackground.png");
        Image centralBackground = ImageCache.getImage("/centerTestBackground.png");
        Image bottomBackground = ImageCache.getImage("/bottomTestBackground.png");

        viewArea = new Rect();

        // Example with a 220 px screen, 30 px header, 20 px soft key and 10 px bottom image:
        // backgroundTop is 35 and backgroundHeight is 220 - 20 - 10 - 10 - 35 = 145, so the text
        // area is 140 px tall.
        int backgroundTop = header.getHeight() + 5;
        viewArea.y = backgroundTop + Metrics.marginY;
        int backgroundHeight = GameCanvas.screenHeight - rightSoftKey.getHeight() - 10 - bottomBackground.getHeight() - backgroundTop;
        // Centres the frame: a 160 px wide top image on a 176 px screen gives x = 8.
        int backgroundX = (GameCanvas.screenWidth - topBackground.getWidth()) / 2;
        viewArea.x = backgroundX + Metrics.marginX;
        viewArea.height = backgroundHeight - 5;
        viewArea.width = centralBackground.getWidth() - Metrics.marginX - Metrics.scrollBarWidth;

        testView = new TextBlock(TestStrings.subtitles[testIndex], viewArea, viewArea);
        testView.setFont(Settings.whiteFont, false);
      } catch (IOException ex) {
        ex.printStackTrace();
      }

      ready = true;
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public final void moveUp()
  {
    this.testView.scrollUp();
  }

  public final void moveDown()
  {
    this.testView.scrollDown();
  }

  public final void onSelect()
  {
    super.onSelect();
    this.listener.onScreenResult(this, this.testIndex);
  }

  public final void onBack()
  {
    super.onBack();
    // The manager disposes this screen on result 10 and returns to the main menu.
    this.listener.onScreenResult(this, 10);
  }

  public final void onFire()
  {
    super.onFire();
    this.listener.onScreenResult(this, this.testIndex);
  }

  public final void onPress(int x, int y)
  {
    // pressed is set even for soft-key taps; lastY records where a drag begins.
    this.pressed = true;
    if (this.leftSoftKey.contains(x, y))
    {
      onSelect();
      return;
    }
    if (this.rightSoftKey.contains(x, y))
    {
      // Sends the back result directly, without the base class back handling.
      this.listener.onScreenResult(this, 10);
      return;
    }
    this.lastY = y;
  }

  public final void onDrag(int x, int y)
  {
    if (!this.pressed) return;

    Rect bounds = testView.getArea();

    // dragging beside the text area scrolls it
    if (y - this.lastY > 10)
    {
      // Scrolls only when the scrollbar is shown and the point lies right of the text area within
      // its vertical span. lastY moves on in every case, so each further 10 px of drag gives at
      // most one step. Example: lastY 100 and y 112 give one downward step and lastY 112.
      if ((testView.isScrollbarShown()) && (x > bounds.x + bounds.width) && (y > bounds.y)
          && (y < bounds.y + bounds.height))
      {
        moveDown();
      }
      this.lastY = y;
    }
    else if (this.lastY - y > 10)
    {
      if ((testView.isScrollbarShown()) && (x > bounds.x + bounds.width) && (y > bounds.y)
          && (y < bounds.y + bounds.height))
      {
        moveUp();
      }
      this.lastY = y;
    }
  }

  public final void onRelease(int x, int y)
  {
    if (!this.pressed) return;

    this.pressed = false;

    this.lastY = y;
  }

  public final void update()
  {
  }

  public final void paint(Graphics gfx)
  {
    if (this.ready)
    {
      gfx.drawImage(this.background, 0, 0, Graphics.TOP | Graphics.LEFT);

      try
      {
        // Repeated lookups are cache hits, so recomputing the frame here reloads nothing and
        // follows any size change since load.
        Image topBackground = ImageCache.getImage("/topTestBackground.png");
        Image centralBackground = ImageCache.getImage("/centerTestBackground.png");
        Image bottomBackground = ImageCache.getImage("/bottomTestBackground.png");

        int backgroundTop = this.header.getHeight() + 5;
        int backgroundHeight = GameCanvas.screenHeight - this.rightSoftKey.getHeight() - 10 - bottomBackground.getHeight() - backgroundTop;
        int backgroundX = (GameCanvas.screenWidth - topBackground.getWidth()) / 2;

        gfx.drawImage(topBackground, backgroundX, backgroundTop, Graphics.TOP | Graphics.LEFT);
        int backgroundBottom = backgroundTop + topBackground.getHeight();
        // The middle image is drawn once per pixel row, so a 145 px height means 145 draws, each 1
        // px lower.
        for (int y = 0; y < backgroundHeight; y++)
          gfx.drawImage(centralBackground, backgroundX, y + backgroundBottom,
              Graphics.TOP | Graphics.LEFT);
        gfx.drawImage(bottomBackground, backgroundX, backgroundBottom + backgroundHeight,
            Graphics.TOP | Graphics.LEFT);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      // Widgets and text are drawn after the frame so they appear on top of it.
      this.header.paint(gfx);
      this.rightSoftKey.paint(gfx);
      this.leftSoftKey.paint(gfx);

      if (this.testView != null) this.testView.paint(gfx);
    }
    else
    {
      gfx.setColor(-4063192);
      gfx.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }
  }
}
