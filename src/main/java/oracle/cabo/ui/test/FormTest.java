/*
 * Builds a demo page whose form controls are bound to one DictionaryData that is installed in the
 * rendering context. createUINodes assembles a stack that holds two introductory paragraphs and a
 * form. The form's table layout has rows for an employee input, a manager output, bonus radio
 * buttons, a list and a radio group. The finished stack goes into _rootBean, which getRootBean
 * returns. createContext registers the data under _TEST_NAMESPACE and _EMPLOYEE_DATA_NAME, and
 * every DataBoundValue here names that same pair, so the bindings depend on that data being
 * present in the context used for rendering.
 */
package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.RadioGroupBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bind.CompareAttrBoundValue;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.io.OutputMethod;

public class FormTest extends BaseTest
{
  public FormTest()
  {
  }

  public FormTest(Dictionary args)
  {
    // Passes args straight to the superclass constructor; nothing else is stored here.
    super(args);
  }


  public static void main(String[] args)
  {
    // Hands the command-line arguments and this class's name to the inherited finishMain.
    finishMain(args, FormTest.class.getName());
  }

  protected UINode getRootBean()
  {
    // Stays null until createUINodes has run and assigned the stack.
    return _rootBean;
  }

  protected void createUINodes()
  {
    //
    // Stacks the introductory text above the form.
    //
    StackLayoutBean stack = new StackLayoutBean();

    FlowLayoutBean layout = new FlowLayoutBean();

    HTMLWebBean p = new HTMLWebBean("p");
    p.addIndexedChild("This is a simple demo to illustrate how "
                + "DataObjects can be used to set up data for a form.");

    HTMLWebBean p2 = new HTMLWebBean("p");
    p2.addIndexedChild("It also includes some simple code showing the "
                + "use of HTMLWebBean.");

    layout.addIndexedChild(p);
    layout.addIndexedChild(p2);

    TableLayoutBean table = new TableLayoutBean();
    table.setCellSpacing(5);

    // The main data row
    RowLayoutBean employeeRow = new RowLayoutBean();

    TextInputBean nameInput = new TextInputBean();
    // The text is bound to the employee key of the context data, which createContext sets to "Jane
    // Doe".
    nameInput.setTextBinding(_TEST_NAMESPACE,
                             _EMPLOYEE_DATA_NAME,
                             _EMPLOYEE_KEY);

    employeeRow.addIndexedChild("Employee: ");
    employeeRow.addIndexedChild(nameInput);

    //
    // An output row, to show the difference between input
    // fields and output fields.
    RowLayoutBean managerRow = new RowLayoutBean();

    // Unlike the input above, a BoundTextNode only renders the value; here it resolves the manager
    // key, which createContext sets to "John Roe".
    BoundTextNode managerOutput = new BoundTextNode(new DataBoundValue(_TEST_NAMESPACE,
                                                                       _EMPLOYEE_DATA_NAME,
                                                                       _MANAGER_KEY));

    managerRow.addIndexedChild("Manager: ");
    managerRow.addIndexedChild(managerOutput);

    RowLayoutBean bonusRow = new RowLayoutBean();

    StackLayoutBean bonuses = new StackLayoutBean();

    // Each radio button's selection is bound to the bonus data
    // set in the context.
    bonuses.addIndexedChild(_createBoundRadioButton("bonus",
                                                    "A lot",
                                                    "high"));
    bonuses.addIndexedChild(_createBoundRadioButton("bonus",
                                                    "A little",
                                                    "low"));
    bonuses.addIndexedChild(_createBoundRadioButton("bonus",
                                                    "None",
                                                    "none"));

    bonusRow.addIndexedChild("Bonus: ");
    bonusRow.addIndexedChild(bonuses);

    RowLayoutBean random = new RowLayoutBean();
    
    // With the data from createContext, the list draws on three items under the list item key
    // (High, Low, No Bonus), each rendered through the one OptionBean returned by
    // _createBoundOption.
    ListBean words = new ListBean();
    words.setSize(4);
    //
    // Binds the list's contents dynamically: one option
    // per item of the list item data set.
    words.setIndexedNodeList(
      new DataObjectListNodeList(
         _createBoundOption(),
         new DataBoundValue(_TEST_NAMESPACE,
                            _EMPLOYEE_DATA_NAME,
                            _LIST_ITEM_KEY)));

    random.addIndexedChild("A random list:");
    random.addIndexedChild(words);

    RowLayoutBean other = new RowLayoutBean();

    // With the data from createContext, the group gets three entries: First/FirstValue,
    // Second/SecondValue and Third/ThirdValue.
    RadioGroupBean radio = new RadioGroupBean("radioGroup");
    // The radio group's children come from the data set
    // found at this namespace/key.
    radio.setChildDataBinding(_TEST_NAMESPACE, _EMPLOYEE_DATA_NAME,
                              _RADIO_GROUP_KEY);

    // Text and value of each child are taken from these keys.
    radio.setTextBinding(_TEXT_KEY);
    radio.setValueBinding(_VALUE_KEY);

    other.addIndexedChild("Radio group:");
    other.addIndexedChild(radio);

    table.addIndexedChild(employeeRow);
    table.addIndexedChild(managerRow);
    table.addIndexedChild(bonusRow);
    table.addIndexedChild(random);
    table.addIndexedChild(other);
    
    stack.addIndexedChild(layout);

    // Only the table goes inside the form; the intro paragraphs stay outside it, directly in the
    // stack.
    FormBean form = new FormBean("demoForm", null);
    form.addIndexedChild(table);
    stack.addIndexedChild(form);

    // Assigned only after the whole tree is assembled, so getRootBean sees either null or the
    // finished stack.
    _rootBean = stack;
  }


