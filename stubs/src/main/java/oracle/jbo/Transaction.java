// Stand-in for oracle.jbo.Transaction: the database transaction of an application module.
package oracle.jbo;

public interface Transaction {
    boolean isDirty();
    void commit();
    void rollback();
}
