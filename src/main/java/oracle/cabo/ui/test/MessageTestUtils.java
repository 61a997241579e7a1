package oracle.cabo.ui.test;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.data.MessageData;

/**
 * Utilities for producing a test page with InlineMessageBeans within
 * a MessageBoxBean
 */
public class MessageTestUtils
{
  /**
   * Creates (if necessary) and returns a UINode containing
   * InlineMessageBeans inside TableLayoutBean.  The table
   * and a MessageBoxBean are placed in a PageLayoutBean,
   * which is wrapped in a FormBean
   */
  public static UINode getPage()
  {
    // The page is built once and cached in a static field, so later calls return the same tree.
    // This is not synchronized.
    if (_page != null)
      return _page;

    PageLayoutBean page = new PageLayoutBean();
    GlobalHeaderBean header =
      new GlobalHeaderBean("InlineMessageBean test");
    page.setPageHeader(header);

    MessageBoxBean box = new MessageBoxBean();
    // An automatic box collects the messages registered under the inline beans' keys, so it needs
    // no explicit content.
    box.setAutomatic(true);
    page.addIndexedChild(box);

    TableLayoutBean table = new TableLayoutBean();
    table.setCellSpacing(3);

    InlineMessageBean inline;
    inline = new InlineMessageBean("ID: ",
                                   new TextInputBean("id", "wrong data"));
    inline.setRequired("yes");
    inline.setTip("Don't do it!");

    // The key "idKey" must match the key passed to data.addError in addToRenderingContext, or the
    // error will not attach to this bean.
    MessageData.bindNode(inline, "idKey");
    table.addIndexedChild(inline);

    inline = new InlineMessageBean("Name: ",
                                   new TextInputBean("textInput", "OK data"));
    // Paired with the "nameKey" info message in addToRenderingContext.
    MessageData.bindNode(inline, "nameKey");
    table.addIndexedChild(inline);

    table.addIndexedChild(new InlineMessageBean("Blah:",
                          new StyledTextBean("Some text", null)));

    page.addIndexedChild(table);
    page.setContentFooter(new ButtonBean("Make errors",
                                         "messagetest.jsp?error=true"));

    // Include a form, so the button will work properly
    FormBean form = new FormBean("dummy", null);
    form.addIndexedChild(page);

    _page = form;

    return _page;
  }


  /**
   * Adds message data in a way that works with the InlineMessageBeans
   * returned by MessageTestUtils.getPage(), and with the
   * automatic MessageBoxBean
   */
  public static void addToRenderingContext(RenderingContext rc,
                                           boolean containsErrors)
  {
    // When containsErrors is false, no provider is added, and both the inline beans and the
    // message box render without messages.
    if (containsErrors)
    {
      MessageData data = new MessageData();
      data.addError("idKey",
                    "Hopelessly snafu'd", "http://intranet.example");
      data.addInfo("nameKey",
                   "This one's OK, I guess.", null);
      rc.addDataProvider(data.toDataProvider());
    }
  }


  private static UINode _page;
}
