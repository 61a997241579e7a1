/*
 * Renders the fixed test pages the way their main methods do: parse command-line style options
 * into a Dictionary, construct the BaseTest subclass with it, build its UI nodes and start it. The
 * page writes its HTML into a temporary folder, and _render reads back the file the test names.
 * Tests check the markup for layout, table stamping, data binding, escaping, font sizes and .uix
 * rendering.
 */
package oracle.cabo.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Dictionary;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The fixed pages rendered as their main methods render them, into a temporary folder. */
public class RenderPagesTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  private String _render(Class<? extends BaseTest> test, String file, String... options)
    throws Exception
  {
    String[] args = new String[options.length + 2];
    // The temporary folder is passed with a trailing separator, and the browser path is passed
    // empty; the caller's options follow these two.
    args[0] = "-tempFilePath=" + dir.getRoot() + File.separator;
    args[1] = "-browserPath=";
    System.arraycopy(options, 0, args, 2, options.length);
    Dictionary params = BaseTest.parseParams(args, false);
    // Each page class must have a public constructor taking a Dictionary, or getConstructor throws
    // NoSuchMethodException.
    BaseTest page = test.getConstructor(Dictionary.class).newInstance(params);
    // The nodes are created before start, which writes the output file.
    page.createUINodes();
    page.start();
    // The file name depends on the browser option, as the callers show: ieTemp.html by default,
    // ppcTemp.html for pocketpc.
    return new String(Files.readAllBytes(new File(dir.getRoot(), file).toPath()), "UTF-8");
  }

  @Test
  public void simpleTestWritesItsFlowLayout() throws Exception
  {
    String html = _render(SimpleTest.class, "ieTemp.html");
    assertTrue(html, html.contains("<div class=\"flowLayout\"><span>Sample text.</span><span></span>"
      + "<span>Line 3</span><a href=\"http://testhost.example/SimpleOutput/linkA.xml\">home link</a>"));
  }

  @Test
  public void tableRowsAreStampedFromTheirData() throws Exception
  {
    String html = _render(TableTest.class, "ieTable.html", "-baseName=Table");
    String first = html.substring(html.indexOf("name=\"testTable\""), html.indexOf("</table>"));
    // The first table is expected to stamp five row tags from its data.
    assertEquals(5, first.split("<tr>", -1).length - 1);
    assertTrue(first, first.contains("<td><span>Omar</span></td><td><input type=\"text\" "
      + "name=\"testTable:tableField:1\" value=\"Studlier\"></td>"));
    // The disabled value 3 is expected on the first table.
    assertTrue(first, first.contains("value=\"3\" disabled>"));
    // the 12-row table discloses the detail of its fourth row only
    String fifth = html.substring(html.indexOf("name=\"testTable5\""));
    fifth = fifth.substring(0, fifth.indexOf("</table>"));
    assertEquals(1, fifth.split("labeledFieldLayout", -1).length - 1);
    // (?s) lets . match newlines, and matches must cover the whole string: an empty table's
    // caption holds two linked buttons before its header row.
    assertTrue(html, html.matches("(?s).*<caption>Empty table<a [^<]*<button[^<]*</button></a>"
      + "<a [^<]*<button[^<]*</button></a></caption><tr><th>.*"));
  }

  @Test
  public void formValuesAreBoundFromTheContextData() throws Exception
  {
    String html = _render(FormTest.class, "ieTemp.html");
    assertTrue(html, html.contains("value=\"Jane Doe\"") && html.contains("Manager: John Roe"));
    assertTrue(html, html.contains("<input type=\"radio\" name=\"bonus\" value=\"low\" checked>"));
    assertTrue(html, html.contains("<option value=\"low\" selected>Low</option>"
      + "<option value=\"none\">No Bonus</option>"));
    assertTrue(html, html.contains("value=\"SecondValue\">Second"));
  }

  @Test
  public void agentNamesTheFileAndTextIsEscaped() throws Exception
  {
    // A renderCount that is not a number still renders the page.
    String html = _render(PDATest.class, "ppcTemp.html", "-browser=pocketpc", "-renderCount=abc");
    assertTrue(html, html.startsWith("<html><head><title>PDATest</title>"));
    html = _render(PageTest.class, "ieTemp.html");
    assertTrue(html, html.contains("&#169;") && !html.contains("\u00a9"));
  }

  @Test
  public void sizeSetsTheFontSizesOfThePage() throws Exception
  {
    String uix = "-uix=src/main/webapp/marlin/test/tabBarTest.uix";
    // The same page rendered at small and xlarge sizes should differ only in the computed font
    // sizes checked below.
    String small = _render(BaseTest.class, "ieTemp.html", uix, "-size=small");
    String large = _render(BaseTest.class, "ieTemp.html", uix, "-size=xlarge");
    assertTrue(small, small.contains(".SmallFont{font-size:8pt;}"));
    assertTrue(large, large.contains(".SmallFont{font-size:13pt;}"));
  }

  @Test
  public void uixPagesAreRenderedByTheThreePrograms() throws Exception
  {
    String uix = "src/main/webapp/marlin/test/tabBarTest.uix";
    // _inFile is static, so it stays set after this test.
    UIXTest._inFile = uix;
    // The three programs render the same .uix page and must all produce the same tab bar.
    for (Class<? extends BaseTest> test : new Class[] { UIXTest.class, BaseTest.class,
                                                        oracle.cabo.servlet.demo.test.UIXTest.class })
    {
      String html = _render(test, "ieTemp.html", "-uix=" + uix);
      assertTrue(html, html.contains("<div class=\"tabBar\"><a href=\"tabBarTest.uix\">First Tab</a>"));
    }
  }
}
