// Stand-in for oracle.ord.im.OrdContentSource: content handed to a media domain from outside.
package oracle.ord.im;

import java.io.IOException;
import java.io.InputStream;

public interface OrdContentSource {
    InputStream getInputStream() throws IOException;
    int getContentLength();
    String getMimeType();
}
