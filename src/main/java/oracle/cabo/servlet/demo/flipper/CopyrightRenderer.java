package oracle.cabo.servlet.demo.flipper;

import java.io.IOException;

import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class CopyrightRenderer extends BaseRenderer
{
  protected void renderContent(RenderingContext context, UINode node)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object year = node.getAttributeValue(context, FlipperConstants.YEAR_ATTR);
    Object destination = node.getAttributeValue(context, 
                                    UIConstants.DESTINATION_ATTR);
    Object yearRangeObject = node.getAttributeValue(context,
                                FlipperConstants.YEARS_ATTR);

    if (destination != null)
    {
      out.startElement("a");
      out.writeURIAttribute("href", destination);
    }

    out.startElement("span");
    out.writeAttribute("class", "OraCopyright");
    out.writeText("Copyright \u00A9 Oracle Corporation ");

    // Stays true until a range bound is written. With start 1999 and end 2003 the output is
    // 1999-2003; with start -1 and end 2003 it is just 2003, with no dash.
    boolean yearBlank = true;
    if (yearRangeObject != null)
    {
      CopyrightBean.YearRange yearRange
        = (CopyrightBean.YearRange) yearRangeObject;
      int yr = yearRange.getStart();

      if (yr > 0)
      {
        yearBlank = false;
        out.writeText(Integer.toString(yr));
      }

      yr = yearRange.getEnd();
      if (yr > 0)
      {
        if (!yearBlank)
          out.writeText('-');

        yearBlank = false;
        out.writeText(Integer.toString(yr));
      }
    }

    // The single year is used only when the range is absent or both of its bounds are zero or
    // less.
    if (yearBlank && (year != null))
    {
      out.writeText(year.toString());
    }

    out.writeText(".  All Rights Reserved.");
    out.endElement("span");

    // Repeats the null check used when opening the anchor, so start and end tags stay balanced.
    if (destination != null)
    {
      out.endElement("a");
    }
  }
}
