/*
 * Drives the peaks list of values, the partial page demos and the handheld picker through the demo
 * servlet built by DemoPagesTest. Each test instance uses one session, so the steps in a test
 * build on each other. For the list of values, the input page validates, the list page filters and
 * pages, and a select redirects to returnDest, after which the input page shows the choice. For
 * the picker, the expense page redirects to the picker with a token, the picker posts back, and
 * the expense page merges the pick with the values typed before.
 */
package oracle.cabo.servlet.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.UIXServlet;

import org.junit.Test;

import testutil.Fake;

/** The peaks list of values, the partial page demos and the handheld picker, through their pages. */
public class LovPartialMobileTest
{
  private final HttpSession _session = Fake.session();
  private final UIXServlet _servlet;

  public LovPartialMobileTest() throws Exception
  {
    // Reuses the demo configuration, page broker and flow engine by calling DemoPagesTest's
    // package-level factory.
    _servlet = new DemoPagesTest()._servlet(new File("src/main/webapp"));
  }

  private Fake.Response _get(String path, String... params) throws Exception
  {
    return DemoPagesTest._get(_servlet, _session, path, params);
  }

  private String _text(String path, String... params) throws Exception
  {
    return _get(path, params).text();
  }

  /**
   * The input page that asks for a peak and the list page that offers the choices.
   */
  private static final String _INPUT = "/marlin/lov/lovInput.uix", _LIST = "/marlin/lov/lovList.uix";

  @Test
  public void listOfValuesValidatesFiltersPagesAndReturnsTheChoice() throws Exception
  {
    // An exact name matches one peak and validates without opening the list window. "k" matches
    // several peaks, so the window opens.
    String one = _text(_INPUT, "event", "lovValidate", "source", "peak", "searchText", "Makalu");
    assertTrue(one, one.contains("Valid: one peak") && !one.contains("lovWindow"));
    assertTrue(_text(_INPUT, "event", "lovValidate", "source", "peak", "searchText", "k")
                 .contains("name=\"lovWindow\""));
    String list = _text(_LIST, "event", "lovFilter", "source", "peak", "searchAreaMode", "filter",
                        "categoryChoice", "Name", "searchText", "M");
    // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
    // selection inputs exactly: four names starting with "M" on the first block.
    assertEquals(list, 4, list.split("name=\"lovTbl:selected\"", -1).length - 1);
    assertTrue(list.contains("Makalu") && !list.contains("Mount Kenya"));
    // The block that starts at row 5 has "Mount Kenya" but not "Makalu", which was in the first
    // block.
    String second = _text(_LIST, "event", "goto", "value", "5");
    assertTrue(second, second.contains("Mount Kenya") && !second.contains("Makalu"));
    // Index 0 of the block now shown is "Mount Kenya". The redirect goes to returnDest exactly as
    // given.
    assertEquals("lovInput.uix", _get(_LIST, "event", "lovSelect", "returnDest", "lovInput.uix",
                                      "lovTbl:selected", "0").headers.get("Location"));
    // With no parameters, the input page shows the chosen peak it kept in the session.
    assertTrue(_text(_INPUT).contains("name=\"searchText\" value=\"Mount Kenya\""));
  }

  @Test
  public void aPickSentWithTheRangeStepIsKeptOverPaging() throws Exception
  {
    // An empty search text lists every peak.
    String list = _text(_LIST, "event", "lovFilter", "source", "peak", "searchAreaMode", "filter",
                        "categoryChoice", "Name", "searchText", "");
    // The regex captures everything inside the lovForm element across line breaks.
    String form = list.replaceAll("(?s).*<form name=\"lovForm\"(.*?)</form>.*", "$1");
    // Both paging buttons post the form through formaction, so a radio choice travels with the
    // range step.
    for (String step : new String[] { "1", "5" })
      assertTrue(form, form.contains("formaction=\"lovList.uix?event=goto&amp;value=" + step + "\""));
    // A pick made on the second block is sent with the step back to the first block, which sends
    // none. A lovSelect without any selection then returns that earlier pick.
    _text(_LIST, "event", "goto", "value", "5", "returnDest", "lovInput.uix", "lovTbl:selected", "1");
    _text(_LIST, "event", "goto", "value", "1", "returnDest", "lovInput.uix");
    _get(_LIST, "event", "lovSelect", "returnDest", "lovInput.uix");
    assertTrue(_text(_INPUT).contains("name=\"searchText\" value=\"Ama Dablam\""));
  }

