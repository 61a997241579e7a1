// Stand-in for oracle.cabo.style.StyleProvider: gives the URI of the style sheet for a context.
package oracle.cabo.style;

public interface StyleProvider
{
  public String getStyleSheetURI(StyleContext context);
}