  // Adds the employee data used by the form to the context.
  protected RootRenderingContext createContext(OutputMethod method)
  {
    // Starts from the context built by the superclass and adds data to it; every binding set up in
    // createUINodes looks that data up by namespace and name.
    RootRenderingContext context = super.createContext(method);

    DictionaryData topData = new DictionaryData();
    topData.put(_EMPLOYEE_KEY, "Jane Doe");
    topData.put(_MANAGER_KEY, "John Roe");
    // "low" equals the value of the "A little" radio button and of the "Low" list item, the two
    // choices whose selected state is compared with this key.
    topData.put(_BONUS_KEY, "low");
    // The list items are NameAndValueData objects, while the radio group entries below are
    // DictionaryData; both answer the same text and value keys.
    topData.put(_LIST_ITEM_KEY, _createListOrChoiceData());

    // Each entry is a fresh DictionaryData, and the array keeps its own reference to each one, so
    // reassigning o afterwards leaves the earlier entries intact.
    DataObject[] radioOptions = new DataObject[3];
    DictionaryData o;
    o = new DictionaryData();
    radioOptions[0] = o;
    o.put(_TEXT_KEY, "First");
    o.put(_VALUE_KEY, "FirstValue");
    o = new DictionaryData();
    radioOptions[1] = o;
    o.put(_TEXT_KEY, "Second");
    o.put(_VALUE_KEY, "SecondValue");
    o = new DictionaryData();
    radioOptions[2] = o;
    o.put(_TEXT_KEY, "Third");
    o.put(_VALUE_KEY, "ThirdValue");
    
    topData.put(_RADIO_GROUP_KEY, new ArrayDataSet(radioOptions));

    // All bindings resolve through this one registration; a different namespace or name here would
    // leave them without data.
    context.setDataObject(_TEST_NAMESPACE, _EMPLOYEE_DATA_NAME, topData);

    return context;
  }

  private UINode _rootBean;

  private static final String _TEST_NAMESPACE
      = "http://intranet.example/cabo/test/";
  private static final String _EMPLOYEE_DATA_NAME = "EmployeeData";
  private static final Object _EMPLOYEE_KEY                  = "employee";
  private static final Object _MANAGER_KEY                   = "manager";
  private static final Object _BONUS_KEY                     = "bonus";
  private static final Object _LIST_ITEM_KEY                 = "listItems";  
  private static final Object _RADIO_GROUP_KEY               = "radioGroup";
  /**
   * NameAndValueData.selectValue compares incoming keys with these two using equals, so no other
   * key yields a value from it.
   */
  private static final Object _TEXT_KEY                      = "textKey";
  private static final Object _VALUE_KEY                     = "valueKey";

  private DataSet _createListOrChoiceData()
  {
    return new ArrayDataSet(new DataObject[]
    {
      new NameAndValueData("High", "high"),
      new NameAndValueData("Low", "low"),
      new NameAndValueData("No Bonus", "none")
    });
  }

  /**
   * A read-only DataObject holding one text/value pair; it has no children and answers only the
   * text and value keys.
   */
  private static class NameAndValueData implements DataObject
  {
    public NameAndValueData(String text, String value)
    {
      _text = text;
      _value = value;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      // A null key, or any other key, falls through to null; calling equals on the constant keeps
      // a null key from throwing.
      if (_TEXT_KEY.equals(key))
        return _text;
      else if (_VALUE_KEY.equals(key))
        return _value;
      else
        return null;
    }

    public DataSet selectChildren(RenderingContext context, Object key)
    {
      // Always null, so these items have no nested data.
      return null;
    }

    private String _text;
    private String _value;
  }


  /**
   * Each call creates its own DataBoundValue and CompareAttrBoundValue, so the three buttons share
   * the bonus key but no binding objects.
   */
  private static RadioButtonBean _createBoundRadioButton(
          String group,
          String text,
          String value)
  {
    RadioButtonBean radio = new RadioButtonBean(group, text);
    // This value is what the selection comparison pairs with the bonus data; of the three calls in
    // createUINodes, only "low" equals the value stored there.
    radio.setValue(value);

    BoundValue bonusBinding = new DataBoundValue(_TEST_NAMESPACE,
                                                 _EMPLOYEE_DATA_NAME,
                                                 _BONUS_KEY);
    // Selected state is bound to the bonus data
    radio.setAttributeValue(UIConstants.SELECTED_ATTR,
                            new CompareAttrBoundValue(bonusBinding));

    return radio;
  }


  /**
   * Builds a single option that the list node list uses for every item, so its text and value
   * bindings read from the current item while its selection reads the shared bonus key.
   */
  private OptionBean _createBoundOption()
  {
    OptionBean option = new OptionBean();
    // Text and value are taken from these keys of each item.
    option.setTextBinding(_TEXT_KEY);
    option.setValueBinding(_VALUE_KEY);

    // Selected state is bound to the bonus data
    BoundValue bonusBinding = new DataBoundValue(_TEST_NAMESPACE,
                                                 _EMPLOYEE_DATA_NAME,
                                                 _BONUS_KEY);
    option.setAttributeValue(UIConstants.SELECTED_ATTR,
                            new CompareAttrBoundValue(bonusBinding));

    return option;
  }
}
