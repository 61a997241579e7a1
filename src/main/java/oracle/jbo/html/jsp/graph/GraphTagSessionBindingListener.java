package oracle.jbo.html.jsp.graph;

import java.util.Enumeration;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * BindingListener class for releasing generated graph images.
 */

class GraphTagSessionBindingListener implements HttpSessionBindingListener
{
  public GraphTagSessionBindingListener()
  {
  }
  
  /**
   * Nothing to do when bound.
   * @param event
   */
  public void valueBound(HttpSessionBindingEvent event)
  {    
  }
  

  /**
   * Removes all graph images stored in the session.
   * @param event
   */
  public void valueUnbound(HttpSessionBindingEvent event)
  {    
    // Runs when the listener attribute is removed or the session is invalidated.
    HttpSession session = event.getSession();
    try{
    String uid;
    // Removing attributes while enumerating can fail on some containers; the catch below then
    // stops the loop, which can leave some images in place.
    Enumeration _enum = session.getAttributeNames();
    while(_enum.hasMoreElements())
     {
       Object o = _enum.nextElement();
       if(o != null)
       {
         uid = o.toString();
         // Only names with GraphTag's prefix are removed, so other session data is kept.
         if(uid.startsWith(GraphTag.prefixString))
           session.removeAttribute(uid);
       }
    }
  }
  catch(Exception e)
  {
    System.out.println("error occured in Graph session listener "+ e.getMessage());
  }

  }  
}
