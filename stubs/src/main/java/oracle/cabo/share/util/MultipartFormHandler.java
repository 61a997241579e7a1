// Stand-in for oracle.cabo.share.util.MultipartFormHandler: the parts of a multipart/form-data request, in order.
package oracle.cabo.share.util;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class MultipartFormHandler
{
  public MultipartFormHandler(HttpServletRequest request) throws IOException, ServletException
  {
    _parts = request.getParts().iterator();
  }

  /** The next part, or null after the last. */
  public MultipartFormItem getNextPart()
  {
    return _parts.hasNext() ? new MultipartFormItem(_parts.next()) : null;
  }

  private final Iterator<javax.servlet.http.Part> _parts;
}
