/*
 * Renders the node trees that the JSP pages build, using MessageTestUtils and EmployeeData,
 * outside any JSP. Each render goes through a ServletRenderingContext whose HTMLOutputMethod
 * writes into a StringWriter, with a fake request for the root path and no session. Tests then
 * check the HTML text, and the employee test also queries EmployeeData's index objects directly.
 */
package oracle.cabo.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.HTMLOutputMethod;
import org.junit.Test;

import testutil.Fake;

/** The node trees of the JSP pages, rendered as the pages render them. */
public class JspPagesTest
{
  private static ServletRenderingContext _context(StringWriter out)
  {
    // A fake request for / with no session backs the context; the second constructor argument is
    // passed as null.
    return new ServletRenderingContext(new HTMLOutputMethod(new PrintWriter(out)), null,
                                       Fake.request(null, "/"));
  }

  private static String _messagePage(boolean errors) throws Exception
  {
    StringWriter out = new StringWriter();
    ServletRenderingContext context = _context(out);
    // The errors flag decides whether the error and info messages are added to the context before
    // the page renders.
    MessageTestUtils.addToRenderingContext(context, errors);
    MessageTestUtils.getPage().render(context);
    return out.toString();
  }

  @Test
  public void messagesGoToTheBoxAndBesideTheirFields() throws Exception
  {
    String html = _messagePage(true);
    // Each message appears twice: listed in the message box and again beside the field it belongs
    // to.
    assertTrue(html, html.contains("<div class=\"messageBox\"><p class=\"error\">"
      + "<a href=\"http://intranet.example\">Hopelessly snafu'd</a></p><p class=\"info\">"
      + "<a>This one's OK, I guess.</a></p></div>"));
    assertTrue(html, html.contains("value=\"wrong data\"><span class=\"error\">Hopelessly"));
    assertTrue(html, html.contains("value=\"OK data\"><span class=\"info\">This one's OK"));
    html = _messagePage(false);
    assertFalse(html, html.contains("snafu") || html.contains("<span class=\"error")
                      || html.contains("<span class=\"info"));
  }

  @Test
  public void employeeTableHasEveryRowAndItsColumns() throws Exception
  {
    // The unknown third key leaves its slot null, as the assertNull below expects.
    String[] keys = {EmployeeData.F_NAME, EmployeeData.MANAGER_ID, "noSuchColumn"};
    UINode[] columns = new UINode[3];
    EmployeeData.getColumns(keys, columns);
    assertNull(columns[2]);
    // The table gets the employee data and only the two columns found, so no third column is
    // rendered.
    TableBean table = new TableBean("employees", null);
    table.setTableData(EmployeeData.getEmployeeData());
    table.addIndexedChild(columns[0]);
    table.addIndexedChild(columns[1]);
    StringWriter out = new StringWriter();
    table.render(_context(out));
    String html = out.toString();
    // The rendered table is expected to hold 16 row tags.
    assertEquals(16, html.split("<tr>", -1).length - 1);
    assertTrue(html, html.contains("<th><span>First Name</span></th><th><span>Manager ID</span>"));
    assertTrue(html, html.contains("<td><span>Oscar</span></td><td><span>cchen.us</span></td>"));

    // The index object is keyed by mail ID: a known key returns that employee's row object, an
    // unknown key returns null, and an unknown column gives no index at all.
    DataObject byMail = EmployeeData.getIndexDataObject(EmployeeData.MAIL_ID);
    DataObject carol = (DataObject) byMail.selectValue(null, "cchen.us");
    assertEquals("Chen", carol.selectValue(null, EmployeeData.L_NAME));
    assertNull(byMail.selectValue(null, "nobody.us"));
    assertNull(EmployeeData.getIndexDataObject("noSuchColumn"));
  }
}
