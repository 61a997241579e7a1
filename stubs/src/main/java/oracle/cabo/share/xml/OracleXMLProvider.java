// Stand-in for oracle.cabo.share.xml.OracleXMLProvider: the JDK's XML parser.
package oracle.cabo.share.xml;

public class OracleXMLProvider implements XMLProvider
{
}
