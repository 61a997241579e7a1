/*
 * Declares a new scripting variable named "graph" of type oracle.dss.graph.Graph, visible only
 * inside the body of the tag it describes.
 */
package oracle.jbo.html.jsp.graph;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * TagExtraInfo Class
 */
public class GraphTagTEI extends TagExtraInfo {
    public VariableInfo[] getVariableInfo(TagData data) {
        return new VariableInfo[] { 
          new VariableInfo("graph", "oracle.dss.graph.Graph", true, VariableInfo.NESTED), 
        };
    }
}
