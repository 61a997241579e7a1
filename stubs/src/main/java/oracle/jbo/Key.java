// Stand-in for oracle.jbo.Key: the key values of a row.
package oracle.jbo;

public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values.clone();
    }

    /** The values, comma separated. */
    public String toStringFormat(boolean full) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < values.length; i++)
            s.append(i == 0 ? "" : ",").append(values[i]);
        return s.toString();
    }
}
