/*
 * Sets up the previous-row toolbar button, enabled only when the context row set has a previous
 * row. Otherwise the populating toolbar shows the disabled image and never requests a command URL
 * for it.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;

/**
 *  Class representing the Navigate to Previous Row button.
 *
 */
class NavigatePreviousRecord extends ToolBarButton
{

  public NavigatePreviousRecord()
  {
    sImageUrl = "/prevrec.gif";
    sDisabledImageUrl = "/prevrecd.gif";
    sRolloverImageUrl = "/prevrecr.gif";
    sTooltipText = Res.getString(Res.GOTO_PREV_RECORD);
  }

  public boolean isEnabled()
  {
    RowSet rowSet = container.getContext().getRowSet();
    if (rowSet == null) return false;
    if (!rowSet.hasPrevious()) return false;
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
    // For row set Emp and target /emp.jsp this builds /emp.jsp?Emp_NAVIGATE=PREV.
    commandUrl.append( "?" ).append( rowSet.getName() ).append( "_NAVIGATE=PREV" );
    return commandUrl.toString() ;
  }

}
