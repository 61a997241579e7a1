// Stand-in for oracle.dss.util.ComponentInfo: what a drawn part of a graph shows.
package oracle.dss.util;

public interface ComponentInfo {
}
