/*
 * Turns graph type names into integer codes through a static Hashtable that is filled once, when
 * the class is loaded. s2i looks a name up and returns its code, or -1 when the name is not a key.
 * GraphTag.setGraphType calls s2i and stores the code only when it is not -1, so a name missing
 * from this table leaves the tag's previous code, 55 by default, in place.
 */
package oracle.jbo.html.jsp.graph;

import java.util.Hashtable;

public class GraphConstantsHelper
{
  /**
   * Keys are exact, case-sensitive type names and values are Integer codes. The table is public
   * and mutable, so any entry added or replaced by other code at run time is also what s2i
   * returns. The capacity of 100 is only the starting size, since Hashtable grows as needed.
   */
  public static Hashtable hash = new Hashtable(100);
  /**
   * Runs once at class initialization, before any call to s2i can read the table.
   */
  static 
  {
    // The codes skip some numbers and are not unique to a block of related names, so a maintainer
    // adding a type must check that its code does not collide with an existing one.
    hash.put("THREED_BARS",new Integer(0));
    hash.put("THREED_PYRAMIDS",new Integer(1));
    hash.put("THREED_OCTAGONS",new Integer(2));
    hash.put("THREED_FLOATING_CUBES",new Integer(4));
    hash.put("THREED_FLOATING_PYRAMIDS",new Integer(5));
    hash.put("THREED_FLOATING_CONNECTED_SERIES_AREA",new Integer(6));
    hash.put("THREED_FLOATING_CONNECTED_SERIES_RIBBON",new Integer(7));
    hash.put("THREED_FLOATING_CONNECTED_GROUP_AREA",new Integer(9));
    hash.put("THREED_FLOATING_CONNECTED_GROUP_RIBBON",new Integer(10));
    hash.put("THREED_SURFACE",new Integer(12));
    hash.put("THREED_SURFACE_WITH_SIDES",new Integer(13));
    hash.put("THREED_HONEYCOMB_SURFACE",new Integer(14));
    hash.put("VERTICAL_CLUSTERED_BARS",new Integer(17));
    hash.put("VERTICAL_STACKED_BARS",new Integer(18));
    hash.put("VERTICAL_DUAL_AXIS_CLUSTERED_BARS",new Integer(19));
    hash.put("VERTICAL_DUAL_AXIS_STACKED_BARS",new Integer(20));
    hash.put("VERTICAL_BI_POLAR_CLUSTERED_BARS",new Integer(21));
    hash.put("VERTICAL_BI_POLAR_STACKED_BARS",new Integer(22));
    hash.put("VERTICAL_PERCENT_BARS",new Integer(23));
    hash.put("HORIZONTAL_CLUSTERED_BARS",new Integer(24));
    hash.put("HORIZONTAL_STACKED_BARS",new Integer(25));
    hash.put("HORIZONTAL_DUAL_AXIS_CLUSTERED_BARS",new Integer(26));
    hash.put("HORIZONTAL_DUAL_AXIS_STACKED_BARS",new Integer(27));
    hash.put("HORIZONTAL_BI_POLAR_CLUSTERED_BARS",new Integer(28));
    hash.put("HORIZONTAL_BI_POLAR_STACKED_BARS",new Integer(29));
    hash.put("HORIZONTAL_PERCENT_BARS",new Integer(30));
    hash.put("VERTICAL_ABSOLUTE_AREA",new Integer(31));
    hash.put("VERTICAL_STACKED_AREA",new Integer(32));
    hash.put("VERTICAL_BI_POLAR_ABSOLUTE_AREA",new Integer(33));
    hash.put("VERTICAL_BI_POLAR_STACKED_AREA",new Integer(34));
    hash.put("VERTICAL_PERCENT_AREA",new Integer(35));
    hash.put("HORIZONTAL_ABSOLUTE_AREA",new Integer(36));
    hash.put("HORIZONTAL_STACKED_AREA",new Integer(37));
    hash.put("HORIZONTAL_BI_POLAR_ABSOLUTE_AREA",new Integer(38));
    hash.put("HORIZONTAL_BI_POLAR_STACKED_AREA",new Integer(39));
    hash.put("HORIZONTAL_PERCENT_AREA",new Integer(40));
    hash.put("VERTICAL_ABSOLUTE_LINE",new Integer(41));
    hash.put("VERTICAL_STACKED_LINE",new Integer(42));
    hash.put("VERTICAL_DUAL_AXIS_ABSOLUTE_LINE",new Integer(43));
    hash.put("VERTICAL_DUAL_AXIS_STACKED_LINE",new Integer(44));
    hash.put("VERTICAL_BI_POLAR_ABSOLUTE_LINE",new Integer(45));
    hash.put("VERTICAL_BI_POLAR_STACKED_LINE",new Integer(46));
    hash.put("VERTICAL_PERCENT_LINE",new Integer(47));
    hash.put("HORIZONTAL_ABSOLUTE_LINE",new Integer(48));
    hash.put("HORIZONTAL_STACKED_LINE",new Integer(49));
    hash.put("HORIZONTAL_DUAL_AXIS_ABSOLUTE_LINE",new Integer(50));
    hash.put("HORIZONTAL_DUAL_AXIS_STACKED_LINE",new Integer(51));
    hash.put("HORIZONTAL_BI_POLAR_ABSOLUTE_LINE",new Integer(52));
    hash.put("HORIZONTAL_BI_POLAR_STACKED_LINE",new Integer(53));
    hash.put("HORIZONTAL_PERCENT_LINE",new Integer(54));
    hash.put("PIE",new Integer(55));
    hash.put("RING_PIE",new Integer(56));
    hash.put("MULTI_PIE",new Integer(57));
    hash.put("MULTI_RING_PIE",new Integer(58));
    hash.put("MULTI_PROPORTIONAL_PIE",new Integer(59));
    hash.put("MULTI_PROPORTIONAL_RING_PIE",new Integer(60));
    // These two codes are higher than the XY entries that follow, but lookup is by key, so the
    // order of the put calls has no effect on results.
    hash.put("PIE_BAR_CHART",new Integer(93));
    hash.put("RING_PIE_BAR_CHART",new Integer(94));
    hash.put("XY_SCATTER",new Integer(61));
    hash.put("XY_SCATTER_DUAL_AXIS",new Integer(62));
    hash.put("XY_SCATTER_WITH_LABELS",new Integer(63));
    hash.put("XY_SCATTER_WITH_LABELS_DUAL_AXIS",new Integer(64));
    hash.put("POLAR",new Integer(65));
    hash.put("POLAR_DUAL_AXIS",new Integer(66));
    hash.put("RADAR_LINE",new Integer(67));
    hash.put("RADAR_AREA",new Integer(68));
    hash.put("RADAR_LINE_DUAL_AXIS",new Integer(69));
    hash.put("OPEN_HI_LO_CLOSE_CANDLE_STOCK_CHART",new Integer(70));
    hash.put("OPEN_HI_LO_CLOSE_CANDLE_STOCK_CHART_VOLUME",new Integer(71));
    hash.put("CANDLE_STOCK_HI_LO_OPEN_CLOSE",new Integer(72));
    hash.put("STOCK_HI_LO",new Integer(73));
    hash.put("STOCK_HI_LO_DUAL_AXIS",new Integer(74));
    hash.put("STOCK_HI_LO_BI_POLAR",new Integer(75));
    hash.put("STOCK_HI_LO_CLOSE",new Integer(76));
    hash.put("STOCK_HI_LO_CLOSE_DUAL_AXIS",new Integer(77));
    hash.put("STOCK_HI_LO_OPEN_CLOSE",new Integer(79));
    hash.put("STOCK_HI_LO_OPEN_CLOSE_DUAL_AXIS",new Integer(80));
    hash.put("STOCK_HI_LO_OPEN_CLOSE_BI_POLAR",new Integer(81));
    hash.put("STOCK_HI_LO_VOLUME",new Integer(82));
    hash.put("STOCK_HI_LO_OPEN_CLOSE_VOLUME",new Integer(83));
    hash.put("CANDLE_STOCK_HI_LO_OPEN_CLOSE_VOLUME",new Integer(84));
    hash.put("VERTICAL_HISTOGRAM",new Integer(85));
    hash.put("HORIZONTAL_HISTOGRAM",new Integer(86));
    hash.put("SPECTRAL_MAP",new Integer(87));
    hash.put("BUBBLE_CHART",new Integer(89));
    hash.put("BUBBLE_CHART_LABELS",new Integer(90));
    hash.put("BUBBLE_CHART_DUAL_AXIS",new Integer(91));
    hash.put("BUBBLE_CHART_LABELS_DUAL_AXIS",new Integer(92));
  }
  /**
   * Package-private. Outside callers reach it through GraphTag.s2i, which only delegates. Example:
   * s2i("PIE") returns 55, while s2i("pie") and s2i("") return -1.
   */
  static int s2i(String s)
  {
    // Hashtable.get throws NullPointerException for a null key, so a null name fails here instead
    // of returning -1. The cast holds only while every value in the table is an Integer.
    Integer i = (Integer)GraphConstantsHelper.hash.get(s);
    // -1 is the not-found signal because no stored code is negative.
    if (i == null)
      return -1;
    else
      return i.intValue();
   }
}
