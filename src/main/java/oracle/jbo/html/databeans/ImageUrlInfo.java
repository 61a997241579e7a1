/*
 * Renders a table cell value as an image link built from the inherited text and that value, with
 * an optional target window.
 */
package oracle.jbo.html.databeans;

import oracle.jdeveloper.html.HTMLElement;
import oracle.jdeveloper.html.HTMLImageURL;

public class ImageUrlInfo extends TextColumnUrlInfo {

    public ImageUrlInfo(String name, String url, String target,String queryURL) {
        super(name, url, target, queryURL);
    }

    public HTMLElement getColumnElement(String columnValue) {
        HTMLImageURL imageURL = new HTMLImageURL(sText, columnValue);

        // A null target leaves the element's target unset.
        if (sTarget != null)
            imageURL.setTarget(sTarget);

        return imageURL;
    }
}
