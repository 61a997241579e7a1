package oracle.jbo.html.jsp.graph;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

/**
 * Servlet that writes a graph image, previously stored in the session
 * by GraphTag, to the response.
 */
public class GraphGeneratorServlet extends HttpServlet 
{
 /**
  * Default constructor
  */
  public GraphGeneratorServlet()
  {
  }
  
  /**
   * Generates the graph image for a GET request.
   * @param request
   * @param response
   * @exception IOException
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response) 
  throws IOException, ServletException
  {
    // GET and POST are handled the same way; both only read the image id from the request.
    generateGraphImage(request, response);
  }
  
  /**
   * Generates the graph image for a POST request.
   * @param request
   * @param response
   * @exception IOException
   */
  protected void doPost(HttpServletRequest request, HttpServletResponse response) 
  throws IOException, ServletException
  {
    generateGraphImage(request, response);
  }
  
  /**
   * Generate GraphImage
   * @param request
   * @param response
   * @exception ServletException
   */
  void generateGraphImage(HttpServletRequest request,HttpServletResponse response)
  throws ServletException
  {
    // Passing true creates a session if none exists, but a new session holds no image, so the
    // lookup that follows then fails with an exception.
    HttpSession session = request.getSession(true);
    try
    {
      generateGraphImage(session,request,response);
    }
    catch (JspException jspe )
    {
      // Wraps the JspException so the failure passes through the servlet API's ServletException.
      throw new ServletException(jspe);
    }
  }
  
  /**
   * Uses GraphTag to write the image.
   * @param session
   * @param request
   * @param response
   * @exception JspException
   */
  void generateGraphImage(HttpSession session, HttpServletRequest request, 
                          HttpServletResponse response)
    throws JspException
  {
    // All of the work happens in GraphTag, which reads the "id" parameter and writes the PNG
    // stored under it.
    GraphTag.generateImage(session,request,response);
  }


}
