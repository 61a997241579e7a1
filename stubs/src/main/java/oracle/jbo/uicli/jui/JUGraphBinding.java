// Stand-in for oracle.jbo.uicli.jui.JUGraphBinding: a graph binding reading its rows through an iterator binding.
package oracle.jbo.uicli.jui;

import oracle.jbo.uicli.binding.JUIteratorBinding;

public interface JUGraphBinding {
    JUIteratorBinding getIteratorBinding();
}
