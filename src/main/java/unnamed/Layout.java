package unnamed;

/**
 * Holds layout spacing constants; constructing it with a BuyScreen has no effect.
 */
public final class Layout
{
  public static int padding = 5;
  public static int spacing = 15;
  public static int margin = 20;

  public Layout(BuyScreen buyScreen)
  {
  }
}
