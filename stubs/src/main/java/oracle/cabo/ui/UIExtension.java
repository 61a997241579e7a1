// Stand-in for oracle.cabo.ui.UIExtension: a component set that registers its renderers and parsers.
package oracle.cabo.ui;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.laf.LookAndFeel;

public interface UIExtension
{
  public void registerSelf(LookAndFeel laf);

  public void registerSelf(ParserManager manager);
}
