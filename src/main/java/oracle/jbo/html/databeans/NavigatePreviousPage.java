/*
 * Sets up the previous-page toolbar button. It is disabled when there is no row set, when the
 * range size is -1, or when the range is already at the top. The populating toolbar requests its
 * command URL only once isEnabled is true.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;

/**
 *  Class representing the Navigate to Previous Page button.
 *
 */
class NavigatePreviousPage extends ToolBarButton
{

  public NavigatePreviousPage()
  {
    sImageUrl = "/prevpage.gif";
    sDisabledImageUrl = "/prevpaged.gif";
    sRolloverImageUrl = "/prevpager.gif";
    sTooltipText = Res.getString(Res.GOTO_PREV_PAGE);
  }

  public boolean isEnabled()
  {
    RowSet rowSet = container.getContext().getRowSet();
    if (rowSet == null) return false;
    if (rowSet.getRangeSize() == -1) return false;
    if (rowSet.isRangeAtTop()) return false;
    return true;
  }

  public String getCommandUrl()
  {
    RowSet rowSet = container.getContext().getRowSet();
    // A null target URL makes the link point back at the request's path info instead.
    String sUrl = container.getContext().getTargetUrl();
    if (sUrl == null)
    {
      sUrl = container.getContext().getRequest().getPathInfo() ;
    }

    StringBuffer commandUrl = new StringBuffer( String.valueOf( sUrl ) );
    commandUrl.append( "?" ).append( rowSet.getName() ).append( "_NAVIGATE=PREVSET" );
    return commandUrl.toString() ;
  }

}
