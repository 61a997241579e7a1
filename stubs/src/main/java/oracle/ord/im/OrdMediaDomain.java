// Stand-in for the part the oracle.ord.im media domains share: media read from a ROW column, plain.
package oracle.ord.im;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Timestamp;

import oracle.jbo.domain.BFileDomain;

/**
 * The ROW's fields, in order: LOCALDATA, MIMETYPE, SRCTYPE, SRCLOCATION, SRCNAME, UPDATETIME, WIDTH,
 * HEIGHT. Media without a source type is stored in LOCALDATA; a FILE source names a directory and a
 * file, an HTTP source a server and a path.
 */
public abstract class OrdMediaDomain implements OrdDomainIOInterface {

    private final Object[] fields;

    protected OrdMediaDomain(Object[] fields) {
        this.fields = fields;
    }

    /** Nothing here posts new content, so a domain read from its row has none waiting. */
    public OrdContentSource getContentSource() {
        return null;
    }

    /** The length of the content stored in the row. */
    public int getContentLength() {
        return fields[0] == null ? 0 : ((byte[])fields[0]).length;
    }

    public String getMimeType() {
        return (String)fields[1];
    }

    public Timestamp getUpdateTime() {
        return (Timestamp)fields[5];
    }

    public boolean isLocal() {
        return getSourceType() == null;
    }

    public InputStream getDataInStream() {
        return new ByteArrayInputStream(fields[0] == null ? new byte[0] : (byte[])fields[0]);
    }

    public String getSourceType() {
        return (String)fields[2];
    }

    public String getSourceLocation() {
        return (String)fields[3];
    }

    public String getSourceName() {
        return (String)fields[4];
    }

    public BFileDomain getBFileDomain() {
        return new BFileDomain(getSourceLocation(), getSourceName());
    }

    /** The width (i 6) or height (i 7) in pixels, -1 when unknown. */
    int size(int i) {
        return fields[i] == null ? -1 : ((Number)fields[i]).intValue();
    }
}
