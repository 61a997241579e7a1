// Stand-in for oracle.cabo.ui.io.producer.StringOutputProducer: content given as a string.
package oracle.cabo.ui.io.producer;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;

public class StringOutputProducer implements OutputProducer
{
  public StringOutputProducer(String text)
  {
    _text = text;
  }

  public void writeTo(OutputMethod out) throws IOException
  {
    out.writeRawText(_text);
  }

  private final String _text;
}
