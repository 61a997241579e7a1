// Stand-in for oracle.jbo.common.ampool.ContextPoolManager: the pool managers of the program.
package oracle.jbo.common.ampool;

public interface ContextPoolManager {
    /** Each is an oracle.jbo.pool.ResourcePoolManager. */
    Object[] getAllPoolMgrs();
}
