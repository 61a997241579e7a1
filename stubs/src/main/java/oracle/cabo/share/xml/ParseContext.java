// Stand-in for oracle.cabo.share.xml.ParseContext: the state shared by the parsers of one document.
package oracle.cabo.share.xml;

public interface ParseContext
{
}
