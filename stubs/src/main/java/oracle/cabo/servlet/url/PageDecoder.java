// Stand-in for oracle.cabo.servlet.url.PageDecoder: the page a request names.
package oracle.cabo.servlet.url;

import javax.servlet.http.HttpServletRequest;

public interface PageDecoder
{
  /** The page name, or null when the request names no page. */
  public String decodePageName(HttpServletRequest request);
}
