// Stand-in for oracle.jbo.ApplicationModule: named view objects sharing one transaction.
package oracle.jbo;

public interface ApplicationModule {
    ViewObject findViewObject(String name);
    Transaction getTransaction();
    String getFullName();
    String[] getViewObjectNames();
    String[] getViewLinkNames();
    String[] getApplicationModuleNames();
}
