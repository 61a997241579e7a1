/*
 * Drives the table and list-of-values demo pages under /marlin through one UIXServlet and one fake
 * HttpSession, so state a page keeps in the session carries from one request to the next within a
 * test. Each test posts event, source and value parameters the way the rendered pages post them,
 * then checks the returned HTML by substring presence, order or occurrence count. The servlet
 * comes from DemoPagesTest's factory over src/main/webapp; the last test builds a second servlet
 * over a temporary folder that holds an edited copy of a page.
 */
package oracle.cabo.servlet.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.UIXServlet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Fake;

/** The table and vacation list of values demos served through the .uix host as web.xml maps them. */
public class TableDemoPagesTest
{
  /**
   * JUnit creates a fresh folder before each test and deletes it afterwards; only the
   * renamed-table test writes to it.
   */
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * JUnit builds a new instance for each test method, so every test starts with its own servlet
   * and an empty session.
   */
  private final UIXServlet _servlet;
  private final HttpSession _session = Fake.session();

  public TableDemoPagesTest() throws Exception
  {
    // Reuses DemoPagesTest's servlet setup; if that setup throws, the test errors before any
    // request is made.
    _servlet = new DemoPagesTest()._servlet(new File("src/main/webapp"));
  }

  private String _get(String page, String... params) throws Exception
  {
    // Page paths are given relative to /marlin/; params alternate name and value, as the calls
    // below pass them.
    return DemoPagesTest._get(_servlet, _session, "/marlin/" + page, params).text();
  }

  private static int _count(String html, String text)
  {
    // The split limit of -1 keeps trailing empty pieces, so a match at the very end still counts:
    // "a colspan b colspan" splits into three pieces, giving 2. The text is used as a regular
    // expression.
    return html.split(text, -1).length - 1;
  }

  @Test
  public void detailsPagesAndShowsOneOrAllRows() throws Exception
  {
    String first = _get("table/details.uix");
    assertTrue(first, first.contains("Billy") && first.contains("Willy") && !first.contains("Kelly"));
    // The show event names the table as source and a row index as value, so only that row's detail
    // is disclosed.
    String shown = _get("table/details.uix", "event", "show", "source", "detailsTable", "value", "1");
    assertTrue(shown, shown.contains("UCSF") && !shown.contains("MGH") && !shown.contains("SFG"));
    // The goto event moves to another range of rows, so names from the first range drop out.
    String next = _get("table/details.uix", "event", "goto", "value", "4");
    assertTrue(next, next.contains("Kelly") && next.contains("Belly") && !next.contains("Willy"));
    String all = _get("table/details.uix", "event", "show", "source", "detailsTable", "value", "all");
    // With value all, the page is expected to hold exactly three colspan attributes.
    assertEquals(3, _count(all, "colspan"));
  }

  @Test
  public void detailsKeptByTheBrowserToggleTheClickedRowOnly() throws Exception
  {
    // The detail flags come from the browser's t:detail:N fields, not from the session: row 0
    // open, rows 1 and 2 closed. The show event for row 2 should change that row alone and leave
    // the others as sent.
    String html = _get("table/detailsToggle.uix", "event", "show", "source", "t", "value", "2",
                       "t:detail:0", "true", "t:detail:1", "false", "t:detail:2", "false");
    assertTrue(html, html.contains("MGH") && !html.contains("UCSF") && html.contains("SFG"));
  }

  @Test
  public void hgridExpandsCollapsesAndPagesNodes() throws Exception
  {
    // The state, root and node values are passed in the form the grid's own links carry them.
    String open = _get("table/hgrid.uix", "event", "expand", "source", "HGridTarget1",
                       "state", "-0.2", "root", "0", "node", "0.2");
    assertTrue(open, open.contains("3-3") && !open.contains("3-4") && !open.contains("2-1"));
    String shut = _get("table/hgrid.uix", "event", "expand", "source", "HGridTarget1",
                       "state", "+0.2 +0.3", "root", "0", "node", "0.2");
    assertTrue(shut, !shut.contains("3-1") && shut.contains("4-4"));
    // expandAll needs no state or node parameter; every node is expected to open.
    String all = _get("table/hgrid.uix", "event", "expandAll", "source", "HGridTarget1");
    assertTrue(all.contains("25-22-9") && all.contains("1-1"));
    String next = _get("table/hgrid.uix", "event", "next", "source", "HGridTarget1",
                       "state", "+0.7 @0.7:0:4", "root", "0", "node", "0.7");
    assertTrue(next, next.contains("8-5") && !next.contains("8-4"));
  }

