/*
 * Renders an HTML client-side image map for the graph held by the enclosing GraphTag, after this
 * tag's body has been processed. doEndTag finds that ancestor and takes its usemap name, then
 * generateImageMap asks the graph for image map components chosen by the filter attribute. Each
 * component becomes a polygon AREA whose mouse-move handler shows the component's data value in
 * the status bar and whose HREF comes from the url attribute. When the graph's model is a
 * JUGraphBinding, the HREF also carries the key of the matching row.
 */
package oracle.jbo.html.jsp.graph;

import java.awt.Polygon;
import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.dss.graph.Graph;
import oracle.dss.graph.ImagemapComponent;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.jui.JUGraphBinding;

/**
 * ImageMapTag Class
 */
public class ImageMapTagBase extends TagSupport {
  
  /**
   * Filter attribute; getFilterAsInt compares it against "DATA" without regard to case.
   */
  private String filterString;
  private String hrefUrl;
  
  public ImageMapTagBase() {
  }
  
  //----------------------------------------------------------------------------
  public void setFilter(String filter) { filterString = filter;}
  public String getFilter() { return filterString;}

  public void setUrl(String url) { hrefUrl = url;}
  public String getUrl() { return hrefUrl;}
  
  /**
   * The body is evaluated and written out unchanged; the map itself is produced only at the end
   * tag.
   */
  public int doStartTag() throws JspException {
    return EVAL_BODY_INCLUDE;
  }
  
  /**
   * Fails unless the tag is nested in a GraphTag that has a usemap set, because the MAP name must
   * match the name the image refers to; I/O errors are rethrown as JspException.
   */
  public int doEndTag() throws JspException {
    GraphTag pTag = findGraphTag();
    if(pTag == null)
      throw new JspException("This Tag should be used within a Graph tag");
    
    String useMap = pTag.getUsemap();
    if(useMap == null)
      throw new JspException("UseMap attribute should be specified on Graph Tag");
    
    try {
      JspWriter out = pageContext.getOut();
      generateImageMap(out, pTag, useMap);
      return EVAL_PAGE;
    }catch (IOException e) {
      throw new JspException(e);
    }    
  }
  
  private GraphTag findGraphTag() {
    return (GraphTag) TagSupport.findAncestorWithClass(this, GraphTag.class);
  }  
  
  private void generateImageMap(JspWriter out, GraphTag pTag, String useMap) throws IOException {
    StringBuffer buffer = new StringBuffer();
    buffer.append( "<MAP NAME=\"" + useMap + "\" >" );
    Graph graph = pTag.getGraph();
    Enumeration e = graph.getImagemapEnumeration(getFilterAsInt());
    while (e.hasMoreElements()) {
      ImagemapComponent component = (ImagemapComponent) e.nextElement();
      Polygon polygon = component.getPlacement();
      ComponentInfo componentInfo = component.getComponentHandle().getComponentInfo();
      String dataValue = getDataValue(graph, componentInfo);
      // The data value sits inside a single-quoted script string within a double-quoted attribute,
      // which is why it is escaped first.
      buffer.append( "<AREA  onMouseMove=\"window.status=\'" + escapeAttributeScript(dataValue) );
      buffer.append("\';return false;\" SHAPE=\"POLY\" COORDS=\"" ); 
      // COORDS lists x, y pairs in point order, so points (1,2) and (3,4) give "1, 2, 3, 4".
      int n = polygon.npoints;
      for (int index = 0; index < n; index++) {
        if (index != 0) buffer.append(", ");
        buffer.append(polygon.xpoints[index]);
        buffer.append(", ");
        buffer.append(polygon.ypoints[index]);
      }

    String buildHrefUrl = buildHrefUrl(graph, componentInfo);
    
      buffer.append( "\" HREF=\"" + buildHrefUrl + "\" ALT= \"\" " );
      buffer.append( ">" );
    }

    buffer.append("</MAP>");
  out.print(buffer.toString());
  }

  /**
   * Escapes a value for use inside a single-quoted script string that is
   * itself placed in a double-quoted HTML attribute.
   */
  private static String escapeAttributeScript(String value) {
    // A null value is returned as null; otherwise characters that are special in script strings
    // get backslash escapes and HTML-special characters become entities, so It's <b> becomes It\'s
    // &lt;b&gt;.
    if (value == null)
      return value;
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '\\': escaped.append("\\\\"); break;
        case '\'': escaped.append("\\'"); break;
        case '\n': escaped.append("\\n"); break;
        case '\r': escaped.append("\\r"); break;
        case '"': escaped.append("&quot;"); break;
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }
 
