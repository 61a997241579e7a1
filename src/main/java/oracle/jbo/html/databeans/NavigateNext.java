/*
 * Sets up the next-row toolbar button, enabled only when the context row set exists and has a next
 * row. The toolbar populator asks for getCommandUrl only on enabled buttons, so the row set is
 * non-null when the URL is built.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;

/**
 *  Class representing the Navigate to Next Row button.
 *
 */
class NavigateNext extends ToolBarButton
{

  public NavigateNext()
  {
    sImageUrl = "/nextrec.gif";
    sDisabledImageUrl = "/nextrecd.gif";
    sRolloverImageUrl = "/nextrecr.gif";
    sTooltipText = Res.getString(Res.GOTO_NEXT_RECORD);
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
    // When no target URL is set, the link falls back to the request's path info.
    String sUrl = container.getContext().getTargetUrl();
    if (sUrl == null)
    {
      sUrl = container.getContext().getRequest().getPathInfo() ;
    }

    StringBuffer commandUrl = new StringBuffer( String.valueOf( sUrl ) );
    commandUrl.append( "?" ).append( rowSet.getName() ).append( "_NAVIGATE=NEXT" );
    return commandUrl.toString() ;
  }

}
