// Stand-in for oracle.cabo.share.io.DefaultNameResolver: finds files by name beside a base file.
package oracle.cabo.share.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DefaultNameResolver
{
  /** Names resolve in the folder of the base file; the second argument is not used here. */
  public DefaultNameResolver(File baseFile, Object baseURL)
  {
    _folder = (baseFile == null) ? null : baseFile.getAbsoluteFile().getParentFile();
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    final File file = new File(_folder, name);
    if (!file.isFile())
      throw new IOException("No such file: " + file);
    return new InputStreamProvider()
    {
      public InputStream openInputStream() throws IOException
      {
        return new FileInputStream(file);
      }

      public String getDisplayName()
      {
        return file.toURI().toString();
      }
    };
  }

  private final File _folder;
}
