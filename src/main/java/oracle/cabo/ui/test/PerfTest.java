/*
 * Times repeated renders of the PageTest page. start renders once untimed, then renders 200 more
 * times into a writer that discards all output. It prints the total and average milliseconds and
 * then exits the JVM.
 */
package oracle.cabo.ui.test;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Dictionary;

import oracle.bali.share.util.Timing;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.io.HTMLOutputMethod;

public class PerfTest extends PageTest
{
  public static void main(String[] args)
  {
    BaseTest.finishMain(args, PerfTest.class.getName());
  }

  public PerfTest(Dictionary params)
  {
    super(params);
  }
  
  public void start()
  {
    System.out.println("Starting");
    try
    {
      // Initial render before the timed runs
      PrintWriter outWriter = new PrintWriter(new NullWriter());
      HTMLOutputMethod out = new HTMLOutputMethod(outWriter);
      RootRenderingContext context = createContext(out);
      render(context);

      int count = _COUNT;
      long start = Timing.getStartTimeMillis();

      for (int i = 0; i < count; i++)
      {
        // Each timed pass builds a new output method and context over the same discarding writer,
        // so per-render setup is part of the measured time.
        out = new HTMLOutputMethod(outWriter);
        context = createContext(out);
        render(context);
      }
      
      long elapsed = Timing.getElapsedMillis(start);
      System.out.println("Total: " + elapsed);
      // Integer division truncates: 1299 ms over 200 runs prints 6.
      System.out.println("Average: " + (elapsed / count));
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }

    System.out.println("Done");
    // Exits with status 0 even after an IOException, which is only printed.
    System.exit(0);
  }
  
  private static final int _COUNT = 200;

  /**
   * Overrides every write, flush and close as a no-op, so rendered output is dropped and no I/O
   * cost enters the timing.
   */
  private static class NullWriter extends Writer
  {
    public NullWriter()
    {
      super();
    }
    public void flush()
    {
    }
    public void close()
    {
    }
    public void write(char[] cbuf, int off, int len)
    {
    }
    public void write(String s)
    {
    }
    public void write(String str, int off, int len)
    {
    }
    public void write(int c)
    {
    }
  }
}
