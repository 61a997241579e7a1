// Stand-in for oracle.adf.model.DataControl: a bean data control, its bean under "dataProvider".
package oracle.adf.model;

import java.util.HashMap;

public class DataControl extends HashMap<String, Object> {
    public DataControl(Object dataProvider) {
        put("dataProvider", dataProvider);
    }
}
