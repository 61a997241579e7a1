package oracle.jbo.html.databeans;

import java.util.Enumeration;

import oracle.jdeveloper.jsp.wb.Toolbar;

/**
 *  NavigatorBar is a class extension that implements the base functionality
 *  offered by the abstract navigator bar component, and displays the data 
 *  in the form of a toolbar.
 *
 */
public class NavigatorBar extends BaseNavigatorBar
{

  protected Toolbar toolBar ;
  
   /**
   * Initialize method performs configuration and creates the toolbar.
   *
   */
  public void internalInitialize() throws Exception
  {
    super.internalInitialize();
    // The toolbar is built only after the base initialisation, so the page objects passed to it
    // have already been set up.
    toolBar = new Toolbar() ;
    toolBar.initialize( application, session, request, response, out ); 
  }
  
  /**
   *  populateToolBarFromCommands populates the toolbar with buttons
   *  similar to each command contained within the barbuttons 
   *  ActionList. 
   * 
   */
  public void populateToolBarFromCommands()
  {
    // Keeps a run of adjacent separators down to one drawn separator. Hidden buttons are skipped
    // and do not end a run.
    boolean isInSeparatorRun = false ;
    // Buttons read the row set and request through the context, so it must be set before any
    // button is asked about its state.
    buttons.setContext(this);
    Enumeration e = buttons.elements();
    while (e.hasMoreElements())
    {
      ToolBarButton tb  =(ToolBarButton) e.nextElement();
      if (tb.isButtonVisible() == false) continue ;
      // A button type of 1 marks a separator.
      if ( tb.getButtonType() == ToolBarButton.SEPARATOR )
      {
        // We have a separator
        if (isInSeparatorRun == false)
        {
          // this is the first of a run
          isInSeparatorRun = true;
          toolBar.addSeparator( ImageDir + tb.getImageUrl() );
        }
        // append to any run
      }
      else
      {
        // not a separator, so switch the run off
        isInSeparatorRun = false;
        // An enabled button gets the command link and normal image. A disabled button gets no link
        // and the disabled image.
        if (tb.isEnabled()== true)
        {
          toolBar.addButton( ImageDir + tb.getImageUrl(), 
              tb.getCommandUrl(), 
              tb.getToolTipText());
        }
        else
        { 
          toolBar.addDisabledButton( ImageDir + tb.getDisabledImageUrl()
              , tb.getToolTipText());
        }
      }
    }
  }
  
  public Toolbar getContainer()
  {
    return toolBar;
  }

  /**
   *  render displays the contents of the toolbar to the response
   *  
   */
  public void render() throws Exception
  {
    // The base render runs before the toolbar is drawn, and application resources are released
    // only after the output has been written.
    super.render();
    toolBar.render(); 
    releaseApplicationResources() ;
  }

  
}
