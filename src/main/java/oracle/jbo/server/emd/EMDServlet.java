/*
 * Serves one HTTP report per request: doGet reads the "type" parameter, wraps the response stream
 * in an IASPrintWriter and dispatches to one show method. Each show method gives the writer its
 * report tag and writes one delimited row per item. The pool reports get every manager from
 * PoolMgr, flatten their pools with getAllPools, and walk pools, application module instances,
 * view objects and attribute definitions. Other reports write session, framework property, JVM
 * property and memory data. The static amPool field lives across requests: the pool-walking
 * reports leave it at the last pool they visited, and showUserPoolInfo reads it. Most failures
 * inside a report become placeholder rows instead of errors.
 */
package oracle.jbo.server.emd;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ViewObject;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.common.AttributeDefHelper;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.ContextPoolManager;
import oracle.jbo.common.ampool.PoolMgr;
import oracle.jbo.pool.ResourcePoolManager;

/**
 * A servlet to expose BC4J AppModule runtime information within an<BR>
 * Enterprise Manager view.<BR>
 */

public class EMDServlet extends HttpServlet {
  static  private ApplicationModule  amMod;
  /**
   * Last pool visited by showPoolInfo, showAMContents, showVOContents or showVOAttributes; being
   * static it carries across requests and is the pool showUserPoolInfo reports on.
   */
  static  private ApplicationPool amPool;
  /**
   * Column separator for most reports; it equals the IASPrintWriter default, so the row number and
   * the columns share one separator.
   */
  static  private String delimiter = ",";
  /**
   * Column separator for the two view object reports, which also switch the writer to it; query
   * text often holds commas, and a '|' keeps them inside one column.
   */
  static  private String delimiter2 = "|";

    /**
     * Row tags passed to setStartsWith; every row a report writes begins with its tag, so a reader
     * can tell the reports apart. Three more tags are declared at the end of the class.
     */
    private static final String POOL_LINE = "poolLine:";
    private static final String AM_INSTANCE = "amLine:";
    private static final String VO_CONTENTS = "voContents:";
    private static final String VO_ATTR = "voAttr:";
    private static final String JAVA_RT_ATTR = "javaRTLine:";
    private static final String BC4J_RT_ATTR = "bc4jRTLine:";


    /* Method to initialize a servlet */
  public void init(ServletConfig config)
     throws ServletException{
     super.init(config);
  }

      /* Process a client request each time it is made.
       * The "type" request parameter selects the report to write.
       */
    public void doGet(HttpServletRequest req,
                      HttpServletResponse resp)
        throws IOException, ServletException {

        // Tell the client what type of data is returned.
        resp.setContentType("text/html");

        // Get an output stream for the response.
        OutputStreamWriter o;
        o = new OutputStreamWriter(resp.getOutputStream());
        // All report rows go through this writer, which numbers them from 0 for this response.
        IASPrintWriter out = new IASPrintWriter(resp.getOutputStream());
            
	// get the value of HTTPSession
	HttpSession session = req.getSession (true);
         
        // The requested report type
	String t =req.getParameter("type");
        // With no type the response is closed empty; an unrecognised type falls through the chain
        // below and is closed empty too.
        if(t==null){
            out.close();
            return;
        }
          if(t.equals("PoolInfo")){
            showPoolInfo(out);
          }else if(t.equals("UserPoolInfo")){
            showUserPoolInfo(out);
          }else if(t.equals("BC4JRTInfo")){
            showbc4jrtdetails(out);
          }else if(t.equals("SessionInfo")){
            showSessionInfo(out,session);
          }else if(t.equals("AMInfo")){
            showAMContents(out);
          }else if(t.equals("VoContents")){
            showVOContents(out);
          }else if(t.equals("VoAttributes")){
            showVOAttributes(out);
          }else if(t.equals("JavaRTInfo")){
            showJavaRTParameters(out);
           }else if(t.equals("System")){
             showSystemParameter(out);
          }
        // Closing flushes the buffered rows to the response stream.
        out.close();
        return;

    } //end of doGet()

