// Stand-in for oracle.dss.util.ErrorHandler: the handler of a graph's errors.
package oracle.dss.util;

public interface ErrorHandler {
}
