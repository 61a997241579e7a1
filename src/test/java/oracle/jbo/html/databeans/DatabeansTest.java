/*
 * Exercises NavigatorBar and FindForm against the HrModule EmpView data over a shared fake
 * ServletContext and a session kept for each test. bar and find build a fresh bean for each call,
 * bind a DataSource, initialize it with a fake request carrying the given parameters and render
 * into the shared html writer. A new DataSource over the same session returns the row set those
 * beans changed, which names and the tests read to check the current row, query results and where
 * clause.
 */
package oracle.jbo.html.databeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.html.DataSource;

import org.junit.Test;

import testutil.Fake;

/** The navigator bar and the find form over the webapp's database, as its pages use them. */
public class DatabeansTest {

    /**
     * Static, so every test of the class uses one context; the session field below belongs to each
     * test instance.
     */
    public static final ServletContext CONTEXT = Fake.context("src/main/webapp");

    final HttpSession session = Fake.session();
    /**
     * Shared by bar and find, each of which clears it first so its return holds only its own
     * render.
     */
    final StringWriter html = new StringWriter();

    String bar(String... params) throws Exception {
        html.getBuffer().setLength(0);
        NavigatorBar bar = new NavigatorBar();
        bar.setDataSource(new DataSource(CONTEXT, session, "HrModule", "EmpView"));
        bar.setTargetUrl("nav.jsp");
        // The request parameters, such as EmpView_NAVIGATE or QRYACTION, are acted on during
        // initialize and render; the row set they change lives in the session.
        bar.initialize(CONTEXT, session, Fake.request(session, "/nav.jsp", params), null,
                       new PrintWriter(html));
        bar.render();
        return html.toString();
    }

    String find(String... params) throws Exception {
        html.getBuffer().setLength(0);
        FindForm find = new FindForm();
        find.setDataSource(new DataSource(CONTEXT, session, "HrModule", "EmpView"));
        find.setTargetUrl("find.jsp");
        // Clearing conditions also clears the view's where clause, so Clear Query brings every row
        // back.
        find.setClearWhereClauseOnClearConditions(true);
        find.initialize(CONTEXT, session, Fake.request(session, "/find.jsp", params), null,
                        new PrintWriter(html));
        find.render();
        return html.toString();
    }

    String names() {
        RowSet rs = new DataSource(CONTEXT, session, "HrModule", "EmpView").getRowSet();
        StringBuilder s = new StringBuilder();
        // getAllRowsInRange covers only the current range; the names are space-joined and trimmed.
        for (Row r : rs.getAllRowsInRange())
            s.append(r.getAttribute("ENAME")).append(' ');
        return s.toString().trim();
    }

    @Test
    public void navigatorButtonsFollowTheCurrentRow() throws Exception {
        // On the first row, the previous and rollback buttons use their disabled images while next
        // and last are links.
        String first = bar();
        assertTrue(first.contains("<A HREF=\"nav.jsp?EmpView_NAVIGATE=NEXT\">"));
        assertTrue(first.contains("<A HREF=\"nav.jsp?EmpView_NAVIGATE=LAST\">"));
        assertTrue(first.contains("prevrecd.gif\" ALT=\"Go to Previous Record\""));
        assertTrue(first.contains("rollbackd.gif"));
        // NEXT moves the current row from the first row to ALLEN.
        bar("EmpView_NAVIGATE", "NEXT");
        RowSet rs = new DataSource(CONTEXT, session, "HrModule", "EmpView").getRowSet();
        assertEquals("ALLEN", rs.getCurrentRow().getAttribute("ENAME"));
        // LAST makes TURNER current; next and last then use disabled images and only PREV is
        // linked.
        String last = bar("EmpView_NAVIGATE", "LAST");
        assertEquals("TURNER", rs.getCurrentRow().getAttribute("ENAME"));
        assertTrue(last.contains("nextrecd.gif") && last.contains("lastrecd.gif"));
        assertTrue(last.contains("EmpView_NAVIGATE=PREV\""));
    }

    @Test
    public void aFindThatMatchesNothingLeavesNoPageToGoTo() throws Exception {
        // A query matching nothing leaves an empty row set; with a range size of 3 set afterwards,
        // both page buttons use their disabled images.
        find("QRYACTION", "Execute Query", "_NEWQUERYFIELD", "ENAME", "_NEWQUERYCONDITION", "Starts With",
             "_NEWFIELDVALUE", "Zq");
        new DataSource(CONTEXT, session, "HrModule", "EmpView").getRowSet().setRangeSize(3);
        String empty = bar();
        assertTrue(empty, empty.contains("prevpaged.gif") && empty.contains("nextpaged.gif"));
    }

    @Test
    public void aRunOfSeparatorsIsDrawnOnce() throws Exception {
        NavigatorBar bar = new NavigatorBar();
        // Detail mode with no target URL: no rollback button, and the run of separators is
        // expected to collapse to two.
        bar.setDetailMode(true);
        bar.setDataSource(new DataSource(CONTEXT, session, "HrModule", "EmpView"));
        bar.initialize(CONTEXT, session, Fake.request(session, "/nav.jsp"), null, new PrintWriter(html));
        bar.render();
        String s = html.toString();
        assertFalse(s.contains("rollback"));
        assertEquals(2, s.split("separator.gif").length - 1);
    }

