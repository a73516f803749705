/*
 * Pulls four tagged fields out of a text by plain substring search and keeps them in static
 * fields, which the getters return until the next parse. A field whose start or end tag is missing
 * is null.
 */
package unnamed;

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

    pictureUrlPng = extractBetween("<pictureUrlPng>", "</pictureUrlPng>");
    link = extractBetween("<link>", "</link>");
    title = extractBetween("<title>", "</title>");
    content = extractBetween("<content>", "</content>");

    // Turns "&amp;" back into "&" in the link. Example: "a?x=1&amp;y=2" becomes "a?x=1&y=2".
    if (link != null)
    {
      String substring = "&";
      String replace = "&amp;";
      StringBuffer buf = new StringBuffer();
      int startIndex = link.indexOf(replace);
      int index = 0;
      int substrLen = replace.length();

      while (startIndex != -1)
      {
        buf.append(link.substring(index, startIndex)).append(substring);
        index = startIndex + substrLen;
        startIndex = link.indexOf(replace, index);
      }
      // Appends the rest after the last match; with no match the link is copied unchanged.
      buf.append(link.substring(index, link.length()));
      link = buf.toString();
    }
  }

  private static String extractBetween(String startTag, String endTag)
  {
    String ret = null;
    int end;
    // Uses the first occurrence of each tag, and the end tag is searched from the start of the
    // text, not from after the start tag.
    int start = source.indexOf(startTag);
    if (start != -1) {
      end = source.indexOf(endTag);
      if (end != -1) ret = source.substring(start + startTag.length(), end);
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
