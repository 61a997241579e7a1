// Stand-in for oracle.cabo.servlet.url.ExtensionPageEncoder: page "name" is the URL "<base>/name<extension>".
package oracle.cabo.servlet.url;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public class ExtensionPageEncoder implements PageEncoder, PageDecoder
{
  /** With no base the URLs are relative. */
  public ExtensionPageEncoder(BajaContext context, String base, String extension)
  {
    _base = base;
    _extension = extension;
  }

  public String encodePageURL(Page page)
  {
    return ((_base == null) ? "" : _base + "/") + page.getName() + _extension;
  }

  public String encodePageAndEvent(boolean encode, Page page, String event, Map parameters)
  {
    StringBuilder url = new StringBuilder(encodePageURL(page)).append("?event=")
                                                              .append(_encode(encode, event));
    if (parameters != null)
      for (Object e : parameters.entrySet())
        url.append('&').append(_encode(encode, ((Map.Entry) e).getKey()))
           .append('=').append(_encode(encode, ((Map.Entry) e).getValue()));
    return url.toString();
  }

  private static String _encode(boolean encode, Object value)
  {
    return encode ? URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8)
                  : String.valueOf(value);
  }

  /** The path after the servlet's folder (or the servlet path) without its extension. */
  public String decodePageName(HttpServletRequest request)
  {
    String path = request.getPathInfo();
    if (path == null)
      path = request.getServletPath();
    if ((path == null) || !path.endsWith(_extension) || (path.length() <= _extension.length() + 1))
      return null;
    return path.substring(1, path.length() - _extension.length());
  }

  private final String _base;
  private final String _extension;
}
