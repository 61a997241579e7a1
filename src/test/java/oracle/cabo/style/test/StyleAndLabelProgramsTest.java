/*
 * Runs CacheTest and CustomCacheGenerator as separate JVMs through run, because both call
 * System.exit, and checks each one's exit status and combined output. The stylesheet test copies a
 * source from the classpath into a temporary folder, runs CacheTest on it and reads back the
 * generated CSS files that its output names. The label test writes an image request file, runs the
 * generator into a cache folder and inspects the PNG files and cache.xml it writes.
 */
package oracle.cabo.style.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** CacheTest and CustomCacheGenerator run as their own programs (both end in System.exit). */
public class StyleAndLabelProgramsTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void cacheTestWritesAStyleSheetPerCombination() throws Exception
  {
    Path xss = dir.getRoot().toPath().resolve("flipper.xss");
    try (InputStream in = getClass().getResourceAsStream(
           "/oracle/cabo/servlet/demo/flipper/flipper.xss"))
    {
      // The program takes a file path, so the classpath resource is copied out to a real file
      // first.
      Files.copy(in, xss, StandardCopyOption.REPLACE_EXISTING);
    }
    String out = run(0, "oracle.cabo.style.test.CacheTest", xss.toString());
    // Counts the output lines reporting a generated URI under /cache/.
    assertEquals(420, out.split("Got uri: /cache/", -1).length - 1);
    // Direction 2 is right to left; the locale ja adds its own font family.
    String rtl = css(out, "-ja-rtl.css");
    String ltr = css(out, "-en_US-ltr.css");
    assertTrue(rtl, rtl.contains("text-align:right") && rtl.contains("MS UI Gothic"));
    assertTrue(ltr, ltr.contains("text-align:left") && !ltr.contains("Gothic"));
  }

  @Test
  public void cacheTestReportsMissingSource() throws Exception
  {
    // With no argument, or a source that does not exist, the program is expected to exit with
    // status 255 and explain why.
    assertTrue(run(255, "oracle.cabo.style.test.CacheTest").contains("Usage"));
    assertTrue(run(255, "oracle.cabo.style.test.CacheTest", "nothere/none.xss")
               .contains("Could not create cache"));
  }

  @Test
  public void customCacheGeneratorPaintsLabels() throws Exception
  {
    File request = dir.newFile("labels.xml");
    // Four labels: one with colors and font size, one named go, one with empty text, and one
    // naming a font family that does not exist.
    Files.write(request.toPath(), (
      "<images xmlns:l='http://images.example/image/custom'>" +
      "<l:label text='Submit Order'><l:foreground>#ff0000</l:foreground>" +
      "<l:background>#00ff00</l:background><l:font size='16'/></l:label>" +
      "<l:label name='go' text='Go'/><l:label text=''/>" +
      "<l:label name='bad' text='x'><l:font family='NoSuchFamily'/></l:label></images>")
      .getBytes(StandardCharsets.UTF_8));
    File cache = new File(dir.getRoot(), "cache");
    run(0, "oracle.cabo.image.test.CustomCacheGenerator", request.getPath(), cache.getPath());

    // An unnamed label is expected under l- followed by the first eight characters of its text.
    BufferedImage submit = ImageIO.read(new File(cache, "l-Submit O.png"));
    // The mask drops the alpha byte, so only the RGB value of the corner pixel is compared with
    // the background color.
    assertEquals(0x00ff00, submit.getRGB(0, 0) & 0xffffff);
    boolean red = false;
    // Scans every pixel for an exact red match, as evidence that the foreground text was painted.
    for (int x = 0; x < submit.getWidth(); x++)
      for (int y = 0; y < submit.getHeight(); y++)
        red |= (submit.getRGB(x, y) & 0xffffff) == 0xff0000;
    assertTrue(red);
    assertTrue(new File(cache, "l-go.png").isFile());
    // The label with empty text is expected as l-empty, and the label with the unknown family
    // produces no image at all.
    assertTrue(new File(cache, "l-empty.png").isFile());
    assertFalse(new File(cache, "l-bad.png").exists());
    assertTrue(new String(Files.readAllBytes(new File(cache, "cache.xml").toPath()),
                          StandardCharsets.UTF_8).contains("text=\"Go\""));
  }

  private String css(String out, String suffix) throws Exception
  {
    // Uses the first output line containing the suffix and cuts its path from after the slash of
    // /cache/ through .css: "Got uri: /cache/a-ja-rtl.css" yields cache/a-ja-rtl.css, resolved
    // inside the temporary folder.
    for (String line : out.split("\n"))
      if (line.contains(suffix))
        return new String(Files.readAllBytes(dir.getRoot().toPath().resolve(
          line.substring(line.indexOf("/cache/") + 1, line.indexOf(".css") + 4))),
          StandardCharsets.UTF_8);
    throw new AssertionError("no " + suffix + " in " + out);
  }

  private static String run(int status, String... command) throws Exception
  {
    // The child runs with this JVM's java binary and classpath; headless mode lets AWT render
    // without a display.
    String[] java = { System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                      "-cp", System.getProperty("java.class.path") };
    String[] all = new String[java.length + command.length];
    System.arraycopy(java, 0, all, 0, java.length);
    System.arraycopy(command, 0, all, java.length, command.length);
    // Standard error is merged into standard output, and the output is read to its end before
    // waitFor, so a full pipe cannot block the child.
    Process p = new ProcessBuilder(all).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The captured output is the assertion message, so a wrong exit status shows what the program
    // printed.
    assertEquals(out, status, p.waitFor());
    return out;
  }
}
