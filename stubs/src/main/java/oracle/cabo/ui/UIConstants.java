// Stand-in for oracle.cabo.ui.UIConstants: the namespace and attribute keys the code names.
package oracle.cabo.ui;

public interface UIConstants
{
  public static final String MARLIN_NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  public static final AttributeKey ACCESS_KEY_ATTR = AttributeKey.getAttributeKey("accessKey");
  public static final AttributeKey BLOCK_SIZE_ATTR = AttributeKey.getAttributeKey("blockSize");
  public static final AttributeKey DESTINATION_ATTR = AttributeKey.getAttributeKey("destination");
  public static final AttributeKey ID_ATTR = AttributeKey.getAttributeKey("id");
  public static final AttributeKey DETAIL_DISCLOSURE_ATTR = AttributeKey.getAttributeKey("detailDisclosure");
  public static final AttributeKey NAME_ATTR = AttributeKey.getAttributeKey("name");
  public static final AttributeKey ON_CLICK_ATTR = AttributeKey.getAttributeKey("onClick");
  public static final AttributeKey PROMPT_ATTR = AttributeKey.getAttributeKey("prompt");
  public static final AttributeKey QUICK_LINKS_SHOWN_ATTR = AttributeKey.getAttributeKey("quickLinksShown");
  public static final AttributeKey REQUIRED_ATTR = AttributeKey.getAttributeKey("required");
  public static final AttributeKey SELECTED_ATTR = AttributeKey.getAttributeKey("selected");
  public static final AttributeKey SELECTED_INDEX_ATTR = AttributeKey.getAttributeKey("selectedIndex");
  public static final AttributeKey SHORT_DESC_ATTR = AttributeKey.getAttributeKey("shortDesc");
  public static final AttributeKey TABLE_DATA_ATTR = AttributeKey.getAttributeKey("tableData");
  public static final AttributeKey TEXT_ATTR = AttributeKey.getAttributeKey("text");
  public static final AttributeKey TITLE_ATTR = AttributeKey.getAttributeKey("title");
  public static final AttributeKey TYPE_TEXT_ATTR = AttributeKey.getAttributeKey("typeText");
  public static final AttributeKey VALUE_ATTR = AttributeKey.getAttributeKey("value");
}
