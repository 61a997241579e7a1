// Stand-in for oracle.jbo.pool.ResourcePoolManager: named pools kept in the order they were made.
package oracle.jbo.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResourcePoolManager {

    protected final Map<String, Object> pools = Collections.synchronizedMap(new LinkedHashMap<>());

    public Enumeration getResourcePools() {
        synchronized (pools) {
            return Collections.enumeration(new ArrayList<>(pools.values()));
        }
    }
}
