/*
 * Drives the docdemo .uix pages through one UIXServlet rooted at the docdemo folder, and checks
 * the HTML they render for field messages, redirects, selections, sorting, paging and formatting.
 * Each test passes request parameters to _get as alternating name and value strings. _get returns
 * either the page text or a "redirect" marker. Every request in a test shares one fake session.
 * JUnit makes a new instance for each test method, so session state such as the expense history
 * carries from one request to the next within a single test only.
 */
package oracle.cabo.doc.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.UIXServlet;

import org.junit.Test;

import testutil.Fake;

/** The .uix pages of src/main/webapp/docdemo through the page host, as web.xml maps them. */
public class DocDemoPagesTest
{
  /**
   * A single servlet is initialised once in the constructor and serves every request this instance
   * makes.
   */
  private final UIXServlet _servlet = new UIXServlet();
  /**
   * Shared by every _get call, so what one request stores in the session is seen by the next.
   */
  private final HttpSession _session = Fake.session();

  public DocDemoPagesTest() throws Exception
  {
    _servlet.init(Fake.config(Fake.context("src/main/webapp/docdemo")));
  }

  /**
   * Folds both kinds of reply into one string: a response carrying a Location header becomes
   * "redirect " plus that location, and any other response becomes its body text. A caller can
   * therefore compare a redirect against a plain literal.
   */
  private String _get(String path, String... params) throws Exception
  {
    Fake.Response response = new Fake.Response();
    _servlet.service(Fake.request(_session, path, params), response.response);
    Object location = response.headers.get("Location");
    return (location != null) ? "redirect " + location : response.text();
  }

  @Test
  public void messagesShowAtTheirFieldsOrTopAndAGoodPasswordGoesToSuccess() throws Exception
  {
    // Thirteen tomatoes with the order event puts the message inside the numTomatoes field's
    // markup, not at the top of the page.
    assertTrue(_get("/tomatoes.uix", "event", "order", "numTomatoes", "13")
      .contains("name=\"numTomatoes\"><span>There is no right answer"));
    // Three faults at once: the old password "x" is wrong, "abc" is 3 characters and so below the
    // 4 to 12 range, and the confirmation "abd" differs from it.
    String html = _get("/password.uix", "event", "newPassword", "old", "x", "new", "abc",
                       "confirm", "abd");
    // The two field errors are rendered right after their inputs, while the mismatch, which
    // belongs to no single field, appears as a top error paragraph.
    assertTrue(html, html.contains("name=\"old\"><span>The old password was not correct")
      && html.contains("name=\"new\"><span>Passwords must be between 4 and 12")
      && html.contains("<p class=\"error\"><a>The two values for the new password didn't match"));
    // "secret1" has 7 characters, which is inside 4 to 12, and both copies match, so the page
    // moves on to the success text.
    assertTrue(_get("/password.uix", "event", "newPassword", "old", "abcd", "new", "secret1",
                    "confirm", "secret1").contains("Your password was changed"));
  }

  @Test
  public void expensesGoToTheSessionHistoryAndAMissingAmountKeepsTheOthers() throws Exception
  {
    // The first expense is only recorded here; the second submit's page must list both amounts
    // because the history lives in the session.
    _get("/mExpense.uix", "event", "submit", "p_amount", "12", "p_date", "1/2/03");
    String history = _get("/mExpense.uix", "event", "submit", "p_amount", "99", "p_date", "1/3/03");
    assertTrue(history, history.contains("<span>12</span>") && history.contains("<span>99</span>"));
    // A blank amount of one space fails. The form comes back with that space still in the field,
    // the message after it, and the date just typed kept.
    String form = _get("/mExpense.uix", "event", "submit", "p_amount", " ", "p_date", "1/4/03");
    assertTrue(form, form.contains("name=\"p_amount\" value=\" \"><span>You must enter an amount.")
      && form.contains("value=\"1/4/03\""));
    // The home event on the history page answers with a redirect, not a rendered page.
    assertEquals("redirect /mHome.uix", _get("/mHistory.uix", "event", "home"));
  }

  @Test
  public void selectionGivesTheNameOrNothingOrOnlyTheChosenRows() throws Exception
  {
    // The selected index is zero-based, so index 2 names the third row, "Person 3".
    assertTrue(_get("/selection.uix", "event", "select", "table1:selected", "2")
      .contains("<span>Person 3</span><table"));
    // With no table1:selected parameter at all, the select event reports nothing selected.
    assertTrue(_get("/selection.uix", "event", "select").contains("<span>Nothing Selected</span>"));
    // For a multiple selection each key carries its row index, so rows 1 and 4 stand for "Person
    // 2" and "Person 5".
    String rows = _get("/selection.uix", "event", "multiSelect", "table1:selected:1", "1",
                       "table1:selected:4", "4");
    // Cut at the first closing table tag so only that table's rows are counted. Splitting on
    // "<tr>" gives one piece more than there are tags, so a length of 4 means three row tags.
    rows = rows.substring(0, rows.indexOf("</table>"));
    assertTrue(rows, rows.contains("Person 2") && rows.contains("Person 5")
      && (rows.split("<tr>").length == 4));
  }

  @Test
  public void sortingByAgeTwiceReversesAndTheHeaderShowsTheState() throws Exception
  {
    // An empty state sorts by age ascending, and sending back "ascending" as the current state
    // sorts the same column descending.
    String up = _get("/sort.uix", "event", "sort", "value", "age", "state", "");
    String down = _get("/sort.uix", "event", "sort", "value", "age", "state", "ascending");
    assertTrue(up, up.contains("state=ascending\">Age</a> (ascending)"));
    // The second list must be exactly the first one reversed.
    List<String> ages = _ages(up);
    Collections.reverse(ages);
    assertEquals(ages, _ages(down));
  }

  /**
   * Each match of the first alternative is replaced by its digits plus a space. When no age cell
   * follows, the second alternative swallows the rest of the text, and its unmatched group adds
   * only a space. Trim and split then leave just the numbers. For example,
   * "<tr><td><span>42</span></td><td><span>7</span></td></tr>" becomes "42 7  " and then ["42",
   * "7"].
   */
  private static List<String> _ages(String html)
  {
    return Arrays.asList(html.replaceAll(".*?<td><span>(\\d+)</span>|<.*", "$1 ").trim().split(" "));
  }

  @Test
  public void secondBlockStartsAtRow31AndSubmitJoinsTheRows() throws Exception
  {
    // Going to row 31 shows the second block. Its row index 0 holds "Test Data 31", and the range
    // label reads 31-60 of 998.
    String html = _get("/tableDemo.uix", "event", "goto", "value", "31");
    assertTrue(html, html.contains("name=\"myTestTable:foo:0\" value=\"Test Data 31\"")
      && html.contains("31-60 of 998"));
    // Submitting the foo column joins the row values in index order, so "a" then "b" gives "ab".
    assertTrue(_get("/tableDemo.uix", "event", "submit", "myTestTable:foo:0", "a",
                    "myTestTable:foo:1", "b").contains("<span>ab</span>"));
  }

  @Test
  public void formatterShowsLowerCaseAndParserReadsBackUpperCase() throws Exception
  {
    // The same text goes into both fields: the formatter shows it lower-cased, and the parser
    // reads it back upper-cased.
    String html = _get("/parseFormat.uix", "shown", "Hi There", "read", "Hi There");
    assertTrue(html, html.contains("name=\"shown\" value=\"hi there\"")
      && html.contains("name=\"read\" value=\"HI THERE\""));
  }
}
