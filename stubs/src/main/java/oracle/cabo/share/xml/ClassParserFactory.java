// Stand-in for oracle.cabo.share.xml.ClassParserFactory: makes a new parser of one NodeParser class per element.
package oracle.cabo.share.xml;

public class ClassParserFactory implements ParserFactory
{
  public ClassParserFactory(Class parserClass)
  {
    _parserClass = parserClass;
  }

  public NodeParser getParser(ParseContext context, String namespaceURI, String localName)
  {
    try
    {
      return (NodeParser)_parserClass.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot make a " + _parserClass.getName(), e);
    }
  }

  private final Class _parserClass;
}
