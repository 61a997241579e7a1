// Stand-in for oracle.cabo.servlet.util.FileDownloadRenderer: sends a stream as the response.
package oracle.cabo.servlet.util;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;

public class FileDownloadRenderer implements PageRenderer
{
  /** A file name, when given, makes the response an attachment of that name. */
  public FileDownloadRenderer(String fileName, InputStream in, String mimeType, int length)
  {
    _fileName = fileName;
    _in = in;
    _mimeType = mimeType;
    _length = length;
  }

  public void renderPage(BajaContext context, Page page) throws IOException
  {
    HttpServletResponse response = context.getServletResponse();
    response.setContentType(_mimeType);
    if (_length >= 0)
      response.setContentLength(_length);
    if (_fileName != null)
      response.setHeader("Content-Disposition", "attachment; filename=\"" + _fileName + "\"");
    try (InputStream in = _in)
    {
      in.transferTo(response.getOutputStream());
    }
  }

  private final String _fileName;
  private final InputStream _in;
  private final String _mimeType;
  private final int _length;
}