      /* Process a client request each time it is made.
       * GET and POST are treated the same.
       */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, ServletException
      {
        doGet(req, resp);
      }

      /* Method to return a String containing administrative information
       * regarding the servlet.
       *
       * @return a String containing version information.
       *
       */
      public String getServletInfo()
      {
          return "BC4J Enterprise Manager Pool Informaion - V1.0";

      } // end of method getServletInfo()
      
//Method used for getting the session information;
      
      public void showSessionInfo(IASPrintWriter out,HttpSession session){
      out.setStartsWith(SESSION_LINE);
        try {	       
	    // Reading the id serves only as a probe: if it throws, one placeholder row is written and
	    // nothing else is reported.
	    try {	    
		String s = session.getId ();
	    } catch (Exception e){
            out.println("No Data,No Data");
            return;
        }
	
	    try {
		// Creation and last-access times are milliseconds since the epoch; Date.toString renders
		// them in the server's default time zone.
		Date sesTimeCreation = new Date (session.getCreationTime());
		out.println("Session Creation Time".concat(delimiter).concat
                                  (sesTimeCreation.toString()));

	    }catch (Exception E){}		   
		


          
            try {
		Date date = new Date (session.getLastAccessedTime ());
		out.println("Session Last Accessed Time".concat(delimiter).concat
                                  (date.toString()));
	    }catch (Exception E){}
	    
	    // Only NoSuchMethodError is ignored here; an exception from this call reaches the outer
	    // catch and is rethrown as a RuntimeException.
	    try{
		int inactive = session.getMaxInactiveInterval ();
		out.println("Session Maximum Inactive level".concat(delimiter).concat
                                  (""+inactive));
	    }catch(java.lang.NoSuchMethodError NME){}//ignore 
	    
	    try {
		boolean result = session.isNew ();
		out.println("Is Session is new ?".concat(delimiter).concat(""+result));
	    }catch (Exception E){}

	    try{

		// One row per session attribute, name then value; string concatenation writes a null value
		// as "null".
		Enumeration enumeration = session.getAttributeNames ();
		while(enumeration.hasMoreElements ()) {
		    String attrName = (String)enumeration.nextElement ();
		    
		    out.println(attrName.concat(delimiter).concat(""+session.getAttribute (attrName)));
		}	    
	    }catch (Exception E){}
	    
	} catch (Exception e){
            // Only the caught exception's message carries over; its type and stack trace are
            // dropped.
            throw new RuntimeException (e.getMessage());
        }
    }
    
 //Method used for getting the bc4j runtime details;     
      public void showbc4jrtdetails(IASPrintWriter out){
          out.setStartsWith(BC4J_RT_ATTR);
          // Names equal to any entry here are skipped in the output; the match is exact and
          // case-sensitive.
          String[] avoid = new String[]{
              "java.naming.security.credentials",
              "jbo.pcoll.mgr",
              "JBODynamicObjectsPackage",
              "MetaObjectContext",
              "java.naming.factory.initial",
              "ActivateSharedDataHandle",
              "HandleName",
              "jbo.jdbc.trace",
              "jbo.debug.prefix",
              "oracle.jbo.schema"
          }; //properties that are not shown
        try {
              Enumeration attributes = PropertyMetadata.elements();
              java.util.Vector avec = new java.util.Vector();
              while (attributes.hasMoreElements()){
                    avec.add((PropertyMetadata)attributes.nextElement());
              }
              // Sorted ascending by name, ignoring case, in place; see sortPropVector.
              avec = sortPropVector(avec,false);
              for(int i=0;i<avec.size();i++){
                  PropertyMetadata att = (PropertyMetadata)avec.elementAt(i);
                  String rowToPrint = null;
                  // The second column is the property in ['...'], or the default in the same form
                  // when the property is null; e.g. name p, property null, default 10, description
                  // d gives the row p,['10'],d.
                  if (att.getProperty()!=null)
                      rowToPrint = "['".concat(att.getProperty()).concat("']").concat(delimiter).concat(String.valueOf(att.getDescription())); 
                  else 
                      rowToPrint = "['".concat(String.valueOf(att.getDefault())).concat("']").concat(delimiter).concat(String.valueOf(att.getDescription())); 
                boolean ignoreAttr =false;
                for(int l=0;l<avoid.length;l++){
                    // A null name never matches an entry here, and String.valueOf below writes it
                    // as "null".
                    if(avoid[l].equals(att.getName())){
                        ignoreAttr=true;
                        break;
                    }
                }//end of l
                if(ignoreAttr==false) out.println(String.valueOf(att.getName()).concat(delimiter).concat(rowToPrint));
              } //end of i
           }
           catch(Exception ex){
            // Three placeholder columns, matching name, value and description.
            out.println("No Data,No Data,No Data");     
            }//end of catch 
      }
       
