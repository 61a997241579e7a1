// Stand-in for oracle.jdeveloper.html.HTMLFieldRendererImpl: draws one attribute of a row as HTML.
package oracle.jdeveloper.html;

import javax.servlet.jsp.PageContext;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.html.DataSource;

public abstract class HTMLFieldRendererImpl {

    protected DataSource ds;
    private AttributeDef attrDef;
    private String fieldName;
    private PageContext page;

    public HTMLFieldRendererImpl() {
    }

    public void setDatasource(DataSource ds) {
        this.ds = ds;
    }

    /** The attribute to draw; its name becomes the field name. */
    public void setAttributeDef(AttributeDef attrDef) {
        this.attrDef = attrDef;
        fieldName = attrDef.getName();
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public PageContext getPageContext() {
        return page;
    }

    public void setPageContext(PageContext page) {
        this.page = page;
    }

    /** The attribute's hint displayWidth, 0 when it has none. */
    public int getDisplayWidth() {
        Object width = attrDef == null ? null : attrDef.getProperty("displayWidth");
        return width == null ? 0 : Integer.parseInt(width.toString());
    }

    public abstract String renderToString(Row row);
}
