// Stand-in for oracle.ord.im.OrdVideoDomain: a video with its width and height.
package oracle.ord.im;

public class OrdVideoDomain extends OrdMediaDomain {

    public OrdVideoDomain(Object[] fields) {
        super(fields);
    }

    public int getWidth() {
        return size(6);
    }

    public int getHeight() {
        return size(7);
    }
}
