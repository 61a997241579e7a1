// Stand-in for oracle.jbo.common.CommonMessageBundle: the messages of the business components by number.
package oracle.jbo.common;

import java.util.ListResourceBundle;

public class CommonMessageBundle extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "02375", "02375: Connection {0} not found" },
            { "02376", "02376: View object {0} not found" },
            { "02377", "02377: Attribute {0} is missing" },
            { "02378", "02378: Neither attribute {0} nor {1} is given" },
        };
    }
}