      public void showUserPoolInfo(IASPrintWriter out) {
           out.setStartsWith(USER_POOL_LINE);
           try{

                // Only when no earlier report has set amPool: walk all pools and keep the last
                // one, as the other pool reports do.
                if(amPool==null){   //no pool created yet
                    java.util.Vector ampVec = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
                    for(int p=0;p<ampVec.size();p++){ 
                        amPool = (ApplicationPool)ampVec.elementAt(p); 
                     }
                }                
               //now get user data.

                try{
                     // If there are no pools amPool is still null here, and the resulting
                     // NullPointerException is caught below to write the placeholder row.
                     java.util.Hashtable userData = amPool.getUserData();
                     //now iterate and print all entries
                     Enumeration values = userData.elements();
                     Enumeration keys   = userData.keys();
                     
                     // Keys and values come from two separate enumerations and are paired by
                     // position.
                     while(keys.hasMoreElements() && values.hasMoreElements()){ 
                        String key   = (keys.nextElement()).toString();
                        String value = (values.nextElement()).toString();
                        out.println(key.concat(delimiter).concat(value));
                     };
                }catch(Exception shrt){ 
                    out.println("User Data".concat(delimiter).concat("No User Data present"));
                }




           }catch(Exception ex){
                try{
                    out.println("User Data".concat(delimiter).concat("No User Data present"));
                }catch(Exception ex2){}                
           }//end of other  catch
      }

    public void showPoolInfo(IASPrintWriter out) {
         out.setStartsWith(POOL_LINE);
        try{
            // Pools from every pool manager, flattened; amPool ends as the last one.
            java.util.Vector ampVec = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
            for(int c=0;c<ampVec.size();c++){ 
                  ApplicationPool amp = (ApplicationPool)ampVec.elementAt(c); 
                  amPool =amp;
                out.println("Pool Name".concat(delimiter).concat(String.valueOf(amp.getPoolName())));
                // The pool writes its own statistics into the same writer, so they follow this
                // pool's name row.
                amp.dumpPoolStatistics(out);
              } //end of for loop
             } //end of  try
            catch(Exception ex){
                try{
                    out.println("Pool Name".concat(delimiter).concat("No Data Available"));
                }catch(Exception ex2){}                
           }//end of other  catch
    }

    public void showSystemParameter(IASPrintWriter out) {
       
        out.setStartsWith(SYSTEM_LINE);  
        try {
             // System.gc is only a request, so the figures below reflect a collection only when
             // the JVM carries it out.
             System.gc();
            
            /* Get a reference to the current Runtime */
            Runtime rTime = Runtime.getRuntime ();
            
            long  total = rTime.totalMemory ();
            
            long free = rTime.freeMemory ();
    
            // Bytes are divided by 1,000,000 with integer division: total 268435456 and free
            // 100000000 give the row 268,100,1. The failure row ends in " 0" instead.
            out.println((total/1000000)+delimiter+(free/1000000)+delimiter+"1");
             }//end of try
            catch(Exception ex){
                try{
                    out.println("System".concat(delimiter).concat("No Data Available".concat(delimiter).concat(" 0")));
                }catch(Exception ex2){}                
           }//end of other  catch
       }

