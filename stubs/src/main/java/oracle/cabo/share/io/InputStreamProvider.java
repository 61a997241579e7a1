// Stand-in for oracle.cabo.share.io.InputStreamProvider: opens the stream of a named source.
package oracle.cabo.share.io;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider
{
  public InputStream openInputStream() throws IOException;

  /** The name of the source, as a system id for the parser. */
  public String getDisplayName();
}
