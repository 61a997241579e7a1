/*
 * Builds a form that places error-type message text inputs in three settings: inside a
 * TableLayoutBean, directly in a StackLayoutBean, and as a child of a TableBean. createUINodes
 * assembles the tree and stores the form in _rootBean, which getRootBean returns.
 * _createInlineMessageBean configures every input the same way except for the prompt, the name and
 * whether an end image is attached.
 */
package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.validate.DecimalValidater;

public class InlineTest extends BaseTest
{
  public InlineTest()
  {
  }

  public InlineTest(Dictionary args)
  {
    super(args);
  }


  public static void main(String[] args)
  {
    finishMain(args, InlineTest.class.getName());
  }

  protected UINode getRootBean()
  {
    return _rootBean;
  }

  protected void createUINodes()
  {
    FormBean form = new FormBean("InlineTestForm", "");

    StackLayoutBean stack = new StackLayoutBean();
    TableLayoutBean layout = new TableLayoutBean();
    // Only this first input is created without the end image; the other three get it.
    layout.addIndexedChild(_createInlineMessageBean("&foo:", "input1", false));
    layout.addIndexedChild(_createInlineMessageBean("Super &stud boy:",
                                                    "input2",
                                                    true));

    stack.addIndexedChild(layout);
    stack.addIndexedChild(_createInlineMessageBean("Not in &TableLayout",
                                                   "input3",
                                                   true));

    // The data set wraps an array of three entries, all of them null.
    TableBean table = new TableBean("tableBean", 
                            new ArrayDataSet(new DataObject[3]));
    table.setText("InlineMessages in a TableBean");
    table.addIndexedChild(_createInlineMessageBean("In a TableBean:",
                                                   "tinput",
                                                   true));
    stack.addIndexedChild(table);
    // Set after the table was added to the stack; the stack holds the same object, so the change
    // still applies.
    table.setColumnFormats(TableStyle.getNoWrapFormat());
    form.addIndexedChild(stack);
    _rootBean = form;
  }

  private MessageTextInputBean _createInlineMessageBean(String text,
                                                        String name,
                                                        boolean addChild)
  {
    MessageTextInputBean message = new MessageTextInputBean();
    message.setName(name);
    // The '&'-marked prompt goes through NodeUtils.setTextAndAccessKey with PROMPT_ATTR rather
    // than being set as plain prompt text.
    NodeUtils.setTextAndAccessKey(message, text, UIConstants.PROMPT_ATTR);
    message.setMessageType("error");
    message.setMessage("d'oh!");
    message.setRequired("yes");
    // Each input gets its own DecimalValidater, which runs on blur.
    message.setOnBlurValidater(new DecimalValidater());

    // When addChild is false, the end slot is left empty.
    if (addChild)
    {
      ImageBean imageBean = new ImageBean("book.gif", "sample end child",
          "http://intranet.example");
      imageBean.setHAlign("absmiddle");
      message.setEnd(imageBean);
    }
    return message;
  }

  private UINode _rootBean;
}