    public void showAMContents(IASPrintWriter out) {
         out.setStartsWith(AM_INSTANCE);
        try{
            java.util.Vector ampVec = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
           for(int d=0;d<ampVec.size();d++){ 
                ApplicationPool amp = (ApplicationPool)ampVec.elementAt(d); 
                amPool =amp;
                // Instances are addressed by position 0 to count-1, and the position is written as
                // the third column.
                int poolSize = amp.getInstanceCount();
                String poolName = amp.getName();
                for(int i=0;i<poolSize;i++){
                    ApplicationModule app = amp.getInstance(i);
                    String fullName = app.getFullName();
                    // Row columns: pool name, module full name, position, available Yes/No,
                    // creation time in ms, then the counts of view objects, view links and nested
                    // modules.
                    long timeToCreateMillis = amp.getTimeToCreateMillis(app);
                    int voSize = app.getViewObjectNames().length;
                    int viewLinksSize = app.getViewLinkNames().length;
                    int amSize =app.getApplicationModuleNames().length;
                    String isAvail = null;
                    if (amp.isAvailable(app)) {
                      isAvail = "Yes";
                    }
                    else {
                      isAvail = "No";
                    }

                out.println(String.valueOf(poolName).concat(delimiter).concat(String.valueOf(fullName)).concat(delimiter).concat(i+"").concat(delimiter).concat(isAvail).concat(delimiter).concat(timeToCreateMillis+"").concat(delimiter).concat(voSize+"").concat(delimiter).concat(viewLinksSize+"").concat(delimiter).concat(amSize+""));
                   
                }//end of for
              } //end of for loop
             } //end of  try
            catch(Exception ex){
                try{
                    // Seven delimiters follow the text, giving the same eight columns as a data
                    // row.
                    out.println("No Data Available".concat(delimiter).concat(delimiter.concat(delimiter)).concat(delimiter).concat(delimiter).concat(delimiter).concat(delimiter));
                }catch(Exception ex2){}                
           }//end of other  catch
     }


