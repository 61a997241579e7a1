// Stand-in for oracle.cabo.image.tools.AbstractImageGenerator: a program that makes the images a request file asks for.
package oracle.cabo.image.tools;

public abstract class AbstractImageGenerator
{
  public abstract void generate(String[] args);
}
