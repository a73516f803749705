package unnamed;

/**
 * Pulls tagged fields out of a response by plain string search, not XML parsing. Results are kept
 * in static fields, so the latest parse overwrites them.
 */
final class FeedParser
{
  private static String source;
  private static String pictureUrlPng;
  private static String link;
  private static String title;
  private static String content;

  static void parse(String text)
  {
    source = text;

    extractBetween("<pictureUrl>", "</pictureUrl>");
    pictureUrlPng = extractBetween("<pictureUrlPng>", "</pictureUrlPng>");
    link = extractBetween("<link>", "</link>");
    title = extractBetween("<title>", "</title>");
    content = extractBetween("<content>", "</content>");

    // Turns "&amp;" back into "&" in the link. Example: "a?x=1&amp;y=2" becomes "a?x=1&y=2".
    if (link != null)
    {
      String temp = link;
      String substring = "&";
      String replace = "&amp;";
      String string = temp;
      StringBuffer buf = new StringBuffer();
      int startIndex = string.indexOf(replace);
      int index = 0;
      int substrLen = replace.length();

      while (startIndex != -1)
      {
        buf.append(string.substring(index, startIndex)).append(substring);
        index = startIndex + substrLen;
        startIndex = string.indexOf(replace, index);
      }
      buf.append(string.substring(index, string.length()));
      link = buf.toString();
    }
  }

  /**
   * Uses the first start tag and the first end tag found in the whole source. Returns null if
   * either tag is missing.
   */
  private static String extractBetween(String start_tag, String end_tag)
  {
    String ret = null;
    int end;
    int start = source.indexOf(start_tag);
    if (start != -1) {
      end = source.indexOf(end_tag);
      if (end != -1) ret = source.substring(start + start_tag.length(), end);
    }
    return ret;
  }

  static String getPictureUrlPng()
  {
    return pictureUrlPng;
  }

  static String getLink()
  {
    return link;
  }

  static String getTitle()
  {
    return title;
  }

  static String getContent()
  {
    return content;
  }
}