  @Test
  public void sortHeaderSortsByAgeThenReverses() throws Exception
  {
    // Sending state yes sorts ascending, and the page then carries state=ascending for the next
    // click; sending that back reverses the order.
    String up = _get("table/sort.uix", "event", "sort", "value", "age", "state", "yes");
    assertTrue(up, up.indexOf("Dee") < up.indexOf("Bob") && up.contains("state=ascending"));
    String down = _get("table/sort.uix", "event", "sort", "value", "age", "state", "ascending");
    assertTrue(down, down.indexOf("Eve") < down.indexOf("Cid") && down.contains("(descending)"));
  }

  @Test
  public void lovButtonCallsTheScriptForItsFieldAsNamedInTheRow() throws Exception
  {
    String html = _get("table/lov.uix");
    assertTrue(html, html.contains("name=\"lovTable:city1:1\"")
      && html.contains("onclick=\"tableLov('lovTable:city1:1');\""));
  }

  @Test
  public void vacationSpotsKeepSelectionsAcrossPagesAndAddThem() throws Exception
  {
    String page = "lovchoice/lovChoice.uix";
    // The createUserData event seeds the session before the list is used.
    _get(page, "event", "createUserData");
    // The goto carries the current page's index and selected fields, so the selections made before
    // paging are kept in the session.
    _get(page, "event", "goto", "value", "4", "lovChoiceTable:index:2", "2",
         "lovChoiceTable:selected:0", "0", "lovChoiceTable:selected:2", "2");
    String back = _get(page, "event", "lovSelect", "lovChoiceTable:index:1", "1",
                       "lovChoiceTable:selected:1", "1");
    // Back on the earlier page, exactly one checkbox is expected to be checked.
    assertEquals(1, _count(back, "checked"));
    String added = _get(page, "event", "lovUpdate");
    // Only the markup before the lovForm form is checked, so options listed later in the page do
    // not count.
    added = added.substring(0, added.indexOf("name=\"lovForm\""));
    assertTrue(added, added.contains("<option value=\"Death Valley\" selected>")
      && added.contains(">Yosemite<") && added.contains(">Zion<") && !added.contains(">Big Sur<"));
    String moab = _get(page, "event", "lovChoiceUpdate", "lovChoiceName", "Moab (seeded)");
    assertTrue(moab, moab.contains("<option value=\"Moab (seeded)\" selected>"));
  }

  @Test
  public void vacationSpotsTableNamedOtherwiseKeepsItsRange() throws Exception
  {
    // The real page is read as UTF-8 and rewritten with the table renamed to spotList, to show the
    // range does not depend on the name lovChoiceTable.
    String uix = new String(Files.readAllBytes(new File("src/main/webapp/marlin/lovchoice/"
      + "lovChoice.uix").toPath()), StandardCharsets.UTF_8);
    Files.write(new File(dir.getRoot(), "lovChoice.uix").toPath(), uix.replace(
      "name=\"lovChoiceTable\"", "name=\"spotList\"").getBytes(StandardCharsets.UTF_8));
    // A second servlet serves the temporary folder, so the page sits at the root path; it shares
    // this test's session.
    UIXServlet servlet = new DemoPagesTest()._servlet(dir.getRoot());
    // A plain request comes first, as the page is normally opened; only the goto's output is
    // checked.
    DemoPagesTest._get(servlet, _session, "/lovChoice.uix");
    String html = DemoPagesTest._get(servlet, _session, "/lovChoice.uix",
                                     "event", "goto", "value", "4").text();
    assertTrue(html, html.contains("name=\"spotList\"") && html.contains(">Lake Tahoe<")
      && !html.contains(">Yosemite<"));
  }
}
