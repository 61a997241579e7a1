// Stand-in for oracle.jbo.common.PropertyMetadata: the runtime properties the pools of application modules were made with.
package oracle.jbo.common;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.PoolMgr;

public class PropertyMetadata {

    private final String name;
    private final String property;
    private final String description;

    PropertyMetadata(String name, String property, String description) {
        this.name = name;
        this.property = property;
        this.description = description;
    }

    /** One for each entry of each pool's environment. */
    public static Enumeration elements() {
        Vector<PropertyMetadata> all = new Vector<>();
        // Built from the environments of the pools already created, so it is empty before any pool
        // exists; the library's class instead lists its fixed set of runtime properties.
        for (Enumeration e = PoolMgr.getInstance().getResourcePools(); e.hasMoreElements(); ) {
            ApplicationPool pool = (ApplicationPool)e.nextElement();
            for (Map.Entry<?, ?> p : pool.getEnvironment().entrySet())
                all.add(new PropertyMetadata(String.valueOf(p.getKey()), String.valueOf(p.getValue()),
                                             "Environment of pool " + pool.getName()));
        }
        return all.elements();
    }

    public String getName() {
        return name;
    }

    public String getProperty() {
        return property;
    }

    public Object getDescription() {
        return description;
    }

    /** No property has a default. */
    public Object getDefault() {
        return null;
    }
}
