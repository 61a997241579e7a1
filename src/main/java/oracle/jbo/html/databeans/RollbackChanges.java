/*
 * Sets up the discard-changes toolbar button. It is hidden and disabled in detail mode, and
 * otherwise enabled only while the row set's application module transaction is dirty. Its command
 * URL carries the ROLLBACK navigate value for the current row set.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.ApplicationModule;
import oracle.jbo.RowSet;
import oracle.jbo.Transaction;

/**
 * Class representing the Rollback Changes Button.
 *
 */
class RollbackChanges extends ToolBarButton
{
  public RollbackChanges()
  {
    sImageUrl = "/rollback.gif";
    sDisabledImageUrl = "/rollbackd.gif";
    sRolloverImageUrl = "/rollbackr.gif";
    sTooltipText = Res.getString(Res.ROLLBACK_CHANGES);
  }

   public boolean isButtonVisible()
   {
     if (container.getContext().isDetailMode()) return false;
     return true;
   }

  public boolean isEnabled()
  {
    // Checked again here so that detail mode disables the button even when isEnabled is called
    // without isButtonVisible, and before the row set is dereferenced.
    if (container.getContext().isDetailMode()) return false;
    ApplicationModule appMod = container.getContext().getRowSet().getApplicationModule() ;
    Transaction t = appMod.getTransaction() ;
    if (t.isDirty() ) return true;
    return false;
  }
  
  public String getCommandUrl()
  {
    RowSet rowSet = container.getContext().getRowSet() ;
    String sUrl = container.getContext().getTargetUrl() ;
    if (sUrl == null)
    {
      sUrl = container.getContext().getRequest().getPathInfo() ;
    }
    
    StringBuffer commandUrl = new StringBuffer( String.valueOf( sUrl ) );
    commandUrl.append( "?" ).append( rowSet.getName() ).append( "_NAVIGATE=ROLLBACK" );
    return commandUrl.toString();
  }

}
