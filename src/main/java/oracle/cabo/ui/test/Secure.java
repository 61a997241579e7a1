/*
 * Serves either a GIF file or a small HTML test page from one servlet, choosing by the request's
 * extra path info, and handles POST exactly like GET. A path ending in .gif is streamed from the
 * file the container maps it to, with a 404 if that file cannot be opened; any other path gets an
 * uncached page whose markup depends on whether a secure parameter is present.
 */
package oracle.cabo.ui.test;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.util.CaboHttpUtils;

public class Secure extends HttpServlet
{
  
  /**
   * Handles the HTTP <code>POST</code> method.
   * @param request servlet request
   * @param response servlet response
   */
  public void doPost(HttpServletRequest request, 
                           HttpServletResponse response)
    throws IOException, ServletException
  {
    doGet(request, response);
  }
    
  /**
   * Handles the HTTP <code>GET</code> method.
   * @param request servlet request
   * @param response servlet response
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    String path = request.getPathInfo();
    System.out.println("Path Info:" + path);
    System.out.println("Servlet Path:" + request.getServletPath());

    // getPathInfo returns null when the request names only the servlet, so the null check sends
    // such requests to the HTML page, while a path like /emp.gif takes the file branch.
    if ((path != null) && path.endsWith(".gif"))
    {
      response.setContentType("image/gif");
      OutputStream out = response.getOutputStream();
      
      String translatedPath = request.getPathTranslated();
      System.out.println("Path Translated:" + translatedPath);

      //Use a buffered read
      final int DOWNLOAD_BUFFER = 2 * 1024;
      byte[] bytes = new byte[DOWNLOAD_BUFFER];
      int readBytes = 0;
      FileInputStream in = null;

      try
      {
        in = new FileInputStream(translatedPath);
        
        // The loop keeps reading only while the last read filled the 2048-byte buffer; a 5000-byte
        // file reads 2048, 2048, then 904 and stops.
        do
        {
          readBytes = in.read(bytes);
          // read() returns -1 at end of file
          if (readBytes > 0)
            out.write(bytes, 0, readBytes);
        } while (DOWNLOAD_BUFFER == readBytes);
      }
      catch (FileNotFoundException e)
      {
        System.err.println(e);
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
      }
      finally
      {
        // Both streams are closed here whether the copy finished or the file was missing; in stays
        // null only when opening the file failed.
        if (in != null) in.close();
        out.close();
      }
    }
    else
    {
      response.setContentType("text/html");
      CaboHttpUtils.setNoCacheHeaders(response);

      PrintWriter out = response.getWriter();
      // Only the parameter's presence is tested, not its value.
      boolean isSecure = (request.getParameter("secure") != null);
      
      out.println("<html><head><title>Secure</title></head><body>");

      // A secure request gets two image tags whose URLs end in .gif, while any other request gets
      // the text wrapped in a link that reloads this page over https with secure set.
      if (isSecure) 
      {
        out.print("<img src=");
        out.print("http://localhost:8080/marlin/Secure/emp.gif>");
      }
      else 
      {
        out.println("<a href=\"https://localhost:8443/marlin/Secure?secure=true\">");
      }

      out.println("Secure Me");
      
      if (isSecure) 
      {
        out.print("<img src=");
        out.print("http://localhost:8080/marlin/Secure/help.gif>");
      }
      else 
      {
        out.println("</a>");
      }

      out.println("</body></html>");
      out.flush();
    }
  }

}
