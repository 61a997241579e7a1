/*
 * Registers a custom label image type and its request parsers with shared registries, then
 * pre-generates a file-system image cache from the command-line arguments. The label type is keyed
 * by the custom namespace and the label name. It carries the renderer, cache key factory, name
 * provider, properties filter and XML encoder that handle such requests. Parsers for the request
 * itself and for fonts, colors and text are bound to the same namespace. All registration finishes
 * before generation starts, and the process exits with status 0 once generation returns.
 */
package oracle.cabo.image.test;

import java.awt.Color;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageType;
import oracle.cabo.image.ImageTypeManager;
import oracle.cabo.image.cache.CacheKeyFactory;
import oracle.cabo.image.cache.NameProvider;
import oracle.cabo.image.cache.PropertiesFilter;
import oracle.cabo.image.tools.AbstractImageGenerator;
import oracle.cabo.image.tools.FileSystemCacheGenerator;
import oracle.cabo.image.xml.ImageProviderRequestUtils;
import oracle.cabo.image.xml.parse.ColorParserFactory;
import oracle.cabo.image.xml.parse.FontParserFactory;
import oracle.cabo.image.xml.parse.TextParserFactory;
import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.style.util.FontProxy;

/**
 * This generator is used to pre-cache custom label images, and can be launched
 * from the command line.
 */

public class CustomCacheGenerator extends FileSystemCacheGenerator
{
  
  public static final String CUSTOM_NAMESPACE = "http://images.example/image/custom";

  public static final String LABEL_NAME = "label";

  public static void main(String[] args)
  {
    // Register our custom request type
    ArrayMap labelTypeProperties = new ArrayMap();
    labelTypeProperties.put(ImageType.IMAGE_RENDERER_PROPERTY, new LabelImageRenderer());
    labelTypeProperties.put(ImageType.LOCALIZED_PROPERTY, Boolean.TRUE);
    labelTypeProperties.put(CacheKeyFactory.CACHE_KEY_FACTORY_PROPERTY, new LabelKeyFactory());
    labelTypeProperties.put(NameProvider.NAME_PROVIDER_PROPERTY, new LabelNameProvider());
    labelTypeProperties.put(PropertiesFilter.PROPERTIES_FILTER_PROPERTY, new LabelPropertiesFilter());
    labelTypeProperties.put(ImageType.XML_ENCODER_PROPERTY, new LabelEncoder());

    ImageTypeManager mgr = ImageTypeManager.getDefaultImageTypeManager();
    // Registers on the default manager, which is the shared instance that
    // getDefaultImageTypeManager hands out.
    mgr.registerImageType(CUSTOM_NAMESPACE, LABEL_NAME, labelTypeProperties);
    
    // Register a custom request parser:
    ClassParserFactory labelRequestParser = new ClassParserFactory(LabelParser.class);
    // Label elements in the custom namespace are parsed by LabelParser instances made through
    // ClassParserFactory.
    ImageProviderRequestUtils.registerParserFactory(ImageProviderRequest.class, 
      CUSTOM_NAMESPACE, labelRequestParser);

    // Register classes with support for image requests:
    ImageProviderRequestUtils.registerParserFactory(FontProxy.class, 
      CUSTOM_NAMESPACE, FontParserFactory.sharedInstance());
    ImageProviderRequestUtils.registerParserFactory(Color.class, 
      CUSTOM_NAMESPACE, ColorParserFactory.sharedInstance());
    ImageProviderRequestUtils.registerParserFactory(String.class, 
      CUSTOM_NAMESPACE, TextParserFactory.sharedInstance());

    //
    // Generate image cache for this image type
    //

    AbstractImageGenerator g = new CustomCacheGenerator();
    // An exception thrown here propagates out of main, so the exit call below runs only after
    // generation completes without one.
    g.generate(args);

    //
    // Indicate all is well!
    //

    System.exit(0);
  }
}