    public void showVOContents(IASPrintWriter out) {
        out.setStartsWith(VO_CONTENTS);
        // The writer's delimiter changes too, so the row number is also followed by '|'; the
        // change lasts until the writer is closed.
        out.setDelimiter(delimiter2);        
        try{
          java.util.Vector ampVec = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
           for(int d=0;d<ampVec.size();d++){ 
                ApplicationPool amp = (ApplicationPool)ampVec.elementAt(d); 
                amPool =amp;
                int poolSize = amp.getInstanceCount();
                String poolName = amp.getName();
            for(int i=0;i<poolSize;i++){
                ApplicationModule app = amp.getInstance(i);
                String fullName = app.getFullName();
                String[] views = app.getViewObjectNames();
                int viewsSize = views.length;
                for(int j=0;j<viewsSize;j++){
                     ViewObject vo = null;
                    try{              
                      if(app instanceof ApplicationModuleImpl){
                            ApplicationModuleImpl local = (ApplicationModuleImpl)app;
				// The static flag is set only around the lookup and reset in finally, so it is
				// cleared even when findViewObject throws.
				ApplicationModuleImpl.setIgnoreCustomProxies (true);
			    try {
				vo = local.findViewObject(views[j]);
			    } finally {
				ApplicationModuleImpl.setIgnoreCustomProxies (false);
			    }
                      } else  vo = app.findViewObject(views[j]);  
                    } catch (Exception vex){
                // A view object that cannot be found gets a five-column row, and the loop moves on
                // to the next name.
                out.println(String.valueOf(poolName).concat(delimiter2).concat(String.valueOf(fullName)).concat(delimiter2).concat(i+"").concat(delimiter2).concat(views[j]).concat(delimiter2).concat("No Data Available"));
                        continue;
                    }

                String vInfo = String.valueOf(poolName).concat(delimiter2).concat(String.valueOf(fullName)).concat(delimiter2).concat(i+"").concat(delimiter2).concat(views[j]);
                  String orderBy = null;
                    int fSize=0;
                    try{
                        // A failing order-by read becomes text and a failing row-count read
                        // becomes 0; either way the row keeps its column count.
                        orderBy = vo.getOrderByClause();
                    }catch (Exception io){
                orderBy = "No Order by Clause Available";
                    }
                    try{
                        fSize = vo.getFetchedRowCount();
                    }catch (Exception io){
                    fSize=0;
                    }
                // Newlines in the query become spaces so each view object stays on one output
                // line. Column order: pool, module, position, view name, query, range size, where
                // clause, order by, read-only, max fetch size, fetched rows, executed,
                // forward-only.
                String newStrBuf  =vInfo.concat(delimiter2).concat((vo.getQuery()).replace('\n',' ')).concat(delimiter2).concat(vo.getRangeSize()+"").concat(delimiter2).concat(String.valueOf(vo.getWhereClause())).concat(delimiter2).concat(String.valueOf(orderBy)).concat(delimiter2);
                String isReadOnly = null;

                    if (vo.isReadOnly()) {
                      isReadOnly = "true";
                    }
                    else {
                      isReadOnly = "false";
                    }

                newStrBuf = newStrBuf.concat(isReadOnly).concat(delimiter2).concat(vo.getMaxFetchSize()+"").concat(delimiter2).concat(fSize+"").concat(delimiter2);
                // Executed and forward-only are written as "Yes" or lower-case "no".
                if (vo.isExecuted()) {
                newStrBuf = newStrBuf.concat("Yes");
                }
                else {
                newStrBuf = newStrBuf.concat("no");
                }
                newStrBuf = newStrBuf.concat(delimiter2);
                if (vo.isForwardOnly()) {
                newStrBuf = newStrBuf.concat("Yes");
                }
                else {
                newStrBuf = newStrBuf.concat("no");
                }
                out.println(newStrBuf);
               } //end each view object iteration
            }//end each application modude iterations
           } //end each pool mgr pools iteration
        }//End Of Try    
                    catch(Exception ex2){
       // Any failure outside a single lookup ends the whole report, after the stack trace and one
       // placeholder row.
       ex2.printStackTrace();
            try{
                    out.println("VO Contents".concat(delimiter).concat("No Data Available".concat(delimiter).concat(delimiter.concat(delimiter)).concat(delimiter).concat(delimiter).concat(delimiter).concat(delimiter)));
                }catch(Exception e){}                
            }//end catch
     }

