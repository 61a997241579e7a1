// Stand-in for oracle.cabo.ui.RootRenderingContext: the context of one page, writing HTML to a Writer.
package oracle.cabo.ui;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Locale;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;

public class RootRenderingContext extends RenderedNodeRenderingContext
{
  public RootRenderingContext(OutputMethod output)
  {
    _output = output;
  }

  /** Writes the page to the writer; the content type and encoding are taken as given. */
  public void prepareOutput(Writer out, String contentType, String outputEncoding, String encoding)
  {
    _output = new HTMLOutputMethod((out instanceof PrintWriter) ? (PrintWriter) out
                                                                : new PrintWriter(out));
  }

  public OutputMethod getOutputMethod()
  {
    return _output;
  }

  public Agent getAgent()
  {
    return HttpAgents.getAgent(0, 0, "0.0", 0);
  }

  public LocaleContext getLocaleContext()
  {
    return new LocaleContext(Locale.getDefault());
  }

  public void setConfiguration(Configuration configuration)
  {
    _configuration = configuration;
  }

  public Configuration getConfiguration()
  {
    return _configuration;
  }

  private OutputMethod _output;
  private Configuration _configuration;
}
