// Stand-in for oracle.jbo.uicli.binding.JUCtrlListBinding: a list over a bean's collection.
package oracle.jbo.uicli.binding;

import java.util.ArrayList;
import java.util.Collection;

public class JUCtrlListBinding {
    private final Object bean;
    private final String collection;
    private final String attribute;

    /** Lists the attribute of each element of the bean's collection property. */
    public JUCtrlListBinding(Object bean, String collection, String attribute) {
        this.bean = bean;
        this.collection = collection;
        this.attribute = attribute;
    }

    public Object getValueFromList(int index) {
        Object element = new ArrayList((Collection)property(bean, collection)).get(index);
        return property(element, attribute);
    }

    private static Object property(Object o, String name) {
        try {
            return o.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) +
                                          name.substring(1)).invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
