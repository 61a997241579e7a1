package oracle.cabo.samples.email.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A user's options: whether a message opens in a preview on the message list, and how many
 * messages a page of the list shows.
 */
public class PreferencesData implements DataObject
{
  public boolean isPreviewMessageMode()
  {
    return _previewMessageMode;
  }

  public void setPreviewMessageMode(boolean previewMessageMode)
  {
    _previewMessageMode = previewMessageMode;
  }

  public int getBlockSize()
  {
    return _blockSize;
  }

  public void setBlockSize(int blockSize)
  {
    _blockSize = blockSize;
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    if ("previewMessageMode".equals(key))
      return Boolean.valueOf(_previewMessageMode);
    // Always the opposite of previewMessageMode.
    if ("pageMessageMode".equals(key))
      return Boolean.valueOf(!_previewMessageMode);
    // Returned as a String, unlike getBlockSize.
    if ("blockSize".equals(key))
      return String.valueOf(_blockSize);
    return null;
  }

  private boolean _previewMessageMode;
  /**
   * Ten messages per page until set. No range is checked, and PagedFolder pages by this value.
   */
  private int _blockSize = 10;
}
