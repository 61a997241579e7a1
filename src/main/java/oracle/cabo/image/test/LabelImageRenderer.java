package oracle.cabo.image.test;

import java.awt.Color;
import java.awt.Font;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.PainterImageRenderer;
import oracle.cabo.style.util.FontProxy;
import oracle.cabo.style.util.GraphicsUtils;

/**
 * This is the LabelImageRenderer -- it renders out LabelRequests.
 * note that the actual code to do the render is factored out in LabelPainter
 */
public class LabelImageRenderer extends PainterImageRenderer
{
  /**
   * LabelPainter does all the drawing. This class only decides renderability, colors and font.
   */
  public LabelImageRenderer()
  {
    super(new LabelPainter());
  }

  /**
   * Returns false if the base rejects the request or the font family name is not valid. If
   * FONT_KEY is missing or is neither a FontProxy nor a Font, the name stays null and null is
   * passed to isFontName.
   */
  protected boolean isRenderable(ImageContext context, Dictionary requestedProperties)
  {
    // Handle the default
    if (!super.isRenderable(context, requestedProperties))
      return false;

    Object f = requestedProperties.get(ImageConstants.FONT_KEY);
    String familyName = null;
    if (f instanceof FontProxy)
    {
      FontProxy fp = (FontProxy)f;
      familyName = fp.getName();
    }
    else if (f instanceof Font)
    {
      Font font = (Font)f;
      familyName = font.getName();
    }

    // Ensure the font name is valid
    return GraphicsUtils.isFontName(context.getErrorLog(), familyName);
  }

  /**
   * Retrieves the foreground paint color given the passed-in
   * ImageContext and requestedProperties, falling back to the
   * LabelPainter default.
   * <p>
   * @param context the ImageContext
   * @param requestedProperties the Dictionary of requested properties
   * @return the foreground Color
   */
  protected Color getPaintForeground(ImageContext context,
                                     Dictionary requestedProperties)
  {
    // A color resolved by the superclass always wins. The LabelPainter default is used only when
    // it returns null.
    Color ret= super.getPaintForeground(context, requestedProperties);
    if (ret != null)
      return ret;
    
    // Try the LabelRequest default.
    return LabelPainter.getDefaultForeground(context);
  }  
  

  /**
  * Retrieves the background paint color given the passed-in
  * ImageContext and requestedProperties, falling back to the
  * LabelPainter default.
  * <p>
  * @param context the ImageContext
  * @param requestedProperties the Dictionary of requested properties
  * @return the background Color
  */
  protected Color getPaintBackground(ImageContext context,
                                     Dictionary requestedProperties)
  {
    Color ret= super.getPaintBackground(context, requestedProperties);
    if (ret != null)
      return ret;

    // Try the LabelRequest default.
    return LabelPainter.getDefaultBackground(context);
  }  

  /**
   * Retrieves the paint font, falling back to the LabelPainter default.
   * <p>
   * @param requestedProperties the Dictionary of requested properties
   * @return the Font to paint with
   */
  protected Font getPaintFont(Dictionary requestedProperties)
  {
    Font ret= super.getPaintFont(requestedProperties);
    if (ret != null)
      return ret;

    // The default is a FontProxy, so it is converted to a Font here.
    return LabelPainter.getDefaultFont().getFont();
  }
}