    @Test
    public void findFormConditionsNarrowAndWiden() throws Exception {
        // The second condition is negated; the form then offers a link to delete condition 1.
        find("QRYACTION", "Add Condition", "_NEWQUERYFIELD", "ENAME", "_NEWQUERYCONDITION", "Starts With",
             "_NEWFIELDVALUE", "S", "_NEGATED", "");
        String form = find("QRYACTION", "Add Condition", "_NEWQUERYFIELD", "SAL",
                           "_NEWQUERYCONDITION", "Greater Than", "_NEWFIELDVALUE", "1000", "_NEGATED", "Not");
        assertTrue(form.contains("find.jsp?QRYACTION=DELCOND&CONDNO=1"));
        find("QRYACTION", "Execute Query", "_NEWQUERYFIELD", "ENAME", "_NEWQUERYCONDITION", "Equals",
             "_NEWFIELDVALUE", "");
        // With the S prefix and the negated SAL greater than 1000, only SMITH is expected.
        assertEquals("SMITH", names());
        find("QRYACTION", "Add Condition", "_NEWQUERYFIELD", "ENAME", "_NEWQUERYCONDITION", "Starts With",
             "_NEWFIELDVALUE", "S");
        find("QRYACTION", "Add Condition", "_NEWQUERYFIELD", "SAL", "_NEWQUERYCONDITION", "Greater Than",
             "_NEWFIELDVALUE", "1000");
        find("QRYACTION", "DELCOND", "CONDNO", "1");
        find("QRYACTION", "Execute Query", "_NEWQUERYFIELD", "ENAME", "_NEWQUERYCONDITION", "Equals",
             "_NEWFIELDVALUE", "");
        // After new conditions and a deletion, SMITH and SCOTT are expected.
        assertEquals("SMITH SCOTT", names());
        find("QRYACTION", "Clear Query");
        // Clear Query removes the conditions, and eight names come back in the range.
        assertEquals(8, names().split(" ").length);
    }

    @Test
    public void aNonNumberForANumberIsRefusedBeforeAnySql() throws Exception {
        // Leaves SCOTT as the only row, so the check below can tell whether the failing query
        // changed the row set.
        find("QRYACTION", "Execute Query", "_NEWQUERYFIELD", "ENAME", "_NEWQUERYCONDITION", "Ends With",
             "_NEWFIELDVALUE", "T");
        try {
            // A non-number for the numeric SAL throws a RuntimeException, and the row set still
            // holds SCOTT.
            find("QRYACTION", "Execute Query", "_NEWQUERYFIELD", "SAL", "_NEWQUERYCONDITION", "Less Than",
                 "_NEWFIELDVALUE", "abc");
            fail();
        } catch (RuntimeException e) {
            assertEquals("SCOTT", names());
        }
    }

    @Test
    public void aFieldThatIsNoAttributeIsRefusedBeforeAnySql() throws Exception {
        try {
            // COMM is not an attribute of the view, so the query throws; String.valueOf lets a
            // null where clause compare as the text null.
            find("QRYACTION", "Execute Query", "_NEWQUERYFIELD", "COMM", "_NEWQUERYCONDITION", "Equals",
                 "_NEWFIELDVALUE", "0");
            fail();
        } catch (RuntimeException e) {
            RowSet rs = new DataSource(CONTEXT, session, "HrModule", "EmpView").getRowSet();
            assertFalse(String.valueOf(rs.getViewObject().getWhereClause()).contains("COMM"));
        }
    }

    @Test
    public void conditionsAreShownAsTyped() throws Exception {
        // The value is escaped when shown in the conditions table: & becomes &amp;, < and > become
        // &lt; and &gt;.
        String form = find("QRYACTION", "Add Condition", "_NEWQUERYFIELD", "ENAME", "_NEWQUERYCONDITION",
                           "Contains", "_NEWFIELDVALUE", "R&D <EU>", "_NEGATED", "");
        assertTrue(form, form.contains("<TD>R&amp;D &lt;EU&gt;</TD>"));
    }

    @Test
    public void simpleModeSearchesSeveralAttributes() throws Exception {
        FindForm find = new FindForm();
        // Simple mode takes a comma-separated attribute list; MultipleContains matches man in
        // either ENAME or JOB.
        find.setUseSimpleMode("ENAME,JOB");
        find.setDataSource(new DataSource(CONTEXT, session, "HrModule", "EmpView"));
        find.initialize(CONTEXT, session, Fake.request(session, "/find.jsp", "QRYACTION", "Execute Query",
            "_NEWQUERYFIELD", "ENAME,JOB", "_NEWQUERYCONDITION", "MultipleContains", "_NEWFIELDVALUE", "man"),
            null, new PrintWriter(html));
        find.render();
        assertEquals("ALLEN JONES BLAKE CLARK TURNER", names());
    }

    @Test
    public void imageColumnLinksItsImage() {
        StringWriter s = new StringWriter();
        // The link joins the URL and parameters with ?, carries the target, and wraps an image
        // with border 0.
        ImageUrlInfo info = new ImageUrlInfo("LOGO", "dept.jsp", "_top", "id=10");
        info.getColumnElement("images/dept.svg").render(new PrintWriter(s, true));
        assertEquals("<A HREF=\"dept.jsp?id=10\" TARGET=\"_top\"><IMG SRC=\"images/dept.svg\" BORDER=\"0\"></A>",
                     s.toString());
    }
}
