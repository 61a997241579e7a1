// Stand-in for oracle.cabo.ui.ServletRenderingContext: a rendering context over a servlet request.
package oracle.cabo.ui;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.io.OutputMethod;

public class ServletRenderingContext extends RootRenderingContext
{
  public ServletRenderingContext(OutputMethod output, ServletContext servletContext,
                                 ServletRequest request)
  {
    super(output);
    _servletContext = servletContext;
    _request = request;
  }

  public ServletRequest getServletRequest()
  {
    return _request;
  }

  public ServletContext getServletContext()
  {
    return _servletContext;
  }

  public static ServletRequest getServletRequest(RenderingContext context)
  {
    return (context instanceof ServletRenderingContext)
      ? ((ServletRenderingContext) context).getServletRequest() : null;
  }

  public static ServletContext getServletContext(RenderingContext context)
  {
    return (context instanceof ServletRenderingContext)
      ? ((ServletRenderingContext) context).getServletContext() : null;
  }

  /** The session of the context's request, or null when there is none. */
  public static HttpSession getHttpSession(RenderingContext context)
  {
    ServletRequest request = getServletRequest(context);
    return (request instanceof HttpServletRequest)
      ? ((HttpServletRequest) request).getSession(false) : null;
  }

  private final ServletContext _servletContext;
  private final ServletRequest _request;
}
