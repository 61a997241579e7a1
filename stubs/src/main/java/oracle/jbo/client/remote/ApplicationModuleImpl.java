// Stand-in for oracle.jbo.client.remote.ApplicationModuleImpl: an application module reached through a proxy (none here).
package oracle.jbo.client.remote;

import oracle.jbo.ApplicationModule;

public abstract class ApplicationModuleImpl implements ApplicationModule {

    private static boolean ignoreCustomProxies;

    /** True finds the view objects themselves rather than their custom proxies. */
    public static void setIgnoreCustomProxies(boolean ignore) {
        // Nothing in this stub reads the flag. In the library, it makes lookups return view
        // objects instead of their custom proxies.
        ignoreCustomProxies = ignore;
    }
}
