// Stand-in for oracle.ord.im.OrdHttpJspResponseHandler: sends media as the response of a JSP page.
package oracle.ord.im;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

public class OrdHttpJspResponseHandler extends OrdHttpResponseHandler {

    private final PageContext page;

    public OrdHttpJspResponseHandler(PageContext page) {
        super((HttpServletRequest)page.getRequest(), (HttpServletResponse)page.getResponse());
        this.page = page;
    }

    /** Drops what the page has buffered, then sends the media instead. */
    public void sendResponse(String mimeType, int length, InputStream in, Timestamp updateTime)
        throws IOException {
        page.getOut().clearBuffer();
        super.sendResponse(mimeType, length, in, updateTime);
    }
}
