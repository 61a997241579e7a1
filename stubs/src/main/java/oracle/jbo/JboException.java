// Stand-in for oracle.jbo.JboException: an unchecked failure of the business components.
package oracle.jbo;

public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
