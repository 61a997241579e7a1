// Stand-in for oracle.cabo.servlet.event.PageEvent: the event named by a request, with its parameters.
package oracle.cabo.servlet.event;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

public class PageEvent
{
  public PageEvent(String name, Map<String, String> parameters)
  {
    _name = name;
    _parameters = parameters;
  }

  public String getName()
  {
    return _name;
  }

  public String getParameter(String name)
  {
    return _parameters.get(name);
  }

  public Enumeration getParameterNames()
  {
    return Collections.enumeration(_parameters.keySet());
  }

  public String toString()
  {
    return "PageEvent[" + _name + " " + _parameters + "]";
  }

  private final String _name;
  private final Map<String, String> _parameters;
}
