// Stand-in for oracle.ord.im.OrdImageDomain: an image with its width and height.
package oracle.ord.im;

public class OrdImageDomain extends OrdMediaDomain {

    public OrdImageDomain(Object[] fields) {
        super(fields);
    }

    public int getWidth() {
        return size(6);
    }

    public int getHeight() {
        return size(7);
    }
}
