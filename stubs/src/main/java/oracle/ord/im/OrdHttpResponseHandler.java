// Stand-in for oracle.ord.im.OrdHttpResponseHandler: sends media as the HTTP response.
package oracle.ord.im;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OrdHttpResponseHandler {

    protected HttpServletResponse response;
    private boolean encodeHtml;

    public OrdHttpResponseHandler(HttpServletRequest request, HttpServletResponse response) {
        this.response = response;
    }

    /** With true, HTML media is sent with its markup escaped, to be read rather than run. */
    public void setEncodeHtml(boolean encodeHtml) {
        this.encodeHtml = encodeHtml;
    }

    /** Writes the content with its type, its length when above 0 and its time when not null. */
    public void sendResponse(String mimeType, int length, InputStream in, Timestamp updateTime)
        throws IOException {
        response.setContentType(mimeType);
        if (updateTime != null)
            response.setDateHeader("Last-Modified", updateTime.getTime());
        OutputStream out = response.getOutputStream();
        if (encodeHtml && mimeType != null && mimeType.toLowerCase().startsWith("text/html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            out.write(html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                      .getBytes(StandardCharsets.UTF_8));
        } else {
            if (length > 0)
                response.setContentLength(length);
            in.transferTo(out);
        }
        out.flush();
    }
}
