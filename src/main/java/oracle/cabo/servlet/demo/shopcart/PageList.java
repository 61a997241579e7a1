package oracle.cabo.servlet.demo.shopcart;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.demo.shopcart.resource.CommonBundle;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

/**
 * The pages of the shopping flow; keeps how far the shopper has got.
 * Each entry is a key (its text comes from CommonBundle) and a page name,
 * and may hold a sub-list of the pages shown under it.  As a data object
 * it feeds a tab bar or a checkout train.
 */
public class PageList implements DataObject
{
  /**
   * String key for the rows of the list: "text", "destination",
   * "selected" (Boolean) and "disabled" (Boolean, a step not visited yet).
   */
  public static final String PAGES_KEY          = "pages";
  /**
   * String key for the index of the entry of the page being rendered.
   */
  public static final String SELECTED_INDEX_KEY = "selectedIndex";

  /**
   * A list where no entry is selected when the page is not in it.
   */
  public PageList()
  {
    // -1 matches no entry, so no tab or step is shown as selected.
    this(-1);
  }

  /**
   * @param defaultIndex the entry selected when the page being rendered
   *        is in none of the entries.
   */
  public PageList(int defaultIndex)
  {
    _defaultIndex = defaultIndex;
  }

  public void addPage(String key, String pageName)
  {
    addPage(key, pageName, null);
  }

  public void addPage(String key, String pageName, PageList subList)
  {
    // The three lists grow together, so index i in each describes the same entry.
    _keys.add(key);
    _pageNames.add(pageName);
    _subLists.add(subList);
  }

  /**
   * @return the innermost list that holds the page, or null.
   */
  public PageList getPageListContainingPage(Page page)
  {
    // Sub-lists are searched before this list's own names, so the innermost list holding the page
    // wins.
    for (int i = 0; i < _subLists.size(); i++)
    {
      PageList subList = (PageList) _subLists.get(i);
      PageList list = (subList == null) ? null : subList.getPageListContainingPage(page);
      if (list != null)
        return list;
    }

    return _pageNames.contains(page.getName()) ? this : null;
  }

  /**
   * @return the page of the entry at index, with the properties of the
   *         source page.
   */
  public Page getPage(Page sourcePage, int index)
  {
    // index must be from 0 to the number of entries minus 1, or the ArrayList throws.
    return new Page(sourcePage, (String) _pageNames.get(index));
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    Page page = BajaRenderingContext.getPage(context);
    // Worked out for every key, from the page being rendered at that moment.
    int selected = _getSelectedIndex(page);

    if (SELECTED_INDEX_KEY.equals(key))
      return new Integer(selected);

    if (PAGES_KEY.equals(key))
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(context);
      ResourceBundle bundle = ResourceBundle.getBundle(
        CommonBundle.class.getName(), context.getLocaleContext().getLocale());
      // A single value shared by every PageList and every request, read under the class lock.
      int maxVisited = getMaxVisited();

      DataObject[] rows = new DataObject[_keys.size()];
      for (int i = 0; i < rows.length; i++)
      {
        DictionaryData row = new DictionaryData();
        row.put("text", bundle.getString((String) _keys.get(i)));
        // The link is built from the page name alone, so unlike getPage it carries none of the
        // source page's properties.
        row.put("destination", bc.getPageEncoder().encodePageURL(
                                 new Page((String) _pageNames.get(i))));
        row.put("selected", Boolean.valueOf(i == selected));
        // Entries after the furthest visited are disabled; with maxVisited 1, entries 0 and 1 are
        // enabled and entry 2 onward are not.
        row.put("disabled", Boolean.valueOf(i > maxVisited));
        rows[i] = row;
      }
      return new ArrayDataSet(rows);
    }

    return null;
  }

  /**
   * The index of the furthest page visited.
   */
  public static synchronized int getMaxVisited()
  {
    return _sMaxVisited;
  }

  public static synchronized void setMaxVisited(int maxVisited)
  {
    _sMaxVisited = maxVisited;
  }

  /**
   * The entry naming the page, or holding it in its sub-list.
   */
  private int _getSelectedIndex(Page page)
  {
    if (page != null)
    {
      for (int i = 0; i < _pageNames.size(); i++)
      {
        PageList subList = (PageList) _subLists.get(i);
        // An entry matches by its own page name or by holding the page in its sub-list; the first
        // match wins.
        if (page.getName().equals(_pageNames.get(i)) ||
            ((subList != null) && (subList.getPageListContainingPage(page) != null)))
          return i;
      }
    }

    return _defaultIndex;
  }

  /**
   * Starts at 0, so at first only the first entry is enabled.
   */
  private static int _sMaxVisited = 0;

  private final int       _defaultIndex;
  private final ArrayList _keys      = new ArrayList(5);
  private final ArrayList _pageNames = new ArrayList(5);
  private final ArrayList _subLists  = new ArrayList(5);
}
