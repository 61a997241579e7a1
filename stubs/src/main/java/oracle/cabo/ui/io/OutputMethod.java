// Stand-in for oracle.cabo.ui.io.OutputMethod: writes elements, attributes and text of a page.
package oracle.cabo.ui.io;

import java.io.IOException;

public abstract class OutputMethod
{
  public abstract void startDocument() throws IOException;

  public abstract void endDocument() throws IOException;

  public abstract void startElement(String name) throws IOException;

  public abstract void endElement(String name) throws IOException;

  public abstract void writeAttribute(String name, Object value) throws IOException;

  public void writeURIAttribute(String name, Object value) throws IOException
  {
    writeAttribute(name, value);
  }

  public abstract void writeText(String text) throws IOException;

  public void writeText(char c) throws IOException
  {
    writeText(String.valueOf(c));
  }

  /** Writes the text as it is, unescaped. */
  public abstract void writeRawText(String text) throws IOException;

  public abstract String getContentType();
}
