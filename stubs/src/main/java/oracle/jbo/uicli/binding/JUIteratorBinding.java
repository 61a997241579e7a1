// Stand-in for oracle.jbo.uicli.binding.JUIteratorBinding: the row set iterator a binding reads.
package oracle.jbo.uicli.binding;

import oracle.jbo.RowSetIterator;

public class JUIteratorBinding {
    private final RowSetIterator iterator;

    public JUIteratorBinding(RowSetIterator iterator) {
        this.iterator = iterator;
    }

    public RowSetIterator getRowSetIterator() {
        return iterator;
    }
}
