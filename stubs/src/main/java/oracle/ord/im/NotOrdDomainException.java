// Stand-in for oracle.ord.im.NotOrdDomainException: a value that is no media domain where one is needed.
package oracle.ord.im;

import oracle.jbo.JboException;

public class NotOrdDomainException extends JboException {
    public NotOrdDomainException(String message) {
        super(message);
    }
}
