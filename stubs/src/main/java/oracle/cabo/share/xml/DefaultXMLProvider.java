// Stand-in for oracle.cabo.share.xml.DefaultXMLProvider: the JDK's XML parser.
package oracle.cabo.share.xml;

public class DefaultXMLProvider implements XMLProvider
{
}
