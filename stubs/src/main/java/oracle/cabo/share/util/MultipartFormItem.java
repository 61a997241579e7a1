// Stand-in for oracle.cabo.share.util.MultipartFormItem: one part of a multipart request, a field or a file.
package oracle.cabo.share.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.Part;

public class MultipartFormItem
{
  MultipartFormItem(Part part)
  {
    _part = part;
  }

  public String getName()
  {
    return _part.getName();
  }

  /** The file name a file part was sent with, null for a plain field. */
  public String getFilename()
  {
    return _part.getSubmittedFileName();
  }

  public String getValue() throws IOException
  {
    return new String(_part.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  /** Copies the file's bytes and gives their count. */
  public long writeFile(OutputStream out) throws IOException
  {
    try (InputStream in = _part.getInputStream())
    {
      return in.transferTo(out);
    }
  }

  private final Part _part;
}
