// Stand-in for oracle.ord.im.OrdDomainIOInterface: what a media domain tells of its content and source.
package oracle.ord.im;

import java.io.InputStream;
import java.sql.Timestamp;

import oracle.jbo.domain.BFileDomain;

public interface OrdDomainIOInterface {
    /** Content waiting to be saved into the domain, or null. */
    OrdContentSource getContentSource();
    int getContentLength();
    String getMimeType();
    Timestamp getUpdateTime();
    /** Whether the content is stored in the row itself. */
    boolean isLocal();
    InputStream getDataInStream();
    /** FILE or HTTP for content kept outside the row. */
    String getSourceType();
    String getSourceLocation();
    String getSourceName();
    BFileDomain getBFileDomain();
}