    public void showVOAttributes(IASPrintWriter out) {
        out.setStartsWith(VO_ATTR);
        out.setDelimiter(delimiter2);
        StringBuffer voAttributes = null;
        try{
            java.util.Vector ampVec = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
           for(int d=0;d<ampVec.size();d++){ 
                ApplicationPool amp = (ApplicationPool)ampVec.elementAt(d); 
                amPool =amp;
                int poolSize = amp.getInstanceCount();
                String poolName = amp.getName();
                // attribute definitions are read from the first instance only
                int i=0;
                // A pool with no instances skips this block and writes nothing.
                if(i<poolSize){
                    ApplicationModule app = amp.getInstance(i);
                    String fullName = app.getFullName();
                    String[] views = app.getViewObjectNames();
                    int viewsSize = views.length;
                        for(int j=0;j<viewsSize;j++){                              
                            ViewObject vo = null;
                          try {
                            if(app instanceof ApplicationModuleImpl){
                                ApplicationModuleImpl local = (ApplicationModuleImpl)app;
				ApplicationModuleImpl.setIgnoreCustomProxies (true);
				try {
				    vo = local.findViewObject(views[j]);
				} finally {
				    ApplicationModuleImpl.setIgnoreCustomProxies (false);
				}
			} else  vo = app.findViewObject(views[j]);  
                          } catch (Exception vex){
                // Same five-column row as in showVOContents when a view object lookup fails.
                out.println(String.valueOf(poolName).concat(delimiter2).concat(String.valueOf(fullName)).concat(delimiter2).concat(i+"").concat(delimiter2).concat(views[j]).concat(delimiter2).concat("No Data Available"));
                           continue;
                          }
                        AttributeDef[] attDefs = vo.getAttributeDefs();
                        int attDefsSize = attDefs.length;
                        for(int k=0;k<attDefsSize;k++){
                            // The row prefix is rebuilt for each attribute, so earlier attributes'
                            // columns don't pile up; append returns this same buffer, so newStrBuf
                            // below extends it.
                            voAttributes = (new StringBuffer(String.valueOf(poolName))).append(delimiter2).append(fullName).append(delimiter2).append(i).append(delimiter2).append(vo.getName());
                

                            AttributeDef att = attDefs[k];
                            // A null slot in the definitions array gets only "Custom Domain" and
                            // its array position after the prefix.
                            if(att==null){
                              voAttributes.append(delimiter2).append("Custom Domain").append(delimiter2).append(k);
                              out.println(voAttributes.toString());
                            } else{
                             String attName = att.getName(); 
                            int attIndex = att.getIndex();
                            String columnName  = att.getColumnName();
                            String attrKind = null;
                            // Kind 0 writes Persistent and 3 writes Transient; any other kind
                            // leaves attrKind null, which StringBuffer.append writes as "null".
                            if(att.getAttributeKind()==0)
                                attrKind="Persistent";
                            else if (att.getAttributeKind()==3)
                                attrKind="Transient";
                            String attrJavaTypeName = null;
                          try{
                            // fall back to the helper's type name when the java type can't be resolved
                            att.getJavaType();
                          } catch(Exception np){ 
                               // If the definition is not an AttributeDefHelper, the cast throws
                               // and the outer catch ends the report.
                               attrJavaTypeName = ((AttributeDefHelper)att).getJavaTypeName();
                          }             
                        // Null here means the first getJavaType call did not throw, so the class
                        // name comes from calling it again.
                        if(attrJavaTypeName==null) {
                            attrJavaTypeName=att.getJavaType().getName(); 
                            }//end of if
                            int attrPrecision = att.getPrecision();
                            int attScale = att.getScale();
                            // Full row: pool, module, 0, view name, attribute name, index, column,
                            // kind, Java type, precision, scale.
                            StringBuffer newStrBuf  =voAttributes.append(delimiter2).append(attName).append(delimiter2).append(attIndex).append(delimiter2).append(columnName);
                            newStrBuf = newStrBuf.append(delimiter2).append(attrKind);
                            newStrBuf = newStrBuf.append(delimiter2).append(attrJavaTypeName);
                            newStrBuf = newStrBuf.append(delimiter2).append(attrPrecision); 
                            newStrBuf = newStrBuf.append(delimiter2); 
                            // A scale of -127 leaves the last column empty; the row still ends
                            // with a delimiter.
                            if(attScale!=-127) newStrBuf = newStrBuf.append(attScale);

                           out.println(newStrBuf.toString());
                        } //end of else
                       } //end of each array of attributedef
                     } //end of each vo names
                 } //end of first application module instance
              }//end of each pool instance  manager 
            } //end of try
                    catch(Exception ex2){
            try{
                    out.println("VO Contents".concat(delimiter).concat("No Data Available".concat(delimiter).concat(delimiter.concat(delimiter)).concat(delimiter).concat(delimiter).concat(delimiter).concat(delimiter)));
                }catch(Exception e){}                
            }//end catch

     }

