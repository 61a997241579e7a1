package oracle.jbo.html.jsp.graph;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.server.UID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.dss.graph.Graph;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.jbo.uicli.graph.JUGraphBinding;
import oracle.jbo.uicli.graph.JUMasterDetailGraphBinding;
import oracle.jbo.uicli.graph.JUSingleTableGraphBinding;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

/**
 * This class implements a GraphTag for Oracle ADF.  This tag supports
 * taking in a JUGraphBinding instance as a sole parameter, however
 * it also provides it's own method of rendering such as
 * GraphGeneratorServlet.  
 */


public class GraphTag extends TagSupport implements GraphConstants 
{
  protected String graphType = "PIE";
  /**
   * Must stay consistent with graphType; "PIE" has code 55 in GraphConstantsHelper.
   */
  protected int graphTypeAsInt = 55;
  
  GraphTagSessionBindingListener sessionListener;
  Graph graph ;
  /**
   * Default size is 500 x 500 pixels; the same values go into the IMG tag and into the rendered
   * PNG.
   */
  int width = 500;
  int height = 500;
  protected String dataExpr;  
  private String usemap;
  
  /**
   * Static, so it is shared by every tag instance and every session; whether a session has the
   * listener is asked of that session.
   */
  protected static boolean cleanupRegistered=false;
  /**
   * Every image's session attribute name starts with this prefix, and the listener removes
   * attributes by it, so changing it here also changes what gets cleaned up.
   */
  protected static String prefixString = "oragraph111";

  /**
   * <code>dataAttributeValue</code> holds the reference to the data object,
   * passed through 'data' attribute.
   */
   private Object dataAttributeValue;

  /**
   * Name of the servlet that serves the graph image.
   */
  private String servletName="GraphGeneratorServlet";

  /**
   * Get a graph control.
   * @return
   */
  public Graph getGraph()
  {
    return graph;
  }
  
  
  /**
   * Convert a String to a static int for static graph types.
   */
  public static int s2i(String s)
  {
    return GraphConstantsHelper.s2i(s);
  }
  

  /**
   * Sets the type of graph as String
   * @param graphType
   */
  public void setGraphType(String graphType)
  {
    // The name is stored even when it is invalid; in that case the previous int code is kept.
    this.graphType = graphType;
    int t = GraphTag.s2i(graphType);
    if (t == -1)
    {
      System.out.println("Error : invalid graph type");
    }
    else
    {
      setGraphTypeAsInt(t);
    }
  }
  
  /**
   * Gets the graph type as String
   * @return
   */
  public String getGraphType()
  {
    return graphType;
  }
  
  /**
   * Sets the graph type as int
   * @param graphTypeAsInt
   */
  protected void setGraphTypeAsInt(int graphTypeAsInt)
  {
    this.graphTypeAsInt = graphTypeAsInt;
  }
  
  /**
   * Returns the graph type as int
   * @return
   */
  protected int getGraphTypeAsInt()
  {
    return graphTypeAsInt;
  }
  
  /**
   * Set width
   * @param width
   */
  public void setImageWidth(int width)
  {
    this.width = width;
  }
  
  /**
   * get image width
   * @return
   */
  public int getImageWidth()
  {
    return width;
  }
  
  /**
   * Sets image height
   * @param height
   */
  public void setImageHeight(int height)
  {
    this.height = height;
  }
  
  /**
   * Gets image height
   * @return
   */
  public int getImageHeight()
  {
    return height;
  }
  
  
  /**
   * Sets servletname
   * @param servletName
   */
  public void setServletName(String servletName)
  {
    this.servletName = servletName;
  }
  
  /**
   * gets servletname
   * @return
   */
  public String getServletName()
  {
    return servletName;
  }
  
  /**
   * Returns request parameter name that contains the id of the image to be 
   * associated with the tag.
   * @return
   */
  public static String getIDParamName()
  {
    // The same parameter name is used for the IMG SRC link written in doEndTag and for the lookup
    // in generateImage.
    return "id";
  }
  
