package unnamed;

/**
 * Holds layout spacing constants.
 */
public final class Layout
{
  public static int padding = 5;
  public static int spacing = 15;
  public static int margin = 20;
}
