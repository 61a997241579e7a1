/*
 * Builds a small expense-entry form as a UI bean tree and hands it to BaseTest through
 * getRootBean. createUINodes wraps a PageLayoutBean in a FormBean and stores the form in
 * _rootBean. The page layout gets a title, a global button bar, a header, branding and a footer of
 * submit buttons. Its one indexed child is a LabeledFieldLayoutBean that the private helpers fill
 * with label and input nodes.
 */
package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.DateFieldBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;

public class PDATest extends BaseTest
{
  public PDATest()
  {
  }

  /**
   * Passes the parameter dictionary straight to BaseTest, while the no-argument constructor above
   * leaves all setup to BaseTest's default constructor.
   */
  public PDATest(Dictionary params)
  {
    super(params);
  }
  
  public static void main(String[] args)
  {
    // Hands the command-line arguments and this class's fully qualified name to
    // BaseTest.finishMain, so each test class reuses the same entry logic by passing its own name.
    BaseTest.finishMain(args, PDATest.class.getName());
  }

  protected UINode getRootBean()
  {
    // Returns null until createUINodes has run, since _rootBean is assigned only there.
    return _rootBean;
  }

  protected void createUINodes()
  {
    // The form is created with the name demoForm and a URL, and every other node hangs below it
    // through pageLayout.
    FormBean form = new FormBean("demoForm", "http://www.company.com");
    PageLayoutBean pageLayout = new PageLayoutBean();

    pageLayout.setTitle("New Expense");

    pageLayout.setGlobalButtons(_createGlobalButtonBar());
    pageLayout.setPageHeader(new GlobalHeaderBean());
    pageLayout.setCorporateBranding(new ImageBean("pdaOracle.gif", "Vendor"));

    pageLayout.setContentFooter(_createPageButtons());

    // The labeled field layout is the page layout's only indexed child, so all entry fields sit
    // inside it.
    pageLayout.addIndexedChild(_createContent());

    form.addIndexedChild(pageLayout);
    // Assigned last, after the whole tree is built, so getRootBean sees only the finished tree.
    _rootBean = form;
  }


  private PageButtonBarBean _createPageButtons()
  {
    PageButtonBarBean pageButtonBar = new PageButtonBarBean();

    // The three submit buttons keep the order they are added in: OK, Cancel, New Expense.
    pageButtonBar.addIndexedChild(new SubmitButtonBean("OK"));
    pageButtonBar.addIndexedChild(new SubmitButtonBean("Cancel"));
    pageButtonBar.addIndexedChild(new SubmitButtonBean("New Expense"));

    return pageButtonBar;
  }


  private GlobalButtonBarBean _createGlobalButtonBar()
  {
    GlobalButtonBarBean buttonBar = new GlobalButtonBarBean();

    // Both global buttons pass null as the second constructor argument and share one link URL.
    buttonBar.addIndexedChild(new GlobalButtonBean("Home",
                                                   null,
                                                   "http://portal.example/"));
    buttonBar.addIndexedChild(new GlobalButtonBean("Portal",
                                                   null,
                                                   "http://portal.example/"));
    return buttonBar;
  }


  private UINode _createContent()
  {
    LabeledFieldLayoutBean labeledLayout = new LabeledFieldLayoutBean();
    // Fills the layout in place: _createLabeledContent appends to the same MutableUINode, so the
    // returned node already holds all fourteen children.
    _createLabeledContent(labeledLayout);

    return labeledLayout;
  }


  private void _createMessageContent(MutableUINode labeledLayout)
  {
    labeledLayout.addIndexedChild(_createLabeledTextInput("amount", "Amount"));
    labeledLayout.addIndexedChild(_createLabeledChoice("currency", "Currency", "USD", "dollars"));
    labeledLayout.addIndexedChild(_createLabeledTextInput("exchange", "Exchange Rate"));
    labeledLayout.addIndexedChild(_createLabeledChoice("expense", "Expense Type", "Bogus", "bogus"));
    labeledLayout.addIndexedChild(_createLabeledTextInput("justification", "Justification"));
    labeledLayout.addIndexedChild(_createLabeledTextInput("date", "Date"));
    labeledLayout.addIndexedChild(new InlineMessageBean("Have Receipt", _createReceiptNode()));
  }


