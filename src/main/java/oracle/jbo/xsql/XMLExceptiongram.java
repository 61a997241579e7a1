package oracle.jbo.xsql;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes an exception into an action's result as XML:
 * <PRE>
 *   <exception>
 *     <class>oracle.jbo.ReadXMLException</class>
 *     <message>...</message>
 *     <exception>...its cause, if any...</exception>
 *   </exception>
 * </PRE>
 */
public class XMLExceptiongram
{
  public void format(Node result, Throwable ex)
  {
    Document doc = result.getOwnerDocument();
    Element gram = doc.createElement("exception");
    append(gram, "class", ex.getClass().getName());
    // A missing message is written as the text "null".
    append(gram, "message", String.valueOf(ex.getMessage()));
    // Each cause is nested inside its parent's element. A cause that is the exception itself stops
    // the recursion.
    if (ex.getCause() != null && ex.getCause() != ex)
      format(gram, ex.getCause());
    result.appendChild(gram);
  }

  private void append(Element parent, String name, String text)
  {
    Element e = parent.getOwnerDocument().createElement(name);
    e.appendChild(parent.getOwnerDocument().createTextNode(text));
    parent.appendChild(e);
  }
}
