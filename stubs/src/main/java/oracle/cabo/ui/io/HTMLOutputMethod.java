// Stand-in for oracle.cabo.ui.io.HTMLOutputMethod: HTML with escaped text; other than ASCII as character references.
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayDeque;

public class HTMLOutputMethod extends OutputMethod
{
  public HTMLOutputMethod(PrintWriter out)
  {
    _out = out;
  }

  public void startDocument()
  {
  }

  public void endDocument()
  {
    _closeStart();
    _out.flush();
  }

  public void startElement(String name)
  {
    _closeStart();
    _out.write('<');
    _out.write(name);
    _open.push(name);
    _inStart = true;
  }

  public void endElement(String name)
  {
    _open.pop();
    if (_inStart && _EMPTY.contains("," + name + ","))
    {
      _out.write('>');
      _inStart = false;
      return;
    }
    _closeStart();
    _out.write("</");
    _out.write(name);
    _out.write('>');
  }

  public void writeAttribute(String name, Object value)
  {
    if (value == null || Boolean.FALSE.equals(value) || !_inStart)
      return;
    _out.write(' ');
    _out.write(name);
    if (Boolean.TRUE.equals(value))
      return;
    _out.write("=\"");
    _escape(value.toString(), true);
    _out.write('"');
  }

  public void writeText(String text)
  {
    if (text == null)
      return;
    _closeStart();
    String parent = _open.peek();
    if ("script".equals(parent) || "style".equals(parent))
      _out.write(text);
    else
      _escape(text, false);
  }

  public void writeRawText(String text)
  {
    _closeStart();
    if (text != null)
      _out.write(text);
  }

  public String getContentType()
  {
    return "text/html";
  }

  private void _closeStart()
  {
    if (_inStart)
    {
      _out.write('>');
      _inStart = false;
    }
  }

  private void _escape(String text, boolean attribute)
  {
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '<')
        _out.write("&lt;");
      else if (c == '>')
        _out.write("&gt;");
      else if (c == '&')
        _out.write("&amp;");
      else if (c == '"' && attribute)
        _out.write("&quot;");
      else if (c > 127)
        _out.write("&#" + (int) c + ';');
      else
        _out.write(c);
    }
  }

  private final PrintWriter _out;
  private final ArrayDeque<String> _open = new ArrayDeque<String>();
  private boolean _inStart;
  private static final String _EMPTY = ",input,img,br,hr,meta,link,";
}
