// Stand-in for oracle.cabo.ui.ServletRenderingContext: a rendering context over a servlet request, writing HTML to a page's writer.
package oracle.cabo.ui;

import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.ServletRequest;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.io.HTMLOutputMethod;

public class ServletRenderingContext extends RootRenderingContext
{
  public ServletRenderingContext(ServletRequest request, Writer out)
  {
    super(new HTMLOutputMethod((out instanceof PrintWriter) ? (PrintWriter) out
                                                             : new PrintWriter(out)));
    _request = request;
  }

  public ServletRequest getServletRequest()
  {
    return _request;
  }

  /** The request of a servlet rendering context, else null. */
  public static ServletRequest getServletRequest(RenderingContext context)
  {
    return (context instanceof ServletRenderingContext)
             ? ((ServletRenderingContext) context).getServletRequest() : null;
  }

  /** The locale the request asks for. */
  public LocaleContext getLocaleContext()
  {
    return new LocaleContext(_request.getLocale());
  }

  private final ServletRequest _request;
}
