// Stand-in for oracle.jbo.ReadXMLException: a posted XML document that does not fit the view object.
package oracle.jbo;

public class ReadXMLException extends JboException {
    public ReadXMLException(String message) {
        super(message);
    }
}
