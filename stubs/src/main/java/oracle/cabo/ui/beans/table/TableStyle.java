// Stand-in for oracle.cabo.ui.beans.table.TableStyle: table format flags, read as format keys.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class TableStyle implements DataObject
{
  public static final int NUMBER = 1;
  public static final int HIDE_GRID = 2;
  public static final int SHOW_GRID = 4;
  public static final int ROW_BANDING = 8;
  public static final int COLUMN_BANDING = 16;
  public static final int NO_WRAP = 32;

  public TableStyle(int flags)
  {
    _flags = flags;
  }

  public static TableStyle getNumberFormat()
  {
    return new TableStyle(NUMBER);
  }

  public static TableStyle getHideGridFormat()
  {
    return new TableStyle(HIDE_GRID);
  }

  public static TableStyle getShowGridFormat()
  {
    return new TableStyle(SHOW_GRID);
  }

  public static TableStyle getRowBandingFormat()
  {
    return new TableStyle(ROW_BANDING);
  }

  public static TableStyle getColumnBandingFormat()
  {
    return new TableStyle(COLUMN_BANDING);
  }

  public static TableStyle getNoWrapFormat()
  {
    return new TableStyle(NO_WRAP);
  }

  /** "cellNoWrapFormat", "cellNumberFormat", "cellGridFormat" and "tableBanding". */
  public Object selectValue(RenderingContext context, Object key)
  {
    if ("cellNoWrapFormat".equals(key))
      return Boolean.valueOf((_flags & NO_WRAP) != 0);
    if ("cellNumberFormat".equals(key))
      return Boolean.valueOf((_flags & NUMBER) != 0);
    if ("cellGridFormat".equals(key))
      return ((_flags & SHOW_GRID) != 0) ? "show" : ((_flags & HIDE_GRID) != 0) ? "hide" : null;
    if ("tableBanding".equals(key))
      return ((_flags & ROW_BANDING) != 0) ? "rowBanding"
        : ((_flags & COLUMN_BANDING) != 0) ? "columnBanding" : null;
    return null;
  }

  private final int _flags;
}
