package oracle.jbo.html.jsp.graph;

import javax.servlet.jsp.tagext.TagExtraInfo;

/**
 * TagExtraInfo Class
 */
public class ImageMapTagTEI extends TagExtraInfo {
}
