// Stand-in for oracle.ord.im.OrdAudioDomain: an audio clip.
package oracle.ord.im;

public class OrdAudioDomain extends OrdMediaDomain {

    public OrdAudioDomain(Object[] fields) {
        super(fields);
    }
}
