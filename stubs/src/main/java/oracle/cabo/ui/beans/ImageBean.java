// Stand-in for oracle.cabo.ui.beans.ImageBean: an image, a link when it has a destination, node "image".
package oracle.cabo.ui.beans;

public class ImageBean extends MarlinBean
{
  public ImageBean(String source)
  {
    super("image");
    setAttributeValue(attr("source"), source);
  }

  public ImageBean(String source, String shortDesc)
  {
    super("image");
    setAttributeValue(attr("source"), source);
    setAttributeValue(attr("shortDesc"), shortDesc);
  }

  public ImageBean(String source, String shortDesc, String destination)
  {
    super("image");
    setAttributeValue(attr("source"), source);
    setAttributeValue(attr("shortDesc"), shortDesc);
    setAttributeValue(attr("destination"), destination);
  }

  public void setOnClick(String onClick)
  {
    setAttributeValue(attr("onClick"), onClick);
  }

  public void setHAlign(String hAlign)
  {
    setAttributeValue(attr("hAlign"), hAlign);
  }
}
