// Stand-in for oracle.cabo.ui.NodeUtils: sets a text whose '&' marks the access key.
package oracle.cabo.ui;

public class NodeUtils
{
  public static void setTextAndAccessKey(MutableUINode node, String text)
  {
    setTextAndAccessKey(node, text, UIConstants.TEXT_ATTR);
  }

  public static void setTextAndAccessKey(MutableUINode node, String text, AttributeKey textKey)
  {
    int i = (text == null) ? -1 : text.indexOf('&');
    if ((i >= 0) && (i + 1 < text.length()))
    {
      node.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, Character.valueOf(text.charAt(i + 1)));
      text = text.substring(0, i) + text.substring(i + 1);
    }
    node.setAttributeValue(textKey, text);
  }
}