  /**
   * Sets 'data' attribute.
   * @param dataExpr
   */   
  public void  setData(String dataExpr)
  {
    this.dataExpr = dataExpr;
  }
   
   /**
    * returns 'data' attribute value.
    * @return
    */
  public String getData()
  {
    return dataExpr;
  }
  
  public void setUsemap(String usemap)
  {
    this.usemap = usemap;
  }
  
  public String getUsemap()
  {
    return usemap;
  }
  
    
  /**
   * initializer method.
   * @param g
   */
  private void init(Graph g) 
  {
    ErrorHandler errorHandler = g.getErrorHandler();
    // instanceof is already false for null, so the null check adds nothing to the result.
    if ((errorHandler != null) && (errorHandler instanceof DefaultErrorHandler)) 
    {
       ((DefaultErrorHandler)errorHandler).setDebugMode(2);
    }    
  }
  
  /**
   * Sets the 'data' attribute value
   * @param dataAttributeValue
   */
  private void setDataAttributeValue(Object dataAttributeValue) 
  {
     this.dataAttributeValue = dataAttributeValue;
  }
  
  
  /** 
   * Returns the 'data' attribute value
   * 
   * @return
   */
   private Object getDataAttributeValue() 
  {
    return dataAttributeValue;
  }
  
  /**
   * Does the initializn of the tag
   * @return
   * @throws JspException
   */
  public int doStartTag() 
    throws JspException
  {
    // A null result ends the tag with an exception; otherwise the graph is created only when the
    // value is a JUGraphBinding.
    Object dObj = evaluateDataAttr();
    if( dObj == null )
    {
      throw new JspException("data attribute evaluates to null");
    }
    
    setDataAttributeValue(dObj);
    if (dObj instanceof JUGraphBinding)
    {
      initGraphFromBinding((JUGraphBinding)dObj);
    }
    registerCleanup();
    // Exposes the graph to body content as the page attribute "graph", so the body can set it up
    // before doEndTag renders it.
    pageContext.setAttribute("graph",graph);
    return EVAL_BODY_INCLUDE;    
  }

  private void initGraphFromBinding(JUGraphBinding jgb)
  {
    graph = (Graph)jgb.getControl();
    init(graph);
    graph.setGraphType(getGraphTypeAsInt());
    graph.setImageSize(new Dimension(getImageWidth(), getImageHeight()));
  }

  
  /**
   * End processing consists of setting the data source, rendering the
   * image to a byte array stored in the session, and writing an IMG tag
   * that refers to it.
   *
   * @exception JspException
   */
  public int doEndTag() 
    throws JspException
  {
    JspWriter out = pageContext.getOut();
  
    // A new id is made on every render, so each tag use leaves its own PNG in the session until
    // it is served or the listener removes it.
    String uid = generateUniqueId();
    String param = getIDParamName() + "="+ uid;
    String href = getServletName()+"?"+param;
    String usemapAtt = null;
    if (getUsemap() == null)
    {
      usemapAtt = "";
    }
    else
    {
      // Gives, for example, ` USEMAP="#m1" ` when usemap is "m1".
      usemapAtt = " USEMAP=\"#" + getUsemap() + "\" ";
    }
    String line = "<IMG SRC=\"" + href +
                    "\"" + usemapAtt +
                    " WIDTH= " +
                    getImageWidth() +
                    " HEIGHT=" +
                     getImageHeight() + ">";
      
    try
    {
      Object dataAttr = getDataAttributeValue();
      
      if(dataAttr ==null)
      {
        out.println("data attribute invalid., graph not rendered");
        return EVAL_PAGE;
	  }
      // Only these two binding types get a data source; for any other binding the graph is
      // rendered without one.
      if(dataAttr instanceof JUSingleTableGraphBinding)
      {
        graph.setDataSource((JUSingleTableGraphBinding)dataAttr);
       }        
      if(dataAttr instanceof JUMasterDetailGraphBinding)
      {
        graph.setDataSource((JUMasterDetailGraphBinding)dataAttr);
      }
      // The image must be in the session before the IMG tag reaches the browser, because the
      // browser's request for the tag's SRC reads it from there.
      storeImageInSession(uid);
        // write out the IMG tag for this item to the resposne
      out.println(line);
      }
      catch(Exception e)
      {
        e.printStackTrace();
        throw new JspException(e.getMessage());
      }
      return EVAL_PAGE;
  }   
  
  
  Object evaluateDataAttr() throws JspException
  {

    // The data attribute is an EL expression resolving to a JUGraphBinding

    return ExpressionEvaluatorManager.evaluate("data", dataExpr, 
                                               JUGraphBinding.class, 
                                               this, 
                                               pageContext
                                              );

  }    


