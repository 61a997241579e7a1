// Stand-in for oracle.cabo.ui.io.producer.BufferedOutputProducer: content gathered as bytes, possibly on another thread.
package oracle.cabo.ui.io.producer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;

import oracle.cabo.ui.io.OutputMethod;

/**
 * Content is added until it is marked complete or in error; writing it waits for that, then
 * writes the bytes decoded in the character encoding (ISO-8859-1 when none was set), or the error.
 */
public class BufferedOutputProducer implements OutputProducer
{
  public void startProduction()
  {
  }

  public synchronized void addContent(byte[] bytes, int offset, int length)
  {
    _content.write(bytes, offset, length);
  }

  public synchronized void setCharacterEncoding(String encoding)
  {
    _encoding = encoding;
  }

  public synchronized void markComplete()
  {
    _done = true;
    notifyAll();
  }

  public synchronized void markError(Throwable error)
  {
    _error = error;
    _done = true;
    notifyAll();
  }

  public synchronized void writeTo(OutputMethod out) throws IOException
  {
    while (!_done)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        throw new InterruptedIOException();
      }
    }
    if (_error != null)
      out.writeText("Error: " + _error);
    else
      out.writeRawText(_content.toString((_encoding == null) ? "ISO-8859-1" : _encoding));
  }

  private final ByteArrayOutputStream _content = new ByteArrayOutputStream();
  private String _encoding;
  private boolean _done;
  private Throwable _error;
}
