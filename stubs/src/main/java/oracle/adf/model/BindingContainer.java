// Stand-in for the binding container of oracle.adf: a page's control and action bindings by name.
package oracle.adf.model;

import java.util.HashMap;

public class BindingContainer extends HashMap<String, Object> {
    public Object findCtrlBinding(String name) {
        return get(name);
    }
}
