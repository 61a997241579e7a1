// Stand-in for oracle.cabo.ui.beans.table.TableBean: a table stamped from its data, node "table".
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;

public class TableBean extends MarlinBean
{
  public TableBean(String name, DataSet tableData)
  {
    super("table");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("tableData"), tableData);
  }

  public TableBean(String name, DataSet tableData, UINode rowHeaderStamp, DataSet rowHeaderData, UINode columnHeaderStamp, DataSet columnHeaderData)
  {
    super("table");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("tableData"), tableData);
    setNamedChild("rowHeaderStamp", rowHeaderStamp);
    setAttributeValue(attr("rowHeaderData"), rowHeaderData);
    setNamedChild("columnHeaderStamp", columnHeaderStamp);
    setAttributeValue(attr("columnHeaderData"), columnHeaderData);
  }

  public String getName()
  {
    return (String) getAttributeValue(null, attr("name"));
  }

  public void setTableData(DataObjectList tableData)
  {
    setAttributeValue(attr("tableData"), tableData);
  }

  public void setColumnHeaderData(DataSet columnHeaderData)
  {
    setAttributeValue(attr("columnHeaderData"), columnHeaderData);
  }

  public void setColumnHeaderStamp(UINode columnHeaderStamp)
  {
    setNamedChild("columnHeaderStamp", columnHeaderStamp);
  }

  public void setColumnHeaderFormats(DataObject columnHeaderFormats)
  {
    setAttributeValue(attr("columnHeaderFormats"), columnHeaderFormats);
  }

  public void setRowFormats(Object rowFormats)
  {
    setAttributeValue(attr("rowFormats"), rowFormats);
  }

  public void setColumnFormats(Object columnFormats)
  {
    setAttributeValue(attr("columnFormats"), columnFormats);
  }

  public void setTableFormat(DataObject tableFormat)
  {
    setAttributeValue(attr("tableFormat"), tableFormat);
  }

  public void setText(String text)
  {
    setAttributeValue(attr("text"), text);
  }

  public void setWidth(String width)
  {
    setAttributeValue(attr("width"), width);
  }

  public void setTableFilter(UINode tableFilter)
  {
    setNamedChild("tableFilter", tableFilter);
  }

  public void setBlockSize(int blockSize)
  {
    setAttributeValue(attr("blockSize"), blockSize);
  }

  public void setValue(int value)
  {
    setAttributeValue(attr("value"), value);
  }

  public void setMaxValue(int maxValue)
  {
    setAttributeValue(attr("maxValue"), maxValue);
  }

  public void setMinValue(int minValue)
  {
    setAttributeValue(attr("minValue"), minValue);
  }

  public void setFormSubmitted(boolean formSubmitted)
  {
    setAttributeValue(attr("formSubmitted"), formSubmitted);
  }

  public void setColumnFooter(UINode columnFooter)
  {
    setNamedChild("columnFooter", columnFooter);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(attr("destination"), destination);
  }

  public void setProxied(boolean proxied)
  {
    setAttributeValue(attr("proxied"), proxied);
  }

  public void setTableSelection(UINode tableSelection)
  {
    setNamedChild("tableSelection", tableSelection);
  }
}