  @Test
  public void advancedSearchNarrowsByEveryFieldAndCancelStaysHomeForOtherHosts() throws Exception
  {
    // The search area must be switched to advanced before the advanced fields are used.
    _text(_LIST, "event", "setSearchMode", "searchAreaMode", "advanced");
    // The second and third fields both filter, so only peaks matching "P" and "80" remain.
    String list = _text(_LIST, "event", "lovFilter", "source", "peak", "searchAreaMode", "advanced",
                        "second", "P", "third", "80");
    assertTrue(list, list.contains("Broad Peak") && list.contains("Gasherbrum II")
               && !list.contains("Annapurna") && !list.contains("K2"));
    // A cancel whose returnDest is a protocol-relative address on another host gets no redirect.
    assertNull(_get(_LIST, "event", "cancel", "returnDest", "//elsewhere.example/")
                 .headers.get("Location"));
  }

  @Test
  public void partialDemosFollowTheirEvents() throws Exception
  {
    // The source id names the color, and the car image switches to match it.
    assertTrue(_text("/xml/partialDemos.uix", "event", "pickCarColor", "source", "link-mixed-blue")
                 .contains("src=\"images/car-blue.jpg\""));
    // Row 2's first two cells, 10 and 20, give 30.00 both in that row's column 4 and in row 7's
    // column 4.
    String sums = _text("/xml/expenses.uix", "event", "recalculate",
                        "expense:2:0", "10", "expense:2:1", "20");
    assertTrue(sums, sums.matches("(?s).*id=\"expense:2:4\">[^<]*30.00<.*id=\"expense:7:4\">[^<]*30.00<.*"));
    // Each pass reads the current hidden sort state and sends it back, so the second pass reverses
    // the first. The expected leading name must come before the first salary input.
    String[] first = { "Brian Daubach", "Ugueth Urbina" };
    for (String name : first)
    {
      String page = _text("/xml/players.uix");
      String state = page.replaceAll("(?s).*name=\"state\" value=\"(\\w+)\".*", "$1");
      page = _text("/xml/players.uix", "event", "sortPlayers", "state", state);
      assertTrue(page, page.matches("(?s).*tableNavigationFormTable:salary:0.*") &&
                 page.indexOf("<span>" + name) < page.indexOf("tableNavigationFormTable:salary:0"));
    }
    // Going to player 6 while submitting edits for row 0 of the block shown keeps those edits.
    // Returning to block 1 shows the salary 999.
    _text("/xml/players.uix", "event", "gotoPlayer", "value", "6", "tableNavigationFormTable:id:0",
          "ugy", "tableNavigationFormTable:salary:0", "999");
    assertTrue(_text("/xml/players.uix", "event", "gotoPlayer", "value", "1")
                 .contains("name=\"tableNavigationFormTable:salary:0\" value=\"999\""));
    // A partial refresh redirects to the partial error page.
    assertEquals("/xml/partialErrorPage.uix", _get("/xml/partialDemos.uix", "event",
      "partialRefresh", "partial", "true").headers.get("Location"));
  }

  @Test
  public void pickerKeepsTheTypedValuesAndFillsTheAskingField() throws Exception
  {
    String page = "/marlin/mobile/expense.uix";
    // The redirect carries a new token and appends the return page and the source field. The
    // amount typed beforehand is not in it, so it must be kept server-side.
    String to = (String) _get(page, "event", "pick", "source", "p_expense", "uri",
                              "picker.uix?event=load", "p_amount", "42.50").headers.get("Location");
    assertTrue(to, to.startsWith("picker.uix?event=load&tok=")
               && to.endsWith("&uri=" + page + "&source=p_expense"));
    // The regex pulls out just the token value for the following requests.
    String tok = to.replaceAll(".*tok=([^&]*).*", "$1");
    // The picker form posts back to the asking page and offers a select named after the source
    // field.
    String picker = _text("/marlin/mobile/picker.uix", "event", "load", "tok", tok, "uri", page,
                          "source", "p_expense");
    assertTrue(picker, picker.contains("action=\"" + page + "\"") && picker.contains("<select name=\"p_expense\">"));
    // Returning with the same token restores 42.50 and fills the asking field with the picked
    // value.
    String back = _text(page, "event", "picked", "tok", tok, "source", "p_expense", "p_expense", "Travel");
    assertTrue(back, back.contains("value=\"42.50\"") && back.contains("name=\"p_expense\" value=\"Travel\""));
    // A picker uri on another host gets no redirect.
    assertNull(_get(page, "event", "pick", "source", "p_expense", "uri", "http://elsewhere.example/")
                 .headers.get("Location"));
  }
}
