// Stand-in for oracle.cabo.ui.xml.parse.AbstractUINodeParserFactory: the parser factory of the nodes of one namespace.
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UINode;

public abstract class AbstractUINodeParserFactory implements ParserFactory
{
  /** Registers this factory for the nodes (UINode) of its namespace. */
  public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(UINode.class, getNamespace(), this);
  }

  protected abstract String getNamespace();
}
