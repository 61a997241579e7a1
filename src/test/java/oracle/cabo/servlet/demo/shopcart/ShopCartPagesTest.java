/*
 * Serves the shopping cart pages from their own folder through a UIXServlet configured with
 * DemoUIXPageBroker and DemoPageFlowEngine as init parameters. Every request is wrapped so that
 * getLocale returns the _locale field, letting a test switch the browser's language between
 * requests. One fake session is shared by a test's requests, so most tests log in first and then
 * move through browsing, cart and checkout pages.
 */
package oracle.cabo.servlet.demo.shopcart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.servlet.demo.DemoPageFlowEngine;
import oracle.cabo.servlet.demo.DemoUIXPageBroker;

import org.junit.Before;
import org.junit.Test;

import testutil.Fake;

/** The shopping cart pages served as web.xml maps them: their own folder, the demo broker. */
public class ShopCartPagesTest
{
  private UIXServlet _servlet;
  private HttpSession _session = Fake.session();
  /**
   * Read at each request by the wrapper below, so assigning it changes the locale of the next
   * request.
   */
  private Locale _locale = Locale.US;

  @Before
  public void start() throws Exception
  {
    _servlet = new UIXServlet();
    _servlet.init(Fake.config(Fake.context("src/main/webapp/marlin/shopcart"),
                              "pageBroker", DemoUIXPageBroker.class.getName(),
                              "pageFlowEngine", DemoPageFlowEngine.class.getName()));
  }

  private String _get(String page, String... params) throws Exception
  {
    Fake.Response response = new Fake.Response();
    // The anonymous wrapper overrides only getLocale and reads the field when called, not when the
    // wrapper is built.
    _servlet.service(new HttpServletRequestWrapper(Fake.request(_session, "/" + page + ".uix", params))
    {
      public Locale getLocale()
      {
        return _locale;
      }
    }, response.response);
    return response.text();
  }

  private void _login() throws Exception
  {
    // Posts the login event for alice; the pages used afterwards need this logged-in session.
    _get("Login", "event", "login", "user", "alice");
  }

  @Test
  public void loginShowsHomeInTheBrowsersLanguageUntilLogout() throws Exception
  {
    // Before login, any page is expected to come back as the Login page.
    assertTrue(_get("Home").contains("<title>Login</title>"));
    String home = _get("Login", "event", "login", "user", "alice");
    assertTrue(home, home.contains("Welcome alice") && home.contains("User sessions<span>"));
    _locale = Locale.JAPANESE;
    // The same session rendered under Locale.JAPANESE writes its greeting as numeric character
    // references before the user name.
    assertTrue(_get("Home").contains("&#12424;&#12358;&#12371;&#12381; alice"));
    _locale = Locale.US;
    // After logout, the cart page also falls back to Login.
    assertTrue(_get("Login", "event", "logout").contains("<title>Login</title>"));
    assertTrue(_get("ShopCart").contains("<title>Login</title>"));
  }

  @Test
  public void browsingShowsCrumbsAndPagesItemsByTen() throws Exception
  {
    _login();
    String computers = _get("Home", "event", "BrowseCatalog", "ID", "1");
    assertTrue(computers, computers.contains(">Computers</a>") && computers.contains(">Laptops</a>"));
    String laptops = _get("BrowseCats", "event", "BrowseCatalog", "ID", "2");
    // The laptop category has 12 items at 10 per page: the range reads 1-10 of 12, and selection
    // boxes run from index 0 to 9 with none at 10.
    assertTrue(laptops.contains(">Laptops</a></td></tr></table>") && laptops.contains("1-10 of 12"));
    assertTrue(laptops.contains("ShopperState:selected:9") && !laptops.contains("selected:10"));
    // goto value 11 opens the range starting at item 11, which holds the last two items, so its
    // selection indices stop below 2.
    String next = _get("BrowseCats", "event", "goto", "source", "ShopperState", "value", "11");
    assertTrue(next.contains("Gamer 16") && next.contains("Previous 10") && !next.contains("selected:2"));
  }

  @Test
  public void cartAddsSortsAndUpdatesQuantities() throws Exception
  {
    _login();
    _get("BrowseCats", "event", "BrowseCatalog", "ID", "2");
    // Selects the first two items of the laptop range and adds both to the cart.
    _get("BrowseCats", "event", "addToCart", "ShopperState:selected:0", "0",
         "ShopperState:selected:1", "1");
    // Sort toggling as in the tables: state yes gives ascending price, sending ascending back
    // reverses it.
    String cart = _get("ShopCart", "event", "sort", "value", "price", "state", "yes");
    assertTrue(cart.indexOf("Travel 12") < cart.indexOf("Travel 13"));
    cart = _get("ShopCart", "event", "sort", "value", "price", "state", "ascending");
    assertTrue(cart.indexOf("Travel 13") < cart.indexOf("Travel 12"));
    // Quantities 3 and 1 give a line of 2997 (3 × 999) and a total of 3896 (2997 + 899).
    cart = _get("ShopCart", "event", "update", "CartData:quan:0", "3", "CartData:quan:1", "1");
    assertTrue(cart, cart.contains("<span>2997</span>") && cart.contains("Total<span>3896</span>"));
    // A non-number is reported and refused, leaving the total at 3896.
    cart = _get("ShopCart", "event", "update", "CartData:quan:0", "abc", "CartData:quan:1", "1");
    assertTrue(cart.contains("not a number") && cart.contains("Total<span>3896</span>"));
    // Quantity 0 drops the 999 item, so the total falls to 899 and Travel 13 is gone.
    cart = _get("ShopCart", "event", "update", "CartData:quan:0", "0", "CartData:quan:1", "1");
    assertTrue(cart.contains("Total<span>899</span>") && !cart.contains("Travel 13"));
  }

  @Test
  public void checkoutStepsKeepDeliveryAndRecordVisits() throws Exception
  {
    _login();
    // The train of checkout steps is expected as step links on the cart page.
    String steps = _get("ShopCart", "event", "goto", "source", "CartData", "value", "11");
    assertTrue(steps, steps.contains("<a>Delivery</a>") && steps.contains("<a>Submit</a>"));
    assertTrue(_get("ShopCart", "event", "goto", "source", "CartNav", "value", "2")
                 .contains("<title>Delivery</title>"));
    // The location posted with the goto is held in the session and shown again when the test goes
    // back to Delivery.
    String billing = _get("Delivery", "event", "goto", "source", "CartNav", "value", "3",
                          "location", "Room 12");
    assertTrue(billing.contains("<title>Billing</title>") && billing.contains("Billing.uix\">"));
    String delivery = _get("Billing", "event", "goto", "source", "CartNav", "value", "2");
    assertTrue(delivery.contains("name=\"location\" value=\"Room 12\""));
    // The Approvers step is not expected to be linked from Delivery.
    assertFalse(delivery.contains("Approvers.uix\">"));
  }

  @Test
  public void frameTreeExpandsAndOpensTheCatalog() throws Exception
  {
    _login();
    // The expand event with empty state opens node 0, showing Laptops linked into the contents
    // frame while Printers stays hidden.
    String tree = _get("Header", "event", "expand", "state", "", "node", "0");
    assertTrue(tree, tree.contains("ID=2\" target=\"contents\">Laptops") && !tree.contains(">Printers"));
    assertTrue(_get("Header", "event", "BrowseCatalog", "ID", "5").contains("Laser Mono"));
  }
}
