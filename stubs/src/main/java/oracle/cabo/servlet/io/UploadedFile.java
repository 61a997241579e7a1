// Stand-in for oracle.cabo.servlet.io.UploadedFile: a file posted in a multipart request.
package oracle.cabo.servlet.io;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.Part;

public class UploadedFile
{
  UploadedFile(Part part)
  {
    _part = part;
  }

  public String getContentType()
  {
    return _part.getContentType();
  }

  public InputStream getInputStream() throws IOException
  {
    return _part.getInputStream();
  }

  /** The name of the file on the sender's side. */
  public String getFilename()
  {
    return _part.getSubmittedFileName();
  }

  private final Part _part;
}
