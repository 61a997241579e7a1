package oracle.cabo.image.test;

import java.awt.Color;
import java.util.Dictionary;
import java.util.Enumeration;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.cache.PropertiesFilter;
import oracle.cabo.style.util.FontProxy;

/**
 * A PropertiesFilter for LabelKeys
 */
public class LabelPropertiesFilter implements PropertiesFilter
{
  /**
   * Returns a view over the passed dictionary, not a copy. put and remove change the original.
   */
  public Dictionary filterProperties(ImageContext context,
                                     Dictionary properties)
  {
    return new Defaults(context, properties);
  }

  /**
   * Because it has to get special defaults for the Foreground, Background,
   * and Font properties, the LabelPropertiesFilter returns an implementation
   * of Dictionary that returns the correct values for its getters.
   * This Defaults class is created on the fly.
   */
  private static class Defaults extends Dictionary
  {
    public Defaults(ImageContext context, Dictionary properties)
    {
      _properties = properties;
      _context    = context;
    }


    /**
     * A stored non-null value is returned as is, except a null-named FontProxy under FONT_KEY.
     * That one is replaced by a "dialog" proxy with the same style and size. Missing foreground,
     * background and font fall back to the LabelPainter defaults; other missing keys give null.
     */
    public Object get(Object key)
    {
      // Get the value; if it's null and the key is one of these
      // we handle, return the default
      Object ret = _properties.get(key);

      if (ret != null)
      {
        // If this is the font, and the properties name is "null", replace
        // it with "dialog"
        if (key.equals(ImageConstants.FONT_KEY) && ret instanceof FontProxy)
        {
          FontProxy proxy = (FontProxy)ret;
          
          if (proxy.getName() == null)
          {
            // We won't allow this to happen; rather, we'll substitute in
            // the name of dialog
            if ((_font == null) || (_font.getStyle() != proxy.getStyle()) ||
                (_font.getSize() != proxy.getSize()))
            {
              _font = new FontProxy(_DEFAULT_FONT_NAME, proxy.getStyle(),
                                    proxy.getSize());
            }
            ret = _font;
          }
        }
        return ret;
      }

    
      if (key.equals(ImageConstants.FOREGROUND_KEY))
        return _getDefaultForeground(_properties);
      
      if (key.equals(ImageConstants.BACKGROUND_KEY))
        return _getDefaultBackground(_properties);
      
      if (key.equals(ImageConstants.FONT_KEY))
        return LabelPainter.getDefaultFont();

      return null;
    }
      
    /**
     * size, keys and elements cover only stored entries. Defaults appear through get but are not
     * counted or enumerated.
     */
    public int size() 
    { 
      return _properties.size(); 
    }
    
    public boolean isEmpty() 
    { 
      return _properties.isEmpty(); 
    }
    
    public Enumeration keys() 
    { 
      return _properties.keys(); 
    }
    
    public Enumeration elements() 
    { 
      return _properties.elements(); 
    }
    
    public Object put(Object key, Object value) 
    { 
      return _properties.put(key, value); 
    }
    
    public Object remove(Object key) 
    { 
      return _properties.remove(key); 
    }

    private Color _getDefaultForeground(Dictionary properties)
    {
      return LabelPainter.getDefaultForeground(_context);
    }

    private Color _getDefaultBackground(Dictionary properties)
    {
      return LabelPainter.getDefaultBackground(_context);
   }

    private ImageContext _context;
    private Dictionary _properties;
    private FontProxy _font;

    private static final String _DEFAULT_FONT_NAME = "dialog";
  }
  
}
