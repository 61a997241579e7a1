// Stand-in for oracle.cabo.servlet.BajaContext: the request being served, with its agent, locale and services.
package oracle.cabo.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;

public interface BajaContext
{
  public HttpServletRequest getServletRequest();

  public HttpServletResponse getServletResponse();

  public LocaleContext getLocaleContext();

  public ErrorLog getErrorLog();

  public Agent getAgent();

  public PageEncoder getPageEncoder();

  public Object getProperty(String namespace, Object key);

  public void setProperty(String namespace, Object key, Object value);

  /** A service of the given type, or null. */
  public Object getService(Class serviceClass, Object serviceSelector);
}
