/*
 * Collects the HTML table cells of a toolbar in a buffer and writes them out as one table row when
 * rendered. Each add method appends one cell, so the cells appear in call order. render should
 * come after all the adds, and the buffer is not cleared by it.
 */
package oracle.jdeveloper.jsp.wb;

import oracle.jdeveloper.html.WebBeanImpl;

/**
 * A web bean that draws a row of image buttons: linked, disabled or separators, in the order
 * they were added.
 */
public class Toolbar extends WebBeanImpl
{
    protected StringBuffer cells = new StringBuffer();

    public void addButton(String imageUrl, String commandUrl, String tooltip)
    {
        // The tooltip fills both ALT and TITLE. The image is the link's content and has no border.
        cells.append("<TD><A HREF=\"").append(commandUrl).append("\"><IMG SRC=\"").append(imageUrl)
             .append("\" ALT=\"").append(tooltip).append("\" TITLE=\"").append(tooltip)
             .append("\" BORDER=\"0\"></A></TD>");
    }

    public void addDisabledButton(String imageUrl, String tooltip)
    {
        // A disabled button has no link and is marked by the disabled CSS class.
        cells.append("<TD><IMG SRC=\"").append(imageUrl).append("\" ALT=\"").append(tooltip)
             .append("\" TITLE=\"").append(tooltip).append("\" CLASS=\"disabled\"></TD>");
    }

    public void addSeparator(String imageUrl)
    {
        // A separator has no link and a fixed ALT of a bar character.
        cells.append("<TD><IMG SRC=\"").append(imageUrl).append("\" ALT=\"|\"></TD>");
    }

    public void render() throws Exception
    {
        out.println("<TABLE CLASS=\"toolbar\"><TR>" + cells + "</TR></TABLE>");
    }
}