  /**
   * Any filter other than "DATA", ignoring case, maps to 2; "data" gives 1 and "plot" gives 2.
   */
  private int getFilterAsInt() {
  
    // 1 selects data components, 2 plotted components
    if (getFilter().equalsIgnoreCase("DATA"))
    return 1;
    else
    return 2;
  }
  
  /**
   * Looks up the value by the component's row and column in the graph model's data access; a null
   * value yields "", and a component without data info or a failed lookup yields "?".
   */
  private String getDataValue(Graph graph, ComponentInfo componentInfo) {
    if (componentInfo instanceof DataComponentInfo) {
      DataComponentInfo dcompInfo = (DataComponentInfo) componentInfo;
      int nRow = dcompInfo.getRow();
      int nCol = dcompInfo.getColumn();    
      try {
      Object value = graph.getModel().getDataAccess().getValue(nRow, nCol, "");
        return (value == null)? "" : value.toString();
      }catch (Exception e) {
        // noop
      }
    }
    return "?";
  }


  /**
   * Append the rowKey to the hrefUrl.
   */
  private String buildHrefUrl(Graph graph, ComponentInfo componentInfo)
  {
    String buildHrefUrl;
    RowSetIterator rowSetIterator = getRowSetIterator(graph);
    // if we don't have a rowsetIterator,
    // then just return the urlhref specified by the imagemap tag    
    if (rowSetIterator == null)
      return getUrl();
    
    // Only data components can be matched to a row; every other component links to the plain url.
    if (componentInfo instanceof DataComponentInfo) {
      DataComponentInfo dcompInfo = (DataComponentInfo) componentInfo;
      int rowIndex = findRowIndex(dcompInfo);
      // The component's row is absolute, but getRowAtRangeIndex counts from the start of the
      // current range, so the row is shifted first.
      int rangeIndex = rowIndexToRangeIndex(rowSetIterator, rowIndex);
      Row row = getRow(rowSetIterator, rangeIndex);
      // if we can't get a row, then just return the url href specified by the imagemap tag
      if (row == null)
        return getUrl();
      String rowKey = getRowKey(row);
      // A missing url becomes "null", so the link still gets its "?rowkey=" suffix.
      buildHrefUrl = getUrl() + "?rowkey=" + rowKey;
    }
    else
      buildHrefUrl = getUrl();
    return buildHrefUrl;
  }

  /**
   * Serialize the row key as a string
   * @return The current rowKey for this row
   */
  private String getRowKey(Row row)
  {
    // Yields "" for a null row; otherwise it yields the key's string form from
    // toStringFormat(true).
    String rowKey = "";
    if (row != null)
    {
      rowKey = row.getKey().toStringFormat(true);
    }
    return rowKey;
  }

  /**
   * Get the row of this rowSetIterator at the given range index
   */
  private Row getRow(RowSetIterator rowSetIterator, int i)
  {
    return rowSetIterator.getRowAtRangeIndex(i);
  }

  /**
   * Get the RowSetIterator
   */
  private RowSetIterator getRowSetIterator(Graph graph)
  {
    // Only a JUGraphBinding model yields an iterator, taken from its iterator binding; any other
    // model gives null, and buildHrefUrl then falls back to the bare url.
    Object objModel = graph.getModel();
    RowSetIterator rowSetIterator = null;
    if (objModel instanceof JUGraphBinding)
    {
        JUGraphBinding graphBinding = (JUGraphBinding)objModel;
        rowSetIterator = graphBinding.getIteratorBinding().getRowSetIterator();
    }
    return rowSetIterator;
  }  
  
  /**
   * Convert a component info to a row index
   */
  int findRowIndex(DataComponentInfo dcompInfo)    
  {
    return dcompInfo.getRow();
  }

  /**
   * Convert a row index to a range index
   */
  protected int rowIndexToRangeIndex(RowSetIterator rowSetIterator, int rowIndex)
  {
    int rangeIndex;
    if (rowSetIterator != null)
    {
      int rangeStart = rowSetIterator.getRangeStart();
      // With a range start of 10, row 12 maps to range index 2; a range start of zero or less
      // leaves the index unchanged, as does a null iterator.
      rangeIndex = (rangeStart <= 0)?rowIndex:rowIndex - rangeStart;
    }
    else
      rangeIndex = rowIndex;
    return rangeIndex;
  }
  
  
}
