package oracle.cabo.servlet.demo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mountain peaks the list of values searches: one row a peak, with its name, altitude in
 * metres, location and range. A search text matches the beginning of a column's value, ignoring
 * case; a null text matches every row.
 */
public class PeakData
{
  /**
   * The rows whose column col begins with text, all rows for a null text. A new list each time;
   * the rows themselves are shared and must not be changed.
   */
  public static List getMatchingRows(String text, int col)
  {
    List texts = new ArrayList();
    // Nulls fill the columns before col so the text lands at index col; col 2 gives [null, null,
    // text]. A negative col places the text at index 0, the name column.
    for (int i = 0; i < col; i++)
      texts.add(null);
    texts.add(text);
    return getMatchingRows(texts);
  }

  /**
   * The rows matching every non-null text of the list, which is indexed by column and may be
   * shorter than the column count.
   */
  public static List getMatchingRows(List texts)
  {
    List rows = new ArrayList();
    for (int r = 0; r < _ROWS.size(); r++)
    {
      Map row = (Map)_ROWS.get(r);
      boolean matches = true;
      // A null list leaves matches true, so every row is kept.
      for (int col = 0; matches && (texts != null) && (col < texts.size()); col++)
      {
        String text = (String)texts.get(col);
        // Texts past the last column are skipped, so they never exclude a row.
        if ((text != null) && (col < _DATA_NAMES.length))
        {
          String value = (String)row.get(_DATA_NAMES[col]);
          // Case-blind prefix test: "ev" matches "Everest", an empty text matches every row, and a
          // text longer than the value fails.
          matches = value.regionMatches(true, 0, text, 0, text.length());
        }
      }
      if (matches)
        rows.add(row);
    }
    return rows;
  }

  /** The display names of the columns, in column order. */
  public static List getColumnNames()
  {
    return _COLUMN_NAMES;
  }

  /**
   * The key of the column in each row (data true) or its display name (data false).
   */
  public static String getColumnName(int col, boolean data)
  {
    // A col outside 0 to 3 throws.
    return data ? _DATA_NAMES[col] : (String)_COLUMN_NAMES.get(col);
  }

  /** The prompt the search field shows; typed, it counts as no text. */
  public static String getDefaultText()
  {
    return "Enter a search text";
  }

  /** The column of a display name; a null or unknown name gives column 0. */
  public static int mapCategoryNameToNumber(String name)
  {
    int col = _COLUMN_NAMES.indexOf(name);
    return (col < 0) ? 0 : col;
  }

  private static Map _row(String name, String altitude, String location, String range)
  {
    Map row = new HashMap(4);
    row.put(_DATA_NAMES[0], name);
    row.put(_DATA_NAMES[1], altitude);
    row.put(_DATA_NAMES[2], location);
    row.put(_DATA_NAMES[3], range);
    // Rows are shared by every result list, so they are made read-only here.
    return Collections.unmodifiableMap(row);
  }

  /**
   * Must stay declared above _ROWS, since static fields initialise in text order and _row reads
   * these keys while _ROWS is built.
   */
  private static final String[] _DATA_NAMES = { "name", "altitude", "location", "range" };
  private static final List _COLUMN_NAMES = Collections.unmodifiableList(
    Arrays.asList(new String[] { "Name", "Altitude", "Location", "Range" }));

  private static final List _ROWS = Collections.unmodifiableList(Arrays.asList(new Map[] {
    _row("Aconcagua", "6961", "Argentina", "Andes"),
    _row("Ama Dablam", "6812", "Nepal", "Himalaya"),
    _row("Annapurna", "8091", "Nepal", "Himalaya"),
    _row("Broad Peak", "8051", "Pakistan", "Karakoram"),
    _row("Cho Oyu", "8188", "Nepal", "Himalaya"),
    _row("Denali", "6190", "USA", "Alaska Range"),
    _row("Everest", "8848", "Nepal", "Himalaya"),
    _row("Gasherbrum I", "8080", "Pakistan", "Karakoram"),
    _row("Gasherbrum II", "8035", "Pakistan", "Karakoram"),
    _row("K2", "8611", "Pakistan", "Karakoram"),
    _row("Kangchenjunga", "8586", "Nepal", "Himalaya"),
    _row("Kilimanjaro", "5895", "Tanzania", "Eastern Rift"),
    _row("Makalu", "8485", "Nepal", "Himalaya"),
    _row("Manaslu", "8163", "Nepal", "Himalaya"),
    _row("Matterhorn", "4478", "Switzerland", "Alps"),
    _row("Mont Blanc", "4808", "France", "Alps"),
    _row("Mount Kenya", "5199", "Kenya", "Eastern Rift"),
    _row("Nanga Parbat", "8126", "Pakistan", "Himalaya"),
    _row("Shishapangma", "8027", "China", "Himalaya"),
  }));
}
