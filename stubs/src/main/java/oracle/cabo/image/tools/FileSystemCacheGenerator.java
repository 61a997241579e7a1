// Stand-in for oracle.cabo.image.tools.FileSystemCacheGenerator: writes the requested images as PNG files and an index into a directory.
package oracle.cabo.image.tools;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageRenderer;
import oracle.cabo.image.ImageType;
import oracle.cabo.image.ImageTypeManager;
import oracle.cabo.image.cache.CacheKeyFactory;
import oracle.cabo.image.cache.NameProvider;
import oracle.cabo.image.cache.PropertiesFilter;
import oracle.cabo.image.xml.ImageProviderRequestUtils;
import oracle.cabo.image.xml.encode.AbstractXMLEncoder;
import oracle.cabo.share.error.ErrorLog;

public class FileSystemCacheGenerator extends AbstractImageGenerator
{
  /**
   * args: the request file and the cache directory. Each request of a registered image type is
   * filtered, rendered by the type's renderer and written as &lt;name&gt;.png, the name from the
   * type's name provider; requests with equal cache keys make one image, and a name already
   * taken by another key gets a number. cache.xml in the directory lists each image with its
   * request as the type's XML encoder writes it.
   */
  public void generate(String[] args)
  {
    if (args == null || args.length != 2)
    {
      System.err.println("Usage: java " + getClass().getName() +
                         " <image request file> <cache directory>");
      return;
    }
    File directory = new File(args[1]);
    List<ImageProviderRequest> requests;
    try
    {
      requests = ImageProviderRequestUtils.parseImageProviderRequests(new File(args[0]));
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("Cannot read " + args[0] + ": " + e.getMessage(), e);
    }
    if (!directory.isDirectory() && !directory.mkdirs())
      throw new IllegalArgumentException("Cannot make " + directory);

    ImageContext context = new ImageContext()
    {
      public ErrorLog getErrorLog()
      {
        return new ErrorLog()
        {
          public void logMessage(String message)
          {
            System.err.println(message);
          }
        };
      }
    };
    Map<Object, String> names = new HashMap<Object, String>();
    File index = new File(directory, "cache.xml");
    try (PrintWriter out = new PrintWriter(new OutputStreamWriter(
           Files.newOutputStream(index.toPath()), StandardCharsets.UTF_8)))
    {
      out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      out.println("<imageCache>");
      for (ImageProviderRequest request : requests)
      {
        ImageType type = ImageTypeManager.getDefaultImageTypeManager()
                           .getImageType(request.getNamespaceURI(), request.getName());
        if (type == null)
        {
          System.err.println("No image type {" + request.getNamespaceURI() + "}" +
                             request.getName());
          continue;
        }
        Dictionary original = request.getProperties();
        PropertiesFilter filter =
          (PropertiesFilter)type.getProperty(PropertiesFilter.PROPERTIES_FILTER_PROPERTY);
        Dictionary requested =
          (filter == null) ? original : filter.filterProperties(context, original);
        CacheKeyFactory keys =
          (CacheKeyFactory)type.getProperty(CacheKeyFactory.CACHE_KEY_FACTORY_PROPERTY);
        Object key = (keys == null) ? requested : keys.getCacheKey(context, requested);
        if (names.containsKey(key))
          continue;

        BufferedImage image = ((ImageRenderer)type.getProperty(ImageType.IMAGE_RENDERER_PROPERTY))
                                .renderImage(context, requested);
        if (image == null)
        {
          System.err.println("Cannot render " + original);
          continue;
        }
        NameProvider namer = (NameProvider)type.getProperty(NameProvider.NAME_PROVIDER_PROPERTY);
        String base = (namer == null) ? request.getName() : namer.getName(context, original);
        String name = base;
        for (int i = 1; names.containsValue(name); i++)
          name = base + i;
        names.put(key, name);
        File file = new File(directory, name + ".png");
        ImageIO.write(image, "png", file);
        System.out.println("Wrote " + file);

        out.print("  <image src=\"" + _escape(file.getName()) + "\" width=\"" + image.getWidth() +
                  "\" height=\"" + image.getHeight() + "\">");
        AbstractXMLEncoder encoder =
          (AbstractXMLEncoder)type.getProperty(ImageType.XML_ENCODER_PROPERTY);
        if (encoder != null)
          encoder.encodeXML(context, original, requested, out);
        out.println("</image>");
      }
      out.println("</imageCache>");
    }
    catch (IOException e)
    {
      throw new IllegalStateException("Cannot write into " + directory + ": " + e.getMessage(), e);
    }
  }

  private static String _escape(String value)
  {
    return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
