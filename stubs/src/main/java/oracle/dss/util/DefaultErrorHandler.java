// Stand-in for oracle.dss.util.DefaultErrorHandler: a graph's error handler, holding its debug mode.
package oracle.dss.util;

public class DefaultErrorHandler implements ErrorHandler {
    private int debugMode;

    public void setDebugMode(int mode) {
        debugMode = mode;
    }
}
