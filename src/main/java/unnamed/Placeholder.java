/*
 * Holds no state; its constructor accepts a ResultScreen and ignores it.
 */
package unnamed;

public final class Placeholder
{
  public Placeholder(ResultScreen resultScreen)
  {
  }
}
