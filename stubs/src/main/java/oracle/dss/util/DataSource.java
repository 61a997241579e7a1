// Stand-in for oracle.dss.util.DataSource: the data a graph draws.
package oracle.dss.util;

public interface DataSource {
    DataAccess getDataAccess();
}
