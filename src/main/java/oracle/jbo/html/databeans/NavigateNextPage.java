/*
 * Sets up the next-page toolbar button. It stays disabled when there is no row set, when the range
 * size is -1, or when the range is already at the bottom. The populating toolbar asks only an
 * enabled button for its command URL.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;

/**
 *  Class representing the Navigate to Next Page button.
 *
 */
class NavigateNextPage extends ToolBarButton
{

  public NavigateNextPage()
  {
    sImageUrl = "/nextpage.gif";
    sDisabledImageUrl = "/nextpaged.gif";
    sRolloverImageUrl = "/nextpager.gif";
    sTooltipText = Res.getString(Res.GOTO_NEXT_PAGE);
  }

  public boolean isEnabled()
  {
    RowSet rowSet = container.getContext().getRowSet();
    if (rowSet == null) return false;
    if (rowSet.getRangeSize() == -1) return false;
    if (rowSet.isRangeAtBottom()) return false;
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
    // With row set Emp and target /emp.jsp the URL is /emp.jsp?Emp_NAVIGATE=NEXTSET.
    commandUrl.append( "?" ).append( rowSet.getName() ).append( "_NAVIGATE=NEXTSET" );
    return commandUrl.toString() ;
  }

}
