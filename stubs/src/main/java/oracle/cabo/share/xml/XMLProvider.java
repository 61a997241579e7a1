// Stand-in for oracle.cabo.share.xml.XMLProvider: the XML parser service.
package oracle.cabo.share.xml;

public interface XMLProvider
{
}
