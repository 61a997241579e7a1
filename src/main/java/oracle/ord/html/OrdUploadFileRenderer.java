/*
 * Renders an HTML file-upload input for the field, with the fixed id "LOADFILE" and an "Upload
 * file" label. With no row the box is 40 characters wide; otherwise it uses the attribute's
 * display width, raised to at least 40.
 */
package oracle.ord.html;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jdeveloper.html.HTMLFieldRendererImpl;

public class OrdUploadFileRenderer extends HTMLFieldRendererImpl
{
    public OrdUploadFileRenderer()
    {
        super();
    }
    public OrdUploadFileRenderer(AttributeDef attrDef)
    {
        super();
        setAttributeDef(attrDef);
    }

    public String renderToString(Row row)
    {
        int displayWidth = 0;
        StringBuffer sb;
        
        // With no row, the width is fixed at 40 and the display width is never read.
        if(row == null)
        {
            sb = new StringBuffer();
            sb.append("<INPUT TYPE=\"FILE\"  NAME=\"");
            sb.append(getFieldName());
            sb.append("\" ID=\"LOADFILE\"");
            sb.append(" size =\"");
            sb.append(40);
            sb.append("\" />");
            sb.append("<LABEL FOR=\"LOADFILE\">Upload&nbsp;file</LABEL>");
          
            return sb.toString();
        }
        
        displayWidth = getDisplayWidth();
        // Example: a display width of 25 becomes 40, while 60 stays 60.
        if(displayWidth < 40) displayWidth = 40;
        sb = new StringBuffer();        
        sb.append("<INPUT TYPE=\"FILE\"  NAME=\"");
        sb.append(getFieldName());
        sb.append("\" ID=\"LOADFILE\"");
        sb.append(" size =\"");
        sb.append(displayWidth);
        sb.append("\" />");  
        sb.append("<LABEL FOR=\"LOADFILE\">Upload&nbsp;file</LABEL>");
        
        return sb.toString();
    }
}
