// Stand-in for oracle.cabo.ui.io.producer.OutputProducer: content produced apart from the page and written into it.
package oracle.cabo.ui.io.producer;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;

public interface OutputProducer
{
  /** Writes the content, as it is, to the page. */
  public void writeTo(OutputMethod out) throws IOException;
}
