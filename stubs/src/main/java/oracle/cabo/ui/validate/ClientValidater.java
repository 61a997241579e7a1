// Stand-in for oracle.cabo.ui.validate.ClientValidater: a check of a field's value in the browser.
package oracle.cabo.ui.validate;

public interface ClientValidater
{
}
