/*
 * Concrete image map tag; all of its behaviour comes from ImageMapTagBase.
 */
package oracle.jbo.html.jsp.graph;

public class ImageMapTag extends ImageMapTagBase {
}
