// Stand-in for oracle.cabo.servlet.url.PageEncoder: the URL of a page.
package oracle.cabo.servlet.url;

import java.util.Map;

import oracle.cabo.servlet.Page;

public interface PageEncoder
{
  public String encodePageURL(Page page);

  /** The URL of the page with the event and parameters, URL-encoded when encode is true. */
  public String encodePageAndEvent(boolean encode, Page page, String event, Map parameters);
}
