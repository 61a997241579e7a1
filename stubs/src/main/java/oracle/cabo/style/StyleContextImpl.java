// Stand-in for oracle.cabo.style.StyleContextImpl: a plain StyleContext of a locale and an agent.
package oracle.cabo.style;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.nls.LocaleContext;

public class StyleContextImpl implements StyleContext
{
  /** The query string and media type do not change the style sheet here. */
  public StyleContextImpl(LocaleContext localeContext, Agent agent, String queryString,
                          String mediaType)
  {
    _localeContext = localeContext;
    _agent = agent;
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  public Agent getAgent()
  {
    return _agent;
  }

  private final LocaleContext _localeContext;
  private final Agent _agent;
}
