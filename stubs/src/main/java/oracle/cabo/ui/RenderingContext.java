// Stand-in for oracle.cabo.ui.RenderingContext: output, agent, locale, data and properties of one render.
package oracle.cabo.ui;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.io.OutputMethod;

public interface RenderingContext
{
  public static final String CONTEXT_URI_PROPERTY = "contextURI";
  public static final String CONTEXT_PATH_PROPERTY = "contextPath";

  public OutputMethod getOutputMethod();

  public Agent getAgent();

  public LocaleContext getLocaleContext();

  public Configuration getConfiguration();

  public RendererManager getRendererManager();

  public Object getProperty(String namespace, Object key);

  public void setProperty(String namespace, Object key, Object value);

  /** The data object registered under a namespace and name. */
  public DataObject getDataObject(String namespace, String name);

  /** The data object of the row or item being stamped, or null. */
  public DataObject getCurrentDataObject();

  public void setCurrentDataObject(DataObject data);

  /** Asked by getDataObject for the data objects not set on the context. */
  public void addDataProvider(DataProvider provider);

  public ErrorLog getErrorLog();

  /** The node being rendered. */
  public UINode getCurrentUINode();

  public void setCurrentUINode(UINode node);

  /** The node being rendered at depth 0; the stand-in keeps no deeper ancestors (null). */
  public UINode getAncestorNode(int depth);

  /** A value kept on the context for the rest of the render (the depth is not used). */
  public Object getLocalProperty(int depth, Object key, Object defaultValue);

  public void setLocalProperty(Object key, Object value);

  /** The name a form field is written under: in a row of a named table "table:name:row". */
  public String transformName(String name);
}