  /**
   * Renders the graph as a PNG into a byte array stream and stores it in
   * the session under the given id.
   * @param uid
   */
  void storeImageInSession(String uid)
  {
    int w = getImageWidth();
    int h = getImageHeight();
    // w*h is only the starting buffer size; for 500 x 500 that is 250000 bytes, and the stream
    // grows if needed.
    ByteArrayOutputStream os = new ByteArrayOutputStream(w*h);
    graph.setImageSize(new Dimension(w,h));
    graph.exportToPNG(os);       
    pageContext.getSession().setAttribute(uid,os);
  }
    
  /**
   * Releases the tag state.
   */
  public void release()
  {
    super.release();
  }
  

  /**
   * Registers a session listener that removes the stored images when the
   * session is invalidated.
   */
  protected void registerCleanup()
  {
    // This locks the tag instance, so separate instances are not kept from racing each other.
    synchronized(this)
    {
      HttpSession session = pageContext.getSession();
      if(session != null && session.getAttribute("bindings.listener") == null)
      {
        sessionListener = new GraphTagSessionBindingListener();
        // Putting the listener in the session triggers its valueBound; it is unbound, and
        // valueUnbound runs, when this attribute is removed or the session ends.
        session.setAttribute("bindings.listener",sessionListener);
        cleanupRegistered = true;
      }
    }
  }

  
  /**
   * Removes the session listener registered by registerCleanup.
   */
  protected void unregisterCleanup()
  {
    synchronized(this)
    {
      if(cleanupRegistered == true)
      {
        HttpSession session = pageContext.getSession();
        if(session != null)
        {
          session.removeValue("bindings.listener");
          cleanupRegistered = false;
        }
      }
    }
  }                  

  
  /**
   * Generates a v. unique id for an image in a single user's session
   *
   * @return
   */
  protected static String generateUniqueId()
  {
    UID uid = new UID();
    String token = uid.toString();
    // The prefix must stay at the start so the listener can recognise image attributes.
    return prefixString+token;
  }
    
    
/**
 * this methods create an image stream and writes it to the response.
 * The image corresponds to the quest parameter info.
 * @param session
 * @param response
 * @exception JspException
 */
public static void generateImage(HttpSession session, 
                                 HttpServletRequest request, 
                                 HttpServletResponse response)
  throws JspException
{
  try
  {
    String param = request.getParameter(getIDParamName());
    if (param == null)
    {
       StringBuffer msg = new StringBuffer();
       msg.append("HTTP request should include \'ID\' parameter.");
       throw new JspException(msg.toString());
     }
     // The stored stream is removed once read, so each id is served once.
     Object o = session.getAttribute(param);
     if(!(o instanceof ByteArrayOutputStream))
     {
       throw new JspException("GraphTag :invalid object type in session ");  
     }
     ByteArrayOutputStream os = (ByteArrayOutputStream)o;
     session.removeAttribute(param);
     generateImage(response,os);
   }
  catch(Exception e)
  {
    // Only the message is kept; the cause and stack trace of the original exception are lost.
    throw new JspException(e.getMessage());
  }
}                                 
  
public static void generateImage(HttpServletResponse response,ByteArrayOutputStream os) 
  throws JspException
{
  try
  {
    response.setContentType("image/png");
    // The content type is set before anything is written to the output stream.
    response.getOutputStream().write(os.toByteArray());
  }
  catch(IOException e)
  {
    throw new JspException(e.getMessage());
  }
}  

}
