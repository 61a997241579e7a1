package oracle.jbo.xsql;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.ReadXMLException;
import oracle.jbo.RowSet;
import oracle.jbo.Transaction;
import oracle.jbo.common.CommonMessageBundle;
import oracle.jbo.common.StringManager;
import oracle.xml.xsql.XSQLActionHandlerImpl;
import oracle.xml.xsql.XSQLPageRequest;
import oracle.xml.xsql.XSQLStylesheetProcessor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This XSQL action handler can be used to update a RowSet's data in the BC4J DB
 * from an XML document. It uses BC4J's RowSet.readXML() method to perform the
 * actual update and formats the result.
 * <br>UpdateViewObject expects the following String attributes
 * <P>
 * <UL>
 *   <LI>appmodule      - ApplicationModule class name (required)</LI>
 *   <LI>name           - View Object instance name(required)</LI>
 *   <LI>connname       - name of a DB connection defined in the xsqlconfig.xml file (required if configname attribute is not used)</LI>
 *   <LI>configname     - name of JDeveloper BC4J configuration to use(required if connname attribute is not used)</LI>
 *   <LI>transform      - path of a stylesheet to transform the incoming document (optional)</LI>
 *   <LI>max-levels     - (optional) go no deeper than this many levels starting at the source tag (default: RETRIEVE_ALL_LEVELS)</LI>
 *   <LI>release-mode   - stateless|stateful (default is stateless if not set)</LI>
 *   <LI>commit         - commit transaction for stateful application module.</LI>
 * </UL>
 *<P>
 * Query results can now be updated from the XML result by submitting the result
 * to an XSQL page that updates the ViewObject's rows from the XML elements of
 * that document.
 * <br>
 * Input data for this action handler comes from the XML document submitted
 * through the HTTP POST.
 * <br>E.g. Select people into an XML document by xsql stylesheet and send to client. Client will modify the people data in the
 *     XML document and submit back the modified XML document to the source xsql.
 * The enclosing source xsql is responsible for passing the Data from the
 * HTTP POST into this action handler.
 * <br>
 * On success a status element is reported:
 * <PRE>
 *    <status>success</status>
 * </PRE>
 */
public class UpdateViewObject extends XSQLActionHandlerImpl
{
  private static final String AMATTR = "appmodule";
  private static final String CONNATTR = "connname";
  private static final String CONFATTR = "configname";
  private static final String RMATTR = "release-mode";
  private static final String CMATTR = "commit";
  private static final String VOATTR = "name";
  private static final String TRANSATTR = "transform";
  private static final String MAXLEVSATTR = "max-levels";
  /**
   * Passed to readXML to mean no depth limit.
   */
  private static final int RETRIEVE_ALL_LEVELS = -1;
  private static final String STATEFUL = "stateful";
  private static final String STATELESS = "stateless";

  public UpdateViewObject()
  {
  }


