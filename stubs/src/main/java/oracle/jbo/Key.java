// Stand-in for oracle.jbo.Key: the key values of a row in their string form, comma separated.
package oracle.jbo;

public class Key {

    private final String values;

    /** values holds one value for each key attribute, comma separated. */
    public Key(String values, AttributeDef[] keyDefs) {
        if (values == null || values.split(",", -1).length != keyDefs.length)
            throw new JboException("Key " + values + " does not fit " + keyDefs.length + " key attributes");
        this.values = values;
    }

    /** The string form, the same whether it is to be encoded or not. */
    public String toStringFormat(boolean encoded) {
        // The encoded flag is ignored here, unlike the library's Key, which encodes the values
        // when it is true.
        return values;
    }

    public boolean equals(Object other) {
        return other instanceof Key && ((Key)other).values.equals(values);
    }

    public int hashCode() {
        return values.hashCode();
    }
}
