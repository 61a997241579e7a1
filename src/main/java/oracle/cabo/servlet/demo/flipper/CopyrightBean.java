package oracle.cabo.servlet.demo.flipper;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

public class CopyrightBean extends BaseWebBean
  implements FlipperConstants
{
  public CopyrightBean()
  {
    super(FLIPPER_NAMESPACE, COPYRIGHT_NAME, null);
  }

  public final  int getYear()
  {
    return resolveInteger((Integer) getAttributeValue(YEAR_ATTR));
  }
  public final  void setYear(int year)
  {
    setAttributeValue(YEAR_ATTR, IntegerUtils.getInteger(year));
  }

  public final  String getDestination()
  {
    return (String) getAttributeValue(UIConstants.DESTINATION_ATTR);
  }
  public final  void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public YearRange getYears()
  {
    return (YearRange) getAttributeValue(YEARS_ATTR);
  }

  public void setYears(YearRange years)
  {
    setAttributeValue(YEARS_ATTR, years);
  }

  /**
   * Represents a range of years.
   */
  public static class YearRange extends Object
  {
  
    public int getStart()
    {
      return _start;
    }
  
    public void setStart(int start)
    {
      _start = start;
    }
  
    public int getEnd()
    {
      return _end;
    }
  
    public void setEnd(int end)
    {
      _end = end;
    }

    /**
     * Both bounds start at -1, so an unset bound fails the renderer's greater-than-zero check and
     * is left out of the notice.
     */
    private int _start = -1;
    private int _end = -1;
  }
}
