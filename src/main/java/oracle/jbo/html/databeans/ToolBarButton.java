package oracle.jbo.html.databeans;

/**
 * A button of the navigator bar: its images, tooltip, command link and state. A button of the
 * separator kind (type 1) only draws its image between groups of buttons.
 */
class ToolBarButton
{
  /**
   * getButtonType returns one of these two codes.
   */
  static final int BUTTON = 0;
  static final int SEPARATOR = 1;

  protected String sImageUrl;
  protected String sDisabledImageUrl;
  protected String sRolloverImageUrl;
  protected String sTooltipText = "";
  protected ActionList container;
  /**
   * Fixed at construction, so a button cannot later change between the two kinds.
   */
  private final int buttonType;

  public ToolBarButton()
  {
    this(BUTTON);
  }

  ToolBarButton(int buttonType)
  {
    this.buttonType = buttonType;
    // Only separators get a default image; the image urls of other buttons stay null until a
    // subclass sets them.
    if (buttonType == SEPARATOR)
    {
      sImageUrl = "/separator.gif";
    }
  }

  public int getButtonType()
  {
    return buttonType;
  }

  public boolean isButtonVisible()
  {
    return true;
  }

  public boolean isEnabled()
  {
    return true;
  }

  public String getImageUrl()
  {
    return sImageUrl;
  }

  public String getDisabledImageUrl()
  {
    return sDisabledImageUrl;
  }

  public String getToolTipText()
  {
    return sTooltipText;
  }

  /**
   * A button with no command of its own links to the bar's page.
   */
  public String getCommandUrl()
  {
    // Needs container to be set before the first call.
    String sUrl = container.getContext().getTargetUrl();
    if (sUrl == null)
    {
      sUrl = container.getContext().getRequest().getPathInfo();
    }
    // A null path info becomes the text "null" rather than a null result.
    return String.valueOf(sUrl);
  }
}
