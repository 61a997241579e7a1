package oracle.cabo.servlet.demo.shopcart;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.bean.BeanDOAdapter;

/**
 * Adapter for the global data.
 */
public class GlobalDataDataObject
  implements BeanDOAdapter
  {
  /**
   * Default constructor. This is necessary for registering the
   * adapter.
   */
  public GlobalDataDataObject()
    {
    }

  /**
   * Constructor with adaptee.
   * @param instance the GlobalData object to expose through this adapter.
   */
  public GlobalDataDataObject(GlobalData instance)
    {
    this();
    _instance = instance;
    }

  /**
   * Register the adapter class.
   */
  public static void registerAdapter()
    {
    BeanAdapterUtils.registerAdapterClass
      (GlobalData.class,
       GlobalDataDataObject.class);
    }

  /**
   * Set the adaptee instance. This exists as part of the BeanDOAdapter
   * interface.
   * @param instance the adaptee.
   */
  public void setInstance(Object instance)
    {
    _instance = (GlobalData)instance;
    }

  /**
   * Get an attribute of the GlobalData object.
   * @param context the rendering context
   * @param select the key to the information we desire.
   */
  public Object selectValue(RenderingContext context, Object select)
    {
    GlobalData instance = _instance;
    // Without an adaptee, every key yields null.
    if (instance == null)
      return null;
    try
      {
      // The key's hashCode modulo 6 picks the value, so any two strings with the same remainder
      // return the same value. A key that is not a String throws ClassCastException, which is
      // caught and logged below.
      int hash = ((String) select).hashCode() % 6;
      if (hash < 0)
        // hashCode may be negative
        hash = -hash;
      // Java's remainder takes the sign of the dividend, so the range is -5 to 5 before negation
      // and 0 to 5 after it. A remainder of 5 reaches the default case.
      switch (hash)
        {
        // no break statements since the return will exit.
        case 0:
        return instance.getDate();
        case 1:
        return instance.getCurrentDate();
        case 2:
        return IntegerUtils.getInteger(instance.getHits());
        case 3:
        return IntegerUtils.getInteger(instance.getSessions());
        case 4:
        return instance;
        default:
        // An unmatched key is logged and null is returned.
        context.getErrorLog().logMessage
          ("Unknown key:" + select);
        break;
        }
      }
    catch (Exception e)
      {
      context.getErrorLog().logError(e);
      }
    return null;
    }

  private GlobalData _instance;
  }
