// Stand-in for oracle.jbo.common.JboEnvUtil: settings of the program's environment.
package oracle.jbo.common;

public class JboEnvUtil {

    /** The system property name, or defaultValue when it is not set. */
    public static String getProperty(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }
}
