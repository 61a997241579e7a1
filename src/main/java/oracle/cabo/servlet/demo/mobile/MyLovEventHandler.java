/*
 * Carries a list-of-values round trip for the mobile client. handlePreType saves the page state
 * under a token and redirects to a local LOV page, passing the token, the current request URI and
 * the source component name as query arguments. When the LOV posts back, handlePostType reads the
 * token and the value sent under the source name. restoreState then copies the saved "p_"
 * properties from the session, plus that value, into the event result. The literal "tok" sent in
 * the redirect must stay equal to _TOK_PARAM, which is read on return.
 */
package oracle.cabo.servlet.demo.mobile;

import java.io.IOException;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.mobile.PickerEventHandler;
import oracle.cabo.servlet.util.RedirectUtils;

/**
 * Event handler for the LOV.
 * The handler will be used in the mobile client.
 */

public class MyLovEventHandler extends
                                               PickerEventHandler
{
         /**
          * Copies every event parameter into the result as a property of the same name; a null
          * event yields a result for the same page with no properties.
          */
         public static EventResult preProcess(BajaContext context,
                                            Page page, PageEvent event) throws IOException
         {
             EventResult result = new EventResult(page);

             if (event != null)
             {
                 // Simply copy the incoming event parameters:
                 Enumeration params = event.getParameterNames();

                 while (params.hasMoreElements())
                 {
                     String param = (String)params.nextElement();
                     result.setProperty(param, event.getParameter(param));
                 }

                 return result;
             }
             else
             {
                 return result;
             }
         }

        public EventResult handlePreType(BajaContext context,
                                        Page page, PageEvent event) throws IOException
        {
          String tok = saveState(context, page, event);


      String lovPage = event.getParameter("uri"); // "/pages/abc.jsp"
          if (!_isLocalURI(lovPage))
            return new EventResult(page);
          String source = event.getParameter("source"); // the input source component name
          String returnPage = context.getServletRequest().getRequestURI();

          StringBuffer buffer = new StringBuffer();
          String[] args =
              new String[]{ "tok",
                                       tok,
                           "uri",
                                       returnPage,
                           "source",
                                    source};
          // For lovPage "/pages/abc.jsp", token "t1", request URI "/app/form" and source
          // "expense", the target becomes "/pages/abc.jsp?tok=t1&uri=/app/form&source=expense"; a
          // pair with a null value is left out.
          appendURLArguments(buffer,lovPage,args );
      return new EventResult(RedirectUtils.getRedirectPage(buffer.toString()));
        }

        protected EventResult handlePostType(BajaContext context,
                                        Page page, PageEvent event) throws IOException
        {
          String tok = event.getParameter(_TOK_PARAM);
          String source = event.getParameter("source");
          // The source parameter names another parameter that carries the picked value, so a
          // source of "expense" reads the value from "expense".
          String value  = event.getParameter(source);

          EventResult result = new EventResult(page);
          restoreState(context,page,event,result,tok,value);
          return result;   // continuing normal event processing
        }

        protected void restoreState(BajaContext context, Page page, PageEvent event,
                                   EventResult result, String tok, String value)
        {
          HttpServletRequest req = context.getServletRequest();
          HttpSession session = req.getSession();
          // Add the parameters:
          Dictionary oldParams = (Dictionary)session.getValue(tok);

          // The session entry keyed by the token is read as a Dictionary of string values, and
          // only its keys starting with "p_" are copied back.
          if (oldParams != null)
          {
            // restore any properties that begin with "p_":
            Enumeration params = oldParams.keys();

            while (params.hasMoreElements())
            {
              String paramName = (String)params.nextElement();
              if (paramName.startsWith("p_"))
              {
                String paramValue = (String)oldParams.get(paramName);
                result.setProperty(paramName,paramValue);
              }
            }

            // The saved "source" entry names the property that receives the picked value; a null
            // value leaves it unset.
            if (value != null)
            {
              // also set the source component property with given value
              String valueKey = (String)oldParams.get("source");
              result.setProperty(valueKey,value);
            }
          }
          else
          {
            // With no saved state for the token, the picked value goes to "p_expense", even when
            // it is null.
            result.setProperty("p_expense", value);
          }
        }

        /**
         * args holds name/value pairs at even/odd indexes and must have even length. Any fragment
         * from '#' on is dropped, null values skip their pair, and the first kept pair gets '?'
         * unless the URL already has one. For example, "/a.jsp?x=1#top" with
         * {"tok","t","uri",null} gives "/a.jsp?x=1&tok=t". The text is appended to buf and also
         * returned.
         */
        public static String appendURLArguments(StringBuffer buf, String url, String[] args)
      {
        int i;
        i = url.indexOf('#');
        if (i >= 0)
          buf.append(url.substring(0, i));
        else
          buf.append(url);

        boolean usedQM = url.indexOf('?') >= 0;
        for (i = 0; i < args.length; i += 2)
        {
          String val = args[i+1];
          if (val != null)
          {
            if (!usedQM)
            {
              usedQM = true;
              buf.append('?');
            }
            else
              buf.append('&');
            buf.append(args[i]).
                append('=').
                append(val);
          }
        }
        return buf.toString();
    }

    public static EventHandler getEventHandler()
    {
       return _HANDLER;
    }

    private static boolean _isLocalURI(String uri)
    {
      if (uri == null || uri.length() == 0)
        return false;
      for (int i = 0; i < uri.length(); i++)
      {
        char ch = uri.charAt(i);
        if (ch <= ' ' || ch == '\\')
          return false;
      }
      if (uri.startsWith("//"))
        return false;
      int colon = uri.indexOf(':');
      if (colon >= 0)
      {
        int end = uri.length();
        int slash = uri.indexOf('/');
        int query = uri.indexOf('?');
        int hash = uri.indexOf('#');
        if (slash >= 0 && slash < end) end = slash;
        if (query >= 0 && query < end) end = query;
        if (hash >= 0 && hash < end) end = hash;
        if (colon < end)
          return false;
      }
      return true;
    }

    private static EventHandler _HANDLER = new MyLovEventHandler();
    private static final String _TOK_PARAM = "tok";
}
