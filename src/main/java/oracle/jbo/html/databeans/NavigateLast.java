/*
 * Sets up the last-row toolbar button, which is enabled whenever the context row set has a next
 * row. The toolbar populator calls getCommandUrl only after isEnabled returns true, so the row set
 * is non-null there.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;

/**
 *  Class representing the Navigate to Last Row button.
 *
 */
class NavigateLast extends ToolBarButton
{

  public NavigateLast()
  {
    sImageUrl = "/lastrec.gif";
    sDisabledImageUrl = "/lastrecd.gif";
    sRolloverImageUrl = "/lastrecr.gif";
    sTooltipText = Res.getString(Res.GOTO_LAST_RECORD);
  }

  public boolean isEnabled()
  {
    RowSet rowSet = container.getContext().getRowSet();
    if (rowSet == null) return false;
    if (!rowSet.hasNext()) return false;
    return true;
  }

  public String getCommandUrl()
  {
    RowSet rowSet = container.getContext().getRowSet();
    String sUrl = container.getContext().getTargetUrl();
    if (sUrl == null)
    {
      sUrl = container.getContext().getRequest().getPathInfo() ;
    }

    StringBuffer commandUrl = new StringBuffer( String.valueOf( sUrl ) );
    // For target URL /emp.jsp and row set Emp this yields /emp.jsp?Emp_NAVIGATE=LAST.
    commandUrl.append( "?" ).append( rowSet.getName() ).append( "_NAVIGATE=LAST" );
    return commandUrl.toString() ;
  }

}
