// Stand-in for oracle.jbo.common.ampool.ApplicationPool: application modules of one name made as needed and lent out one at a time.
package oracle.jbo.common.ampool;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;

public class ApplicationPool {

    private final String name;
    private final ServletContext context;
    private final String amName;
    private final String url;
    private final String user;
    private final String password;
    private final Hashtable env;
    private Hashtable userData = new Hashtable();
    private final List<ApplicationModule> instances = new ArrayList<>();
    private final List<ApplicationModule> available = new ArrayList<>();
    private final Map<ApplicationModule, Long> createMillis = new HashMap<>();
    private int checkouts;

    /** A null url uses the database of the application modules. */
    ApplicationPool(String name, ServletContext context, String amName, String url, String user,
                    String password, Hashtable env) {
        this.name = name;
        this.context = context;
        this.amName = amName;
        this.url = url;
        this.user = user;
        this.password = password;
        this.env = env;
    }

    /** An available module, or a new one. */
    public synchronized ApplicationModule checkout() {
        // Checkouts are counted even when a module is reused, so the count can exceed the instance
        // count. Unlike the library's pool, this stub has no maximum size and never removes a
        // module once it is made.
        checkouts++;
        if (!available.isEmpty())
            return available.remove(0);
        long start = System.currentTimeMillis();
        ApplicationModule am = url == null ? ApplicationModuleImpl.create(context, amName)
            : ApplicationModuleImpl.create(context, amName, url, user, password);
        createMillis.put(am, System.currentTimeMillis() - start);
        instances.add(am);
        return am;
    }

    /** Rolls back what the module left uncommitted; it is then available. */
    public synchronized void checkin(ApplicationModule am) {
        am.getTransaction().rollback();
        available.add(am);
    }

    /** Makes the module available with what it left uncommitted. */
    public synchronized void checkinWithSessionState(ApplicationModule am) {
        available.add(am);
    }

    public void setUserData(Hashtable userData) {
        this.userData = userData;
    }

    public Hashtable getUserData() {
        return userData;
    }

    public Map<?, ?> getEnvironment() {
        return env;
    }

    public String getPoolName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public synchronized void dumpPoolStatistics(PrintWriter out) {
        out.println("Application Module," + amName);
        out.println("Instances," + instances.size());
        out.println("Available," + available.size());
        out.println("Checkouts," + checkouts);
    }

    public synchronized int getInstanceCount() {
        return instances.size();
    }

    public synchronized ApplicationModule getInstance(int i) {
        return instances.get(i);
    }

    public synchronized long getTimeToCreateMillis(ApplicationModule am) {
        return createMillis.get(am);
    }

    public synchronized boolean isAvailable(ApplicationModule am) {
        return available.contains(am);
    }
}
