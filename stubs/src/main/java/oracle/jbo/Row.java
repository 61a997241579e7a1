// Stand-in for oracle.jbo.Row: the values of one row by attribute name.
package oracle.jbo;

public interface Row {
    Object getAttribute(String name);
    Key getKey();
}
