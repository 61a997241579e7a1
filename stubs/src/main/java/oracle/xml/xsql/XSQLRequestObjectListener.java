// Stand-in for oracle.xml.xsql.XSQLRequestObjectListener: a request object told when its page is done.
package oracle.xml.xsql;

public interface XSQLRequestObjectListener {
    void pageProcessingCompleted();
}
