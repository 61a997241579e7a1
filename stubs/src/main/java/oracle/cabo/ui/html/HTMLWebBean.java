// Stand-in for oracle.cabo.ui.html.HTMLWebBean: a plain HTML element, written as it is named.
package oracle.cabo.ui.html;

import oracle.cabo.ui.beans.BaseWebBean;

public class HTMLWebBean extends BaseWebBean
{
  public static final String HTML_NAMESPACE = "http://www.w3.org/TR/REC-html40";

  public HTMLWebBean(String element)
  {
    super(HTML_NAMESPACE, element);
  }
}
