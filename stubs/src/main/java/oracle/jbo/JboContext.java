// Stand-in for oracle.jbo.JboContext: names of the environment of application modules.
package oracle.jbo;

public interface JboContext {
    /** The application modules of this program come from the pool manager. */
    String JBO_CONTEXT_FACTORY = "oracle.jbo.common.ampool.PoolMgr";
}
