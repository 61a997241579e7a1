// Stand-in for oracle.jbo.html.DataWebBeanImpl: a web bean that shows the row set of its data source.
package oracle.jbo.html;

import oracle.jbo.AttributeDef;
import oracle.jbo.RowSet;
import oracle.jdeveloper.html.WebBeanImpl;

public class DataWebBeanImpl extends WebBeanImpl {

    protected DataSource ds;

    public void setDataSource(DataSource ds) {
        this.ds = ds;
    }

    public RowSet getRowSet() {
        return ds == null ? null : ds.getRowSet();
    }

    public AttributeDef[] getDisplayAttributeDefs() {
        return getRowSet().getViewObject().getAttributeDefs();
    }

    /** Every attribute is shown. */
    public boolean shouldDisplayAttribute(AttributeDef def) {
        return true;
    }

    public void render() throws Exception {
    }

    /** Writes out what the bean has drawn; the application module stays in the session. */
    public void releaseApplicationResources() {
        if (out != null)
            out.flush();
    }
}
