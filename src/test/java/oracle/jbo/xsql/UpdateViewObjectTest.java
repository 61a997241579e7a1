/*
 * Posts XML bodies to the webapp's .xsql pages through the XSQL servlet and checks the results in
 * the in-memory H2 database those pages write to. It also queries the pool report servlet. start
 * sets up the pool manager and both servlets once for the class. run turns a fake GET request into
 * a POST that carries the body. restore undoes each test's inserts and updates, so the tests stay
 * independent of their order.
 */
package oracle.jbo.xsql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.servlet.ReadListener;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import oracle.jbo.common.ampool.PoolMgr;
import oracle.jbo.server.emd.EMDServlet;
import oracle.xml.xsql.XSQLServlet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import testutil.Fake;

/** The .xsql pages of the webapp posted to through the XSQL servlet, and the pool report. */
public class UpdateViewObjectTest {

    static final ServletContext CONTEXT = Fake.context("src/main/webapp");
    /**
     * The servlets are shared by all tests and initialized once in start. The session, by
     * contrast, is new for each test instance.
     */
    static final HttpServlet XSQL = new XSQLServlet();
    static final HttpServlet EMD = new EMDServlet();
    final HttpSession session = Fake.session();

    @BeforeClass
    public static void start() throws Exception {
        // The pool manager is a context listener, called by hand here as a container would call it
        // at startup.
        new PoolMgr().contextInitialized(new ServletContextEvent(CONTEXT));
        ServletConfig config = Fake.config(CONTEXT);
        XSQL.init(config);
        EMD.init(config);
    }

    String run(HttpServlet servlet, String path, String body, String... params) throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(body.getBytes("UTF-8"));
        Fake.Response resp = new Fake.Response();
        // Only the method and the input stream are overridden. Path, parameters and session all
        // come from the wrapped fake request.
        servlet.service(new HttpServletRequestWrapper(Fake.request(session, path, params)) {
            public String getMethod() {
                return "POST";
            }
            public ServletInputStream getInputStream() {
                return new ServletInputStream() {
                    // Returns -1 once the body is used up, as ByteArrayInputStream does, and
                    // isFinished turns true at that same point.
                    public int read() { return in.read(); }
                    public boolean isFinished() { return in.available() == 0; }
                    public boolean isReady() { return true; }
                    public void setReadListener(ReadListener l) { }
                };
            }
        }, resp.response);
        return resp.text();
    }

    static String query(String sql) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after a connection closes. Without
        // it, the rows written by the pages would vanish before they could be queried.
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:jbo;DB_CLOSE_DELAY=-1");
             ResultSet rs = c.createStatement().executeQuery(sql)) {
            // Gives the first column of the first row, or null when nothing matches.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @After
    public void restore() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:jbo;DB_CLOSE_DELAY=-1")) {
            // Removes the rows the tests insert (all keyed above 9000) and puts back the salary
            // the first test changes.
            c.createStatement().execute("DELETE FROM EMP WHERE EMPNO > 9000");
            c.createStatement().execute("UPDATE EMP SET SAL = 800 WHERE EMPNO = 7369");
        }
    }

    @Test
    public void postedRowsInsertNewKeysAndUpdateOthers() throws Exception {
        // Key 9001 is new, so that row is inserted. Key 7369 exists, so only the given SAL is
        // updated.
        assertTrue(run(XSQL, "/xsql/emp.xsql", "<EmpView><EmpViewRow><EMPNO>9001</EMPNO><ENAME>NEW</ENAME>"
            + "<HIREDATE>2024-01-02</HIREDATE></EmpViewRow><EmpViewRow><EMPNO>7369</EMPNO><SAL>999</SAL>"
            + "</EmpViewRow></EmpView>").contains("<status>success</status>"));
        assertEquals("NEW", query("SELECT ENAME FROM EMP WHERE EMPNO = 9001"));
        // The salary reads back with two decimals, and the unposted ENAME of 7369 is kept.
        assertEquals("999.00", query("SELECT SAL FROM EMP WHERE EMPNO = 7369"));
        assertEquals("SMITH", query("SELECT ENAME FROM EMP WHERE EMPNO = 7369"));
        // through a configuration, the document made by the page's stylesheet
        assertTrue(run(XSQL, "/xsql/emp-config.xsql", "<employees><employee empno='9002' ename='LEE'/>"
            + "</employees>").contains("<status>success</status>"));
        assertEquals("LEE", query("SELECT ENAME FROM EMP WHERE EMPNO = 9002"));
    }

    @Test
    public void errorsAreAnsweredInThePage() throws Exception {
        String row = "<EmpView><EmpViewRow><EMPNO>9003</EMPNO><ENAME>X</ENAME></EmpViewRow>";
        // A blank body is answered in the page as having no document, not as a servlet error.
        assertTrue(run(XSQL, "/xsql/emp.xsql", " ").contains("<result>No document to process</result>"));
        // The "view" and "conn" request parameters override the page's view object and connection.
        // Unknown names are reported with numbered messages.
        assertTrue(run(XSQL, "/xsql/emp.xsql", row + "</EmpView>", "view", "NoView")
            .contains("<message>02376: View object NoView not found</message>"));
        assertTrue(run(XSQL, "/xsql/emp.xsql", row + "</EmpView>", "conn", "none")
            .contains("<message>02375: Connection none not found</message>"));
        // The second row names an attribute the view does not have. The first row, 9003, is not
        // stored either, so the post is rejected as a whole.
        String bad = run(XSQL, "/xsql/emp.xsql", row + "<EmpViewRow><EMPNO>9004</EMPNO><SIZE>9</SIZE>"
                         + "</EmpViewRow></EmpView>");
        assertTrue(bad.contains("<exception><class>oracle.jbo.ReadXMLException</class>"
                                + "<message>No attribute SIZE in EmpView</message></exception>"));
        assertEquals(null, query("SELECT ENAME FROM EMP WHERE EMPNO = 9003"));
    }

    @Test
    public void poolReportShowsThePoolOfThePage() throws Exception {
        // Posting an empty document makes the page acquire its pool, so the reports below have a
        // pool to show.
        run(XSQL, "/xsql/emp.xsql", "<EmpView/>");
        // The report's first line names the pool "hrHrModule" after a numeric count.
        assertTrue(run(EMD, "/EMDServlet", "", "type", "PoolInfo").matches("(?s)poolLine:\\d+,Pool Name,hrHrModule\r?\n.*"));
        assertTrue(run(EMD, "/EMDServlet", "", "type", "VoContents").contains("|HrModule|0|EmpView|SELECT "));
        String java = run(EMD, "/EMDServlet", "", "type", "JavaRTInfo");
        assertTrue(java.contains(",java.version," + System.getProperty("java.version")));
        // Java runtime details are listed, but the class path is not among them.
        assertFalse(java.contains("java.class.path"));
        // An unknown report type gives an empty body.
        assertEquals("", run(EMD, "/EMDServlet", "", "type", "Nope"));
    }
}
