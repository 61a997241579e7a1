// Stand-in for oracle.adf.model.BindingContext: the session's data controls by name, plain.
package oracle.adf.model;

import java.util.HashMap;

public class BindingContext extends HashMap<String, DataControl> {
}