    public void showJavaRTParameters(IASPrintWriter out) {
        java.util.Date date =null;
        int index =0;
        out.setStartsWith(JAVA_RT_ATTR);
        try{
        // Keys are collected and sorted ascending, ignoring case, so rows come out in name order.
        java.util.Properties props = System.getProperties();
        java.util.Enumeration enumeration = props.keys();
        Vector<String> nuvec = new Vector();
        while(enumeration.hasMoreElements()) { 
            nuvec.add(enumeration.nextElement().toString());
        }
        String[] javaKeys = sortStringVector(nuvec,false);
        for(int i=0;i<javaKeys.length;i++){
               // java.class.path is the only property left out.
               if (javaKeys[i].compareTo("java.class.path")==0) continue;
              // The cast expects every value to be a String; any other value throws, and the catch
              // below adds a placeholder row after the rows already written.
              out.println(javaKeys[i]+delimiter+(String)props.get(javaKeys[i]));
        } 
        
        }catch(Exception ex){
        ex.printStackTrace();
       System.out.println("WARNING: No Java Runtime parameters fetched ");
            try{
                out.println("No Data Available".concat(delimiter).concat(delimiter));
            }catch(Exception e){}              
           }//end of other catch
    }
    
/**
  method for sorting string vector in ascender or decender fashion
   @param vec - the vector to be sorted
   @param descending  - <code>true</code> for decending or <code>false</code> for ascending
   @return String[]
 */

 private String[] sortStringVector(Vector vec, boolean descending) {
   // Copies into a new array, so the vector itself is left as it was; every element must be a
   // String.
   String[] res = new String [vec.size()];
   for(int i=0;i<res.length;i++){
      res[i]= (String)vec.elementAt(i);
  }
  String temp = null;
  // Exchange sort, O(n^2): position i is compared with every later j and swapped when out of
  // order, so after pass i it holds the smallest remaining entry (the largest when descending).
  // Example, ascending on [b, A, c]: b against A swaps to [A, b, c], and no later pair swaps.
  for(int i=0;i<res.length;i++) {
        for(int j=i+1;j<res.length;j++) {
            // Entries equal ignoring case compare as 0 and are never swapped with each other
            // directly.
            if (((res[i].compareToIgnoreCase(res[j]))<0 && descending==true) || ((res[i].compareToIgnoreCase(res[j]))>0 && descending==false) ) {
               // need to swap positions of res[i] and res[j]
               temp=res[i];
               res[i]=res[j];
               res[j]=temp;                    
            }
        }
    }
    
    return res;
}

 /**
  * Same exchange sort as sortStringVector, but on PropertyMetadata names and in place; the
  * returned vector is the argument itself. A null name throws, which showbc4jrtdetails turns into
  * its placeholder row.
  */
 private Vector sortPropVector(Vector vec,boolean descending){
     int size = vec.size();
     oracle.jbo.common.PropertyMetadata tem=null;
         for(int i=0;i<vec.size();i++) {
        for(int j=i+1;j<vec.size();j++) {
             String f = ((PropertyMetadata)vec.elementAt(i)).getName();
             String s = ((PropertyMetadata)vec.elementAt(j)).getName();
            if (((f.compareToIgnoreCase(s))<0 && descending==true) || ((f.compareToIgnoreCase(s))>0 && descending==false) ) {
               // need to swap positions of elements i and j
               tem=(PropertyMetadata)vec.elementAt(i);
               vec.setElementAt(vec.elementAt(j),i);
               vec.setElementAt(tem,j);                    
            }
        }
    }
return vec;
}
    
 /**
  * Flattens every manager's pools into one vector, managers in array order and each one's pools in
  * enumeration order; every element must be a ResourcePoolManager, and an empty array yields an
  * empty vector.
  */
 private Vector getAllPools(Object[] pools){
     
 Vector v = new Vector();
        for (int i = 0; i < pools.length; i++) {
          Enumeration elements = ((ResourcePoolManager) pools[i]).getResourcePools ();
          while(elements.hasMoreElements()){
              v.add( elements.nextElement());
          }
       }

 return v;
}
    
 
     /**
      * More row tags, used by the session, user data and memory reports.
      */
     static final String SESSION_LINE = "sessionLine:";    
    static final String USER_POOL_LINE = "poolUserLine:";    
    static final String SYSTEM_LINE = "load:";
 
   
  } //end of class Servlet
