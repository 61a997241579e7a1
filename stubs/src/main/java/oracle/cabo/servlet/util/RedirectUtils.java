// Stand-in for oracle.cabo.servlet.util.RedirectUtils: pages that send the browser to another page's URL.
package oracle.cabo.servlet.util;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public class RedirectUtils
{
  /** A page that, rendered, redirects the browser to the URL of the given page. */
  public static Page getRedirectPage(BajaContext context, Page page)
  {
    Page redirect = new Page(page.getName());
    redirect.setProperty(_REDIRECT_URL, context.getPageEncoder().encodePageURL(page));
    return redirect;
  }

  /** A page that, rendered, redirects the browser to the URL (relative to the request's). */
  public static Page getRedirectPage(BajaContext context, String url)
  {
    return getRedirectPage(url);
  }

  public static Page getRedirectPage(String url)
  {
    Page redirect = new Page(url);
    redirect.setProperty(_REDIRECT_URL, url);
    return redirect;
  }

  /** The URL a redirect page sends the browser to, or null for another page. */
  public static String getRedirectURL(Page page)
  {
    return (String) page.getProperty(_REDIRECT_URL);
  }

  private static final String _REDIRECT_URL = "oracle.cabo.servlet.util.RedirectUtils:url";
}