  public void  handleAction(Node xmlActionNode) throws SQLException
  {
    boolean useConfigName = false;
    int maxLevelDepth = RETRIEVE_ALL_LEVELS;  //-1==retrieve all
    String amName, connName, soName, maxLevDepthString, transformSS, configName,
           releaseOnReturn, commit;
    RowSet ovo = null;
    Element xm = getActionElement();
    amName = getAttributeAllowingParam(AMATTR,xm);
    soName = getAttributeAllowingParam(VOATTR,xm);
    maxLevDepthString = getAttributeAllowingParam(MAXLEVSATTR,xm);
    connName = getAttributeAllowingParam(CONNATTR,xm);
    configName = getAttributeAllowingParam(CONFATTR,xm);
    transformSS = getAttributeAllowingParam(TRANSATTR,xm);
    releaseOnReturn = getAttributeAllowingParam(RMATTR,xm);
    commit = getAttributeAllowingParam(CMATTR,xm);
    // An empty or missing release-mode is treated as stateless, which also forces a commit below.
    if (releaseOnReturn == null || releaseOnReturn.equals("")) 
        releaseOnReturn = STATELESS;
    // Only "yes", in any case, requests a commit; any other value does not.
    boolean doCommit = commit != null && commit.equalsIgnoreCase("yes");

    XSQLPageRequest pageRequest = getPageRequest();
    Document doc = pageRequest.getPostedDocument(); 
    // This check comes before attribute validation, so a request with no posted document reports
    // only a status, not an error.
    if (doc == null)
    {
      reportStatus(xmlActionNode, "result", "No document to process");
      return;
    }

    // -- Preliminary validations
    if (soName == null || soName.equals(""))
    {
      reportError(xmlActionNode, getString("02377", VOATTR));
      return;
    }

    if (amName == null || amName.equals(""))
    {
      reportError(xmlActionNode, getString("02377", AMATTR));
      return;
    }

    // A connection name takes precedence; configname is used only when connname is absent or
    // empty.
    if ((connName == null || connName.equals("")))
    {
      if (configName == null || configName.equals(""))
      {
        reportError(xmlActionNode, getString("02378", CONNATTR, CONFATTR));
        return;
      }
      else{
         useConfigName = true;
      }
    }


    try
    {

      XSQLPageRequest XQR = getPageRequest();
      String amPoolName =  AppModuleHelper.amPoolName(amName, useConfigName?configName:connName, useConfigName);
      // The helper is cached per request under the pool name, so several actions in one page share
      // one checked-out module and one release mode, the first action's.
      AppModuleHelper AMH = (AppModuleHelper)XQR.getRequestObject(amPoolName);

      if (AMH == null)
      {
        try
        {
          AMH = new AppModuleHelper(amName, useConfigName?configName:connName, useConfigName,
                    releaseOnReturn, XQR);
          // Registering the helper as a request object lets it receive pageProcessingCompleted,
          // which checks the module back in.
          XQR.setRequestObject(amPoolName, AMH);
        }
        catch (JboException jboe)
        {
          reportError(xmlActionNode,jboe.getMessage());
          return;
        }
      }

      ovo = (AMH.getViewObject(soName));

      if (ovo == null)
      {
         reportError(xmlActionNode, getString("02376", soName));
         return;
      }

      //-------------------------------------------------------------------
      // Prepare doc for updateViewObject
      //-------------------------------------------------------------------
      // Perform document transformation before reading the XML
      Document lDocTransformed = null;
      if (transformSS != null && !transformSS.equals(""))
      {
         lDocTransformed = XSQLStylesheetProcessor.processToDocument(doc,
                                                                pageRequest.translateURL(transformSS),
                                                                pageRequest);
      }
      else
      {
         lDocTransformed = doc;
      }

      if (maxLevDepthString != null && !maxLevDepthString.equals(""))
      {
        try
        {
          // A non-numeric max-levels is ignored, and the default of all levels is kept.
          maxLevelDepth = Integer.parseInt(maxLevDepthString);
        }
        catch (NumberFormatException nfe)
        {
        }
      }

      try
      {
        // readXML applies the document's changes to the rows; on a ReadXMLException the error is
        // formatted as XML and pending changes are discarded.
        ovo.readXML(lDocTransformed.getDocumentElement(), maxLevelDepth);
      }
      catch (ReadXMLException rxe)
      {
        XMLExceptiongram gram = new XMLExceptiongram();
        gram.format(xmlActionNode,rxe);
        rollback(ovo); //there will be no more action from a post but let's roll back to clear the dirty transaction
        return;
      }

      // Commit in stateless mode or when a commit was requested
      if (releaseOnReturn.equalsIgnoreCase(STATELESS) || doCommit)
      {
          ovo.getApplicationModule().getTransaction().commit();
      }

      reportStatus(xmlActionNode, "status", "success");
      return;
    }
    catch (ConnectionNotFoundException nfe)
    {
      reportError(xmlActionNode, getString("02375", connName));
      return;
    }
    catch (JboException ex)
    {
      reportError(xmlActionNode, ex.getMessage());
      rollback(ovo); //there will be no more action from a post but let's roll back to clear the dirty transaction
      return;
    } catch (Exception exception) {
     	StringWriter writer = new StringWriter();
     	PrintWriter pwriter = new PrintWriter(writer);
     	exception.printStackTrace(pwriter);
     	String error = writer.toString();
      reportError(xmlActionNode, error);
      rollback(ovo); //there will be no more action from a post but let's roll back to clear the dirty transaction
     	return;
    }
  }
  
  /**
   * Each step may yield null; any null simply skips the rollback.
   */
  private void rollback(RowSet ovo)
  {
      if (ovo != null) {
          ApplicationModule am = ovo.getApplicationModule();
          if (am != null) {
              Transaction tx = am.getTransaction();
              if (tx != null)
                  tx.rollback();
          }
      }
  }

  // Returns the value of the first text or CDATA child of the element,
  // or "" if there is none. Some examples are <x>, <x a="1">
  public String getValueOf(Element e)
  {
    // Normalize text representation
    e.normalize();
    NodeList subnodes = e.getChildNodes();
    int chldCnt = (subnodes != null)?subnodes.getLength():0;
    for (int ilp = 0; ilp < chldCnt ; ilp++) {
       Node item = subnodes.item(ilp);
       short type = item.getNodeType();
       if (type == org.w3c.dom.Node.TEXT_NODE || type == org.w3c.dom.Node.CDATA_SECTION_NODE) {
           return item.getNodeValue();
       }
    }

    return "";
  }


  private boolean isRowSet(AttributeDef a)
  {
    byte k = a.getAttributeKind();
    // Kind values 2 and 6 are the ones treated as row-set attributes.
    if (k == 2 || k == 6)
     return true;
    else
     return false;
  }

  /**
   * Message keys are resolved against the common message bundle, and the argument fills the
   * message's placeholder.
   */
  private String getString(String key, String arg0)
  {
    return  StringManager.getString(
                  CommonMessageBundle.class.getName(),
                  key, null,new Object[]{arg0});
  }

  private String getString(String key, String arg0, String arg1)
  {
    return  StringManager.getString(
                  CommonMessageBundle.class.getName(),
                  key, null,new Object[]{arg0,arg1});
  }
}
