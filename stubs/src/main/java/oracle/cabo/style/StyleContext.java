// Stand-in for oracle.cabo.style.StyleContext: the locale and agent a style sheet is made for.
package oracle.cabo.style;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.nls.LocaleContext;

public interface StyleContext
{
  public LocaleContext getLocaleContext();

  public Agent getAgent();
}
