package oracle.jbo.html.databeans;

import oracle.jbo.RowSet;
import oracle.jbo.html.DataWebBeanImpl;

/**
 *  BaseNavigatorBar holds the buttons of a navigator bar over a row set and carries out the
 *  command a button's link sends (<rowset>_NAVIGATE=NEXT|PREV|NEXTSET|PREVSET|LAST|ROLLBACK).
 *  A subclass draws the buttons in populateToolBarFromCommands.
 */
public abstract class BaseNavigatorBar extends DataWebBeanImpl
{
  protected ActionList buttons = new ActionList();
  protected String ImageDir = "/webapp/images";
  protected String sTargetUrl;
  protected boolean bDetailMode;

  /**
   * Buttons are enumerated in this order. The separators split paging, insert, rollback and form
   * buttons.
   */
  public BaseNavigatorBar()
  {
    buttons.addElement(new NavigatePreviousPage());
    buttons.addElement(new NavigatePreviousRecord());
    buttons.addElement(new NavigateNext());
    buttons.addElement(new NavigateNextPage());
    buttons.addElement(new NavigateLast());
    buttons.addElement(new ToolBarButton(ToolBarButton.SEPARATOR));
    buttons.addElement(new InsertRecord());
    buttons.addElement(new ToolBarButton(ToolBarButton.SEPARATOR));
    buttons.addElement(new RollbackChanges());
    buttons.addElement(new ToolBarButton(ToolBarButton.SEPARATOR));
    buttons.addElement(new ReadOnlyForm());
    buttons.addElement(new FindFormButton());
  }

  public abstract void populateToolBarFromCommands();

  /**
   * Carries out the navigation command of the request, if any, on the row set.
   */
  public void internalInitialize() throws Exception
  {
    RowSet rs = getRowSet();
    // With no row set the request is ignored and no error is raised.
    if (rs == null) return;
    // The parameter name is the row set's name plus "_NAVIGATE", e.g. "Emp_NAVIGATE" for a row set
    // named "Emp". Matching is case-sensitive, and a missing or unknown value leaves the row set
    // where it is.
    String cmd = request.getParameter(rs.getName() + "_NAVIGATE");
    if ("NEXT".equals(cmd)) rs.next();
    else if ("PREV".equals(cmd)) rs.previous();
    else if ("NEXTSET".equals(cmd)) rs.scrollRange(1);
    else if ("PREVSET".equals(cmd)) rs.scrollRange(-1);
    else if ("LAST".equals(cmd)) rs.last();
    else if ("ROLLBACK".equals(cmd))
    {
      // The rollback covers the whole transaction of the application module, not only this row
      // set. The query is then run again so the rows reflect the rolled-back data.
      rs.getApplicationModule().getTransaction().rollback();
      rs.executeQuery();
    }
  }

  public void render() throws Exception
  {
    // Drawing is left entirely to the subclass.
    populateToolBarFromCommands();
  }

  public String getTargetUrl()
  {
    return sTargetUrl;
  }

  public void setTargetUrl(String sTargetUrl)
  {
    this.sTargetUrl = sTargetUrl;
  }

  public void setImageDir(String imageDir)
  {
    ImageDir = imageDir;
  }

  /**
   * In detail mode the bar moves through the details of a master row, and changes cannot be
   * rolled back from it.
   */
  public boolean isDetailMode()
  {
    return bDetailMode;
  }

  public void setDetailMode(boolean bDetailMode)
  {
    this.bDetailMode = bDetailMode;
  }
}
