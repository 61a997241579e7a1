// Stand-in for oracle.jbo.common.ResourceManager: typed entries of an ArrayResourceBundle by index.
package oracle.jbo.common;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class ResourceManager {

    public static Object getObj(ArrayResourceBundle bundle, int key) {
        return bundle.getObject(key);
    }

    public static String getStr(ArrayResourceBundle bundle, int key) {
        Object o = getObj(bundle, key);
        return o == null ? null : o.toString();
    }

    public static char getChar(ArrayResourceBundle bundle, int key) {
        String s = getStr(bundle, key);
        return s == null || s.isEmpty() ? 0 : s.charAt(0);
    }

    public static Integer getInteger(ArrayResourceBundle bundle, int key) {
        Object o = getObj(bundle, key);
        return o == null || o instanceof Integer ? (Integer)o : Integer.valueOf(o.toString().trim());
    }

    public static char getMnemonic(ArrayResourceBundle bundle, int key) {
        return getChar(bundle, key);
    }

    public static KeyStroke getAccelerator(ArrayResourceBundle bundle, int key) {
        String s = getStr(bundle, key);
        return s == null ? null : KeyStroke.getKeyStroke(s);
    }

    /** An entry is an Icon or the class-path name of an image. */
    public static Icon getIcon(ArrayResourceBundle bundle, int key) {
        Object o = getObj(bundle, key);
        if (o == null || o instanceof Icon)
            return (Icon)o;
        java.net.URL url = bundle.getClass().getResource(o.toString());
        return url == null ? null : new ImageIcon(url);
    }

    public static Image getImage(ArrayResourceBundle bundle, int key) {
        Icon icon = getIcon(bundle, key);
        return icon instanceof ImageIcon ? ((ImageIcon)icon).getImage() : null;
    }
}
