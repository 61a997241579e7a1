// Stand-in for oracle.jbo.common.ArrayResourceBundle: a resource bundle whose keys are the indexes of its contents.
package oracle.jbo.common;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

public abstract class ArrayResourceBundle extends ResourceBundle {

    /** Read each time it is asked for, as a subclass may set its contents after this constructor. */
    protected abstract Object[] getContents();

    protected Object handleGetObject(String key) {
        try {
            return getObject(Integer.parseInt(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Object getObject(int key) {
        Object[] contents = getContents();
        return key < 0 || key >= contents.length ? null : contents[key];
    }

    public Enumeration<String> getKeys() {
        java.util.List<String> keys = new java.util.ArrayList<>();
        for (int i = 0; i < getContents().length; i++)
            keys.add(String.valueOf(i));
        return Collections.enumeration(keys);
    }
}