  private void _createLabeledContent(MutableUINode labeledLayout)
  {
    // Labels and fields are appended in strict alternation, seven labels each followed by its
    // field, for fourteen indexed children; adding a field without its label would shift every
    // later pair.
    labeledLayout.addIndexedChild(_createLabel("Amount"));
    labeledLayout.addIndexedChild(new TextInputBean("amount"));
    labeledLayout.addIndexedChild(_createLabel("Currency"));
    labeledLayout.addIndexedChild(_createCurrencyNode());
    labeledLayout.addIndexedChild(_createLabel("Exchange Rate"));
    labeledLayout.addIndexedChild(new TextInputBean("exchange"));
    labeledLayout.addIndexedChild(_createLabel("Expense Type"));
    labeledLayout.addIndexedChild(_createExpenseType());
    labeledLayout.addIndexedChild(_createLabel("Justification"));
    labeledLayout.addIndexedChild(new TextInputBean("justification"));
    labeledLayout.addIndexedChild(_createLabel("Date"));
    // Date uses a DateFieldBean rather than a plain text input, and Have Receipt takes a whole
    // radio group as its field node.
    labeledLayout.addIndexedChild(new DateFieldBean("date"));
    labeledLayout.addIndexedChild(_createLabel("Have Receipt"));
    labeledLayout.addIndexedChild(_createReceiptNode());
  }

  private UINode _createCurrencyNode()
  {
    // A single-option choice named currency, whose option is built with USD as the first argument
    // and dollars as the second.
    ChoiceBean currency = new ChoiceBean("currency");

    currency.addIndexedChild(new OptionBean("USD", "dollars"));
    return currency;
  }

  private UINode _createExpenseType()
  {
    ChoiceBean expense = new ChoiceBean("expense");
    expense.addIndexedChild(new OptionBean("Bogus", "bogus"));
    return expense;
  }


  private UINode _createReceiptNode()
  {
    FlowLayoutBean radios = new FlowLayoutBean();
    // Both radio buttons share the name hasReceipt so they form one radio group; only Yes passes
    // true as the third constructor argument.
    RadioButtonBean radioBean = new RadioButtonBean("hasReceipt", "Yes", true);

    radioBean.setValue("yesReceipt");
    radios.addIndexedChild(radioBean);

    // The variable is reused for the second button; the first is already held by radios, so
    // reassigning it does not drop it.
    radioBean = new RadioButtonBean("hasReceipt", "No");
    radioBean.setValue("noReceipt");
    radios.addIndexedChild(radioBean);

    return radios;
  }

  private UINode _createLabeledTextInput(String elementName, String labelText)
  {
    MessageTextInputBean input = new MessageTextInputBean(elementName);
    // The label travels as the bean's prompt instead of as a separate node, unlike the
    // label-and-field pairs built by _createLabeledContent.
    input.setPrompt(labelText);
    return input;
  }

  private UINode _createLabeledChoice(String elementName,
                                      String  labelText,
                                      String  optionValue,
                                      String  optionText)                 
{
    MessageChoiceBean choice = new MessageChoiceBean(elementName);

    choice.setPrompt(labelText);
    choice.addIndexedChild(new OptionBean(optionText, optionValue));

    return choice;
  }

  private UINode _createLabel(String labelText)
  {
    // Label nodes are plain styled text with the OraPromptText style class, so they look like
    // prompts but hold no reference to their field.
    return new StyledTextBean(labelText, "OraPromptText");
  }



  /**
   * Root of the built tree, set by createUINodes and read by getRootBean.
   */
  private UINode _rootBean;
}
