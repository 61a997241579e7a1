package oracle.ord.html;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.html.DataSource;
import oracle.jdeveloper.html.HTMLFieldRendererImpl;
import oracle.ord.common.PropertyConstants;
import oracle.ord.im.NotOrdDomainException;
import oracle.ord.im.OrdImageDomain;

/** 
 * This class is a renderer that renders a url for the OrdDomain object. 
 * Users click on this url to view the media.
 */
public class OrdBuildURLRenderer
  extends HTMLFieldRendererImpl
{
    /**
     * Set only by the three-argument constructor. The delegating getters below depend on it, so
     * they need that constructor.
     */
    private OrdURLBuilder m_urlBuilder;

    /**
     * Construct me
     */
    public OrdBuildURLRenderer()
    {
    }

    /**
     * Construct me
     */
    public OrdBuildURLRenderer(DataSource ds, Row row, String fieldName)
    {
        // set data source
        setDatasource(ds);

        // set field name
        setFieldName(fieldName);
  
        m_urlBuilder = new OrdURLBuilder(ds,row,fieldName);
        m_urlBuilder.setContext(this.getPageContext());
    }


    /**
     * @return the OrdDomain Object
     */
    public Object getOrdDomainObject() {
        return m_urlBuilder.getOrdDomainObject();
    }
 
    /** 
     * @return boolean if the OrdDomainObject if an OrdImage object
     */
    public boolean isImage()
    {
        return m_urlBuilder.isImage();
    }

    /** 
     * @return boolean if the OrdDomainObject if an OrdAudio object
     */
    public boolean isAudio()
    {
        return m_urlBuilder.isAudio();
    }

    /** 
     * @return boolean if the OrdDomainObject if an OrdVideo object
     */
    public boolean isVideo()
    {
        return m_urlBuilder.isVideo();
    }

    /** 
     * @return boolean if the OrdDomainObject if an OrdDoc object
     */
    public boolean isDoc()
    {
        return m_urlBuilder.isDoc();
    }
    /** 
     * @return boolean if the OrdDomainObject is Null
     */
    public boolean isNull()
    {
        return m_urlBuilder.isNull();
    }

   /**
     * Get the Content Length for an <code>OrdDomainObject</code> object
     * @return content length
     */
    public int getContentLength()
    { 
        return m_urlBuilder.getContentLength();
    }

    /**
     * Return the url responsible for displaying the OrdDomain object
     */
    public String getOrdDomainURL()
    {
        return m_urlBuilder.getOrdDomainURL();
    }

    /**
     *  Renders the media of the given row as HTML: an IMG tag for images,
     *  a link to the media URL for audio, video and documents.
     */

    public String renderToString(Row row)
    {
        StringBuffer 	html = new StringBuffer();

	// A fresh builder is made from the row passed in, not m_urlBuilder, so the output follows this
	// row rather than the one given at construction.
	OrdURLBuilder builder = new OrdURLBuilder(ds,row,getFieldName());
        builder.setContext(this.getPageContext());

	// Don't do anything if the object contents are null or reading contents from a local
	// BLOB that is null
        if (builder.isNull() || ( (!builder.hasContentSource()) && builder.isLocal() && 
             (builder.getContentLength() ==0)) || ((builder.hasContentSource()) &&
               (builder.getContentLength()==0)) ) {
            // A non-breaking space keeps an empty cell visible in the HTML table.
            return "&nbsp;";

	} else if (builder.isAudio() ||
            builder.isVideo() ||
            builder.isDoc()){	

            // Audio, video and documents render as a link whose text is the field name.
            html.append("<A HREF=\"");
            html.append(builder.getOrdDomainURL());
            html.append("\">");
            html.append(getFieldName());
            html.append("</A>");

        } else if (builder.isImage()) {

            String alternativeText = m_getAltText(row);
            String scaleOption = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_SCALE);

            // getUIHintByName throws rather than returning null, so this check only guards against
            // that changing.
            if (scaleOption == null)  {
                throw new JboException("Internal Error:ScaleOption should not be null.");
            }

            OrdImageDomain ordImage = (OrdImageDomain) builder.getOrdDomainObject();
            // -1 marks an unknown size. If reading fails, a value stays -1 and the checks below
            // treat the size as unknown.
            int origWidth = -1;
            int origHeight = -1;
            try {
                origWidth = ordImage.getWidth();
                origHeight = ordImage.getHeight();

            } catch (Exception e) {
                // dimensions stay unknown (-1)
            }

            // With scaling "none", the actual size is written only when both dimensions are known;
            // otherwise the tag has no size attributes.
            if (scaleOption.equalsIgnoreCase(PropertyConstants.ORDIMAGE_SCALE_NONE)) {
            // non-clickable
            
                if ( (origWidth > 0) && (origHeight > 0) ) {
                   html.append("<IMG SRC=\"");
                   html.append(builder.getOrdDomainURL());
                   html.append("\" ALT=\"");
                   html.append(alternativeText);
                   html.append("\" HEIGHT=\"");
                   html.append(origHeight);
                   html.append("\" WIDTH=\"");
                   html.append(origWidth);
                   html.append("\">");

                } else {
   
                   html.append("<IMG SRC=\"");
                   html.append(builder.getOrdDomainURL());
                   html.append("\" ALT=\"");
                   html.append(alternativeText);
                   html.append("\">");
                }

            } else if (scaleOption.equalsIgnoreCase(PropertyConstants.ORDIMAGE_SCALE_FIXED)) {
            // fix size based on maxHeight and maxWidth
     
               String maxWidth = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_WIDTH);
               // With "fixed", the width and height hint strings go in as given, whatever the
               // image's own size and aspect ratio.
               String maxHeight = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_HEIGHT);

               html.append("<IMG SRC=\"");
               html.append(builder.getOrdDomainURL());
               html.append("\" ALT=\"");
               html.append(alternativeText);
               html.append("\" HEIGHT=\"");
               html.append(maxHeight);
               html.append("\" WIDTH=\"");
               html.append(maxWidth);
               html.append("\">");
 
            } else if (scaleOption.equalsIgnoreCase(PropertyConstants.ORDIMAGE_SCALE_ORACLE)) {

                String useActualSize = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_ACTUALSIZE_IF_NOT_SUPPORTED);

                // The actual-size hint is consulted only when the size is unknown. It must match
                // the TRUE or FALSE constant, or this throws.
                if (origWidth <= 0 || origHeight <= 0) {
                    if (useActualSize.equalsIgnoreCase(PropertyConstants.TRUE)) {
                        html.append("<IMG SRC=\"");
                        html.append(builder.getOrdDomainURL());
                        html.append("\" ALT=\"");
                        html.append(alternativeText);
                        html.append("\">");

                    } else if (useActualSize.equalsIgnoreCase(PropertyConstants.FALSE)) {
                        String maxWidth = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_WIDTH);
                        String maxHeight = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_HEIGHT);

                        html.append("<IMG SRC=\"");
                        html.append(builder.getOrdDomainURL());
                        html.append("\" ALT=\"");
                        html.append(alternativeText);
                        html.append("\" HEIGHT=\"");
                        html.append(maxHeight);
                        html.append("\" WIDTH=\"");
                        html.append(maxWidth);
                        html.append("\">");

                    } else {
                        throw new JboException("Unrecognized UseActualSizeOption: " + useActualSize);
                    }
                } else {

                    int[] dimensions = calcDimension(origWidth, origHeight);
                    int width = dimensions[0];
                    int height = dimensions[1];

                    html.append("<IMG SRC=\"");
                    html.append(builder.getOrdDomainURL());
                    html.append("\" ALT=\"");
                    html.append(alternativeText);
                    html.append("\" HEIGHT=\"");
                    html.append(height);
                    html.append("\" WIDTH=\"");
                    html.append(width);
                    html.append("\">");
                }


                // clickable
             } else {
                throw new JboException("ScaleOption has un-recognized value: " + scaleOption);
             }

        } else {

            // Anything that is not an image, audio, video or document fails with the domain
            // object's class name.
            throw new NotOrdDomainException(builder.getOrdDomainObject().getClass().getName());
        }

	return html.toString();
    }

    /**
     * The alt text comes from the ord.image.alt hint: an attribute value (null gives ""), a fixed
     * string, or the field name. Any other value throws, and the result has its quotes escaped.
     */
    private String m_getAltText( Row row ) {

        String altOption = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_ALT_TEXT);
        String alternativeText = null;

        if      ( altOption.equals(PropertyConstants.ORDIMAGE_ALT_TEXT_ATTRIBUTE) ) {
            String attributeName = getUIHintByName( PropertyConstants.ORDIMAGE_ALT_TEXT_ATTRIBUTE_NAME );
            Object altValue = row.getAttribute( attributeName );
            alternativeText = altValue == null ? "" : altValue.toString();

        }
        else if ( altOption.equals(PropertyConstants.ORDIMAGE_ALT_TEXT_STRING) ) {
            alternativeText = getUIHintByName( PropertyConstants.ORDIMAGE_ALT_TEXT_STRING_CONTENT );

        }
        else if ( altOption.equals(PropertyConstants.ORDIMAGE_ALT_TEXT_NAME) ) {
            alternativeText = getFieldName();

        }
	else {
            throw new JboException("Invalid ord.image.alt option is given." +
                  " Valid options only include " + "\""+ PropertyConstants.ORDIMAGE_ALT_TEXT_ATTRIBUTE
                  + "\", " + "\"" + PropertyConstants.ORDIMAGE_ALT_TEXT_STRING + "\", and \""
                  + PropertyConstants.ORDIMAGE_ALT_TEXT_NAME + "\".");
        }

        if ( alternativeText != null ) {
            alternativeText = m_escape( alternativeText );
        }

	return alternativeText;
    }


    /**
     * Only double quotes are replaced: a "b" becomes a &quot;b&quot;. All other characters pass
     * through unchanged.
     */
    private String m_escape( String text ) {
        StringCharacterIterator iter = new StringCharacterIterator(text);
        StringBuffer result = new StringBuffer( text.length() );
        for ( char c=iter.first(); c != CharacterIterator.DONE; c=iter.next() ) {
            if ( c == '"' ) {
                result.append("&quot;");
            }
	    else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * The image is shrunk to fit the width and height hints, keeping its aspect ratio by dividing
     * both sides by the larger overflow ratio. Example: 400x100 in a 200x100 box gives ratios 2.0
     * and 1.0, so the result is 200x50. Images already inside the box keep their size, and
     * non-numeric hints throw NumberFormatException.
     */
    private int[] calcDimension(int width, int height) {

        String maxWidthStr = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_WIDTH);
        String maxHeightStr = getUIHintByName(PropertyConstants.ENV_ORDIMAGE_HEIGHT);

        int maxwidth = Integer.parseInt(maxWidthStr);
        int maxheight = Integer.parseInt(maxHeightStr);

        int newWidth;
        int newHeight;

        int[] dimensions = new int[2];

        if ( (width > maxwidth) || (height > maxheight) ) {

            float width_percent = (float)width / maxwidth;
            float height_percent = (float)height / maxheight;

            if (width_percent > height_percent) {
                newWidth = maxwidth;
                // The cast truncates toward zero, so 101 / 2.0 gives 50.
                newHeight = (int)(height / width_percent);
            } else {
                newHeight = maxheight;
                newWidth = (int)(width / height_percent);
            }

            dimensions[0] = newWidth;
            dimensions[1] = newHeight;

        } else {
            dimensions[0] = width;
            dimensions[1] = height;
        }

        return dimensions;
    }


    /**
     * Retrieve a UI Hint (tag property hint) by name, falling back to the
     * system property and then to the default value.
     * @param hintName Name of the hint
     * @return The UI Hint; a JboException is thrown if no value is found
     */
    private String getUIHintByName(String hintName) {
        String retVal = null;
        AttributeDef attrDef = null;

        // Get or find the AttributeDef object corresponding to this
        // OrdBuildURLRenderer's field name
        attrDef = 
            (ds.getRowSet().getViewObject()).findAttributeDef(getFieldName());

        // Got the AttributeDef, look for the hint.
        retVal = (String)attrDef.getProperty(hintName);

        // Hint is not defined on the attribute, check if it is
        // defined as system property
        if (retVal == null) {
            // The order is attribute property, then system property, then default, and the first
            // non-null value wins. An empty string on the attribute still overrides the others,
            // and a non-String property fails the cast above.
            retVal = System.getProperty(hintName);
        }

        if (retVal == null) {
            retVal = PropertyConstants.getDefault(hintName);
        }

        if (retVal == null) {
            throw new JboException("Internal Error: can not find the default value for " + hintName);
        }

        return retVal;
    }
}
