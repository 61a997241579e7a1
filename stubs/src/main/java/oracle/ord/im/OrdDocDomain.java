// Stand-in for oracle.ord.im.OrdDocDomain: a document of any type.
package oracle.ord.im;

public class OrdDocDomain extends OrdMediaDomain {

    public OrdDocDomain(Object[] fields) {
        super(fields);
    }
}
