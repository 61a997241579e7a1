// Stand-in for oracle.cabo.image.ImageProviderRequest: a request for one image of a type, with its properties.
package oracle.cabo.image;

import java.util.Dictionary;

public class ImageProviderRequest
{
  public ImageProviderRequest(String namespaceURI, String name, Dictionary properties)
  {
    _namespaceURI = namespaceURI;
    _name = name;
    _properties = properties;
  }

  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  /** The name of the image type. */
  public String getName()
  {
    return _name;
  }

  public Dictionary getProperties()
  {
    return _properties;
  }

  private final String _namespaceURI;
  private final String _name;
  private final Dictionary _properties;
}
