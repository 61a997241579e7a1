/*
 * Builds a smaller render test page. The header, table, form widget and label-and-link demos are
 * stacked in a stackLayout bean inside the shared form, and createTitleArea wraps that form into
 * the root returned by getRootBean.
 */
package oracle.cabo.ui.test;

import java.io.File;
import java.util.Dictionary;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class RenderTest extends BaseTest
{
  public RenderTest()
  {
  }

  public RenderTest(Dictionary params)
  {
    super(params);
  }
  
  public static void main(String[] args)
  {
    BaseTest.finishMain(args, RenderTest.class.getName());
  }

  protected UINode getRootBean()
  {
    return _rootBean;
  }

  protected void createUINodes()
  {
    MarlinBean stacker = new MarlinBean("stackLayout");

    RenderTestUtils.createHeaderDemos(stacker);
    RenderTestUtils.createTableDemos(stacker);
    RenderTestUtils.createFormWidgetDemos(stacker);
    RenderTestUtils.createLabelAndLinkDemos(stacker);

    MarlinBean form = RenderTestUtils.createFormBean();

    form.addIndexedChild(stacker);

    File iconFile = new File(getTempFilePath(), "globalhelp.gif");
    // The root is whatever createTitleArea returns around the form, and the temp directory
    // supplies both the icon path and the link path.
    _rootBean = RenderTestUtils.createTitleArea(form,
                                                iconFile.getPath(),
                                                getTempFilePath());
  }


  private UINode _rootBean;
  private MarlinBean _booksLink;
  private MarlinBean _musicLink;

}
