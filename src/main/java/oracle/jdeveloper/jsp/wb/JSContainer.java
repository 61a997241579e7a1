/*
 * JSContainer renders a web bean as a nested HTML frameset: border frames on the left and right
 * around a column of header, tab, content and bottom frames. Lifecycle calls are passed on to a
 * WebBeanImpl, which also supplies the writer used by render(). render sets the JavaScript flags
 * on that WebBeanImpl and lets the DHTMLNoTabControl superclass write its output before printing
 * the frames. The header, tab and bottom URLs fall back to JSP pages that carry the bean name as
 * the tc parameter, but the content URL has no fallback.
 */
package oracle.jdeveloper.jsp.wb;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jdeveloper.html.DHTMLNoTabControl;
import oracle.jdeveloper.html.WebBean;
import oracle.jdeveloper.html.WebBeanImpl;

public class JSContainer extends DHTMLNoTabControl implements WebBean
{
	protected WebBeanImpl webBean = new WebBeanImpl();

	String tabFrameUrl;
	String contentFrameUrl;
	String topFrameUrl;
	String bottomFrameUrl;
	/**
	 * Heights for the header and bottom rows, copied unchanged into the rows attribute; each
	 * defaults to 50.
	 */
	String topFrameSize = "50";
	String bottomFrameSize = "50";

	/**
	 * When true, render adds flag 0x40 to the JavaScript mode and gives the outer frameset an
	 * onUnload handler.
	 */
	boolean useModalPage;

	public JSContainer()
	{
	}

	public JSContainer(String name)
	{
	super(name);
	}
	
	/**
	 * With no content URL set, the content frame is printed as src="null", since string
	 * concatenation turns a null into that text.
	 */
	public void setContentFrameURL(String url) { contentFrameUrl = url; }
	public String getContentFrameURL() { return contentFrameUrl; }

	public void setTabFrameURL(String url) { this.tabFrameUrl = url; }
	public String getTabFrameURL() 
	{ 
		if (this.tabFrameUrl == null)
		{
			// Used only while no URL has been set; for a bean named "emp" this gives
			// "/webapp/jsp/container_tabs.jsp?tc=emp".
			return "/webapp/jsp/container_tabs.jsp?tc=" + this.getName();
		}
		else
		{
			return this.tabFrameUrl; 
		}
	}

	public void setTopFrameURL(String url) { this.topFrameUrl = url; }
	public String getTopFrameURL() 
	{ 
		if (this.topFrameUrl == null)
		{
			return "/webapp/jsp/container_top.jsp?tc=" + this.getName();
		}
		else
		{
			return this.topFrameUrl; 
		}
	}
	public void setTopFrameSize(String heightWidth){
		topFrameSize = heightWidth;
	}
	public String getTopFrameSize() {
		return topFrameSize;
	}
	
	public void setBottomFrameURL(String url) { this.bottomFrameUrl = url; }
	public String getBottomFrameURL() 
	{ 
		if (this.bottomFrameUrl == null)
		{
			return "/webapp/jsp/container_bottom.jsp?tc=" + this.getName();
		}
		else
		{
			return this.bottomFrameUrl; 
		}
	}

	public void setBottomFrameSize(String heightWidth){
		bottomFrameSize = heightWidth;
	}
	public String getBottomFrameSize() {
		return bottomFrameSize;
	}
	
	public void setUseModalPage(boolean b) 
	{
		useModalPage = b; 
	}
	
	public void initialize(ServletContext servletcontext,
						HttpSession session,
						HttpServletRequest request,
						HttpServletResponse response,
						PrintWriter out) throws Exception
	{
		webBean.initialize(servletcontext,
						session,
						request,
						response,
						out);
	}

	public void initialize(PageContext pageContext) throws Exception
	{
		webBean.initialize(pageContext);
	}

	public void initialize(ServletContext servletcontext,
						HttpSession session,
						HttpServletRequest request,
						HttpServletResponse response,
						JspWriter out) throws Exception
	{
		webBean.initialize(servletcontext,
						session,
						request,
						response,
						out);
	}

	public void internalInitialize() throws Exception
	{
		webBean.internalInitialize();
	}

	public void render() throws Exception
	{
		render(webBean.getOut());
	}

	public void render(PrintWriter out) throws Exception
	{
		// Base flag is 256; with a modal page it becomes 256 | 0x40 = 320.
		int mode = 256;

		if (useModalPage) {
			// Add Modal flag
			mode = mode | 0x40;
		}

		webBean.initBeanForJS(mode);
		
		// Superclass output is written before the frameset, so it appears ahead of the frame
		// markup.
		super.render(out);

		// The container is a frameset.
		out.println("<frameset cols=\"6,*,6\" frameborder=no border=0 framespacing=0"); 
		
		// print rather than println keeps the attribute inside the still-open frameset tag, which
		// the next line closes.
		if (useModalPage) {
			out.print(" onUnload=\"cancelModal()\"");
		}
		
		out.println(">");
		
		// Left border frame
		out.println("<frame src=\"javascript:top.blankframe()\" " +
				"name=\"border1\" marginwidth=0 marginheight=0 scrolling=no>");

	// Rows are header height, a fixed 50 for tabs, the remainder for content, then bottom height;
	// the defaults give rows="50,50,*,50". The four frames below must follow this order.
	out.print("<frameset rows=\"");
				out.print(getTopFrameSize());
				out.print(",50,*,");
				out.print(getBottomFrameSize());
				out.println("\">");


            // Create Header Frame
		out.println("<frame src=\"" + getTopFrameURL() 
					+ "\" name=\"_header\" "
					+ "marginwidth=0 marginheight=2 scrolling=no>");
		
            // Create Tab Frame
		out.println("<frame src=\"" + getTabFrameURL()
					+ "\" name=\"_tabs\" "
					+ "marginwidth=0 scrolling=no>");
		
  		// Create Content Frame
		out.println("<frame src=\"" + contentFrameUrl
					+ "\" name=\"" + "_cnt"
					+ "\" marginwidth=3 scrolling=auto>");
  			
		// Create bottom frame
		out.println("<frame src=\"" + getBottomFrameURL()
					+ "\" name=\"_bottom\" "
					+ "marginwidth=0 scrolling=no>");

	// Closes the four-row frameset; the right border frame and the outer closing tag follow.
	out.println("</frameset>");

		out.println("<frame src=\"javascript:top.blankframe()\" "
					+ "name=\"border2\" marginwidth=0 scrolling=no>");
			
	//generates closing frameset element
		out.println("</frameset>");

	}

}
