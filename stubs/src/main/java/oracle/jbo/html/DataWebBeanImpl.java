// Stand-in for oracle.jbo.html.DataWebBeanImpl: a web bean that shows the row set of its data source.
package oracle.jbo.html;

import java.util.Arrays;
import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.RowSet;
import oracle.jdeveloper.html.WebBeanImpl;

public class DataWebBeanImpl extends WebBeanImpl {

    protected DataSource ds;

    private List<String> displayAttributes;

    public void setDataSource(DataSource ds) {
        this.ds = ds;
    }

    public RowSet getRowSet() {
        return ds == null ? null : ds.getRowSet();
    }

    /** Names the attributes to show, comma separated; null shows them all. */
    public void setDisplayAttributes(String names) {
        displayAttributes = names == null ? null : Arrays.asList(names.toUpperCase().split("\\s*,\\s*"));
    }

    public AttributeDef[] getDisplayAttributeDefs() {
        return getRowSet().getViewObject().getAttributeDefs();
    }

    public boolean shouldDisplayAttribute(AttributeDef def) {
        return displayAttributes == null || displayAttributes.contains(def.getName().toUpperCase());
    }

    public void render() throws Exception {
    }

    /** Writes out what the bean has drawn; the application module stays in the session. */
    public void releaseApplicationResources() {
        if (out != null)
            out.flush();
    }
}
