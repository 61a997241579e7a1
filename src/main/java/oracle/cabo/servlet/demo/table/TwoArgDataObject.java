package oracle.cabo.servlet.demo.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * This is an ACE method for DataObject that require two arguments.  This
 * is common if one element needs to have its assignment controlled by additional properties.
 * We (the ACE methods) do not naiively assume that they always come in a pair as the declaration
 * registers as one thing. 
 * 
 */
public abstract class TwoArgDataObject implements DataObject
{
  /**
   * This is the sub-class method to be implemented. 
   * @param rc
   * @param firstKey
   * @param secondKey
   * @return
   */
  protected abstract Object selectValue(
    RenderingContext rc, 
    Object           firstKey, 
    Object           secondKey);
  
  ///////////////////////////////////////////////////////////////////
  ///
  /// Implemenation of the interface piece we need.
  ///
  /**
   * This method requires two calls to proccess.  The first call stores
   * its key as a local property of the rendering context and returns this
   * object.  The second call retrieves the stored key, clears it, and
   * passes both keys to the two-argument selectValue.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    
    // Check to see if there is any object waiting.
    Object key1 = context.getLocalProperty(0, _propKey, null);
    
    // If not initialize parameters.
    if (key1 == null)
    {
      // The first call stores its key and returns this object, so the template can select from it
      // again with the second key. A null first key leaves nothing waiting, and the next call
      // starts over.
      context.setLocalProperty(_propKey, key);
      // Indicates that method is not complete.
      return this;
    }
      
    // Clear the state variables.
    context.setLocalProperty(_propKey, null);
    
    // Execute the logic of the class.
    return selectValue(context, key1, key);
  }
  /**
   * Each instance has its own key object, so two instances can each wait on a first key without
   * mixing them up.
   */
  private final Object _propKey = new Object();

  
 
}
