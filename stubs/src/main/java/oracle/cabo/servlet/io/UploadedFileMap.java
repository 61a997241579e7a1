// Stand-in for oracle.cabo.servlet.io.UploadedFileMap: the files of a multipart request, by parameter name.
package oracle.cabo.servlet.io;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

import oracle.cabo.servlet.BajaContext;

public class UploadedFileMap
{
  /**
   * The files of the request's parts that carry a file name (a file input left empty carries an
   * empty one, and is no file); null for a request that is not multipart.
   */
  public static UploadedFileMap getUploadedFileMap(BajaContext context)
  {
    HttpServletRequest request = context.getServletRequest();
    String type = request.getContentType();
    if ((type == null) || !type.toLowerCase().startsWith("multipart/form-data"))
      return null;
    UploadedFileMap map = new UploadedFileMap();
    try
    {
      for (Part part : request.getParts())
        if ((part.getSubmittedFileName() != null) && !part.getSubmittedFileName().isEmpty())
          map._files.put(part.getName(), new UploadedFile(part));
    }
    catch (IOException | ServletException e)
    {
      throw new IllegalStateException(e);
    }
    return map;
  }

  public Enumeration getUploadedFileNames()
  {
    return Collections.enumeration(_files.keySet());
  }

  public UploadedFile getUploadedFile(String name)
  {
    return _files.get(name);
  }

  private final Map<String, UploadedFile> _files = new LinkedHashMap<String, UploadedFile>();
}
