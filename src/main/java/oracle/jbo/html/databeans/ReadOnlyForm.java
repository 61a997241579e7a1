/*
 * Sets up the read-only-view toolbar button, which is enabled only when the context row set exists
 * and has a current row; otherwise it is shown with its disabled image.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;

/**
 * Class representing the Switch to Read-Only Form Button.
 *
 */
class ReadOnlyForm extends ToolBarButton
{
  
  public ReadOnlyForm()
  {
    sImageUrl = "/readonly.gif";
    sDisabledImageUrl = "/readonlyd.gif";
    sRolloverImageUrl = "/readonlyr.gif";
    sTooltipText = Res.getString(Res.SWITCH_TO_READ_ONLY_VIEW);
  }

  public boolean isEnabled()
  {
    RowSet rowSet = container.getContext().getRowSet();
    if (rowSet == null) return false;
    if ( rowSet.getCurrentRow() == null ) return false;
    return true;
  }

}
