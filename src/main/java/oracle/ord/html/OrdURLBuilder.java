/*
 * Turns one media attribute of a row into a URL for fetching its content, and gives page renderers
 * the attribute's length, width, height, MIME type and locality. The constructors read the domain
 * object from the row once and fix the retrieve path, application id and view object name; every
 * accessor then reads that stored domain. getOrdDomainURL combines getUpdateTime and getExtension
 * into a query string and passes it to _generate902CompatibleURL, which may replace the path with
 * ordPlayMedia.jsp. That choice rests on a class-wide flag computed on the first URL build, so
 * setContext must be called before then for the check to look at the web application.
 */
package oracle.ord.html;

import java.io.File;
import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.jsp.PageContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.html.DataSource;
import oracle.ord.im.OrdAudioDomain;
import oracle.ord.im.OrdContentSource;
import oracle.ord.im.OrdDocDomain;
import oracle.ord.im.OrdDomainIOInterface;
import oracle.ord.im.OrdImageDomain;
import oracle.ord.im.OrdVideoDomain;

/**
 * Builds URL for retrieving media content from an ORDDomain.
 */
public class OrdURLBuilder
{
    private DataSource         m_dataSource;
    private Row                m_row;
    private String             m_sAttribute;
    private OrdDomainIOInterface   m_domain;
    /**
     * Default retrieve path; the ord.RetrievePath property and then a non-empty constructor
     * argument can each replace it, in that order.
     */
    private String             m_retrievePath = "ordDeliverMedia";
    /**
     * Optional configuration name; while it is null the URL carries no amConfig parameter.
     */
    private String             m_amConfig = null;
    private String             m_appId;
    private String             m_viewObjectFullName;
    private PageContext        m_page;    // may be null
  
    /** Cached result of the check whether ordPlayMedia.jsp exists in the web application */
    private static Boolean     m_hasOrdPlayMediaJsp = null;
    
    /**
     * Reads the attribute's value as the domain object, so a null attribute sends every accessor
     * down its null path (zero length, -1 width and height, null MIME type).
     */
    public OrdURLBuilder( DataSource dataSource,
                          Row row,
                          String sAttribute
                        )
    {
        m_dataSource = dataSource;
        m_row        = row;
        m_sAttribute = sAttribute;
        
        m_domain = (OrdDomainIOInterface)m_row.getAttribute( sAttribute );
        // The property value replaces the built-in default; the longer constructors may replace it
        // again afterwards.
        m_retrievePath = JboEnvUtil.getProperty("ord.RetrievePath", m_retrievePath);
        // Without a data source the application id and view object name stay null here; the
        // constructor taking them as strings fills them in.
        if( m_dataSource != null )
        {
            m_appId = m_dataSource.getApplicationId();
            m_viewObjectFullName =
                    m_dataSource.getRowSet().getViewObject().getFullName();
        }
    }
    
    public OrdURLBuilder( DataSource dataSource,
                          Row row,
                          String sAttribute,
                          String retrievePath
                        )
    {
        this( dataSource, row, sAttribute );
        
        // A null or empty path keeps the value already taken from the property or the default.
        if((retrievePath != null) && !retrievePath.equals(""))
        {
            m_retrievePath = retrievePath;
        }
    }
    
    public OrdURLBuilder( DataSource dataSource,
                          Row row,
                          String sAttribute,
                          String retrievePath,
                          String sAMConfig
                        )
    {
        this( dataSource, row, sAttribute, retrievePath );
        // Set after chaining so that every URL this builder makes includes it.
        m_amConfig = sAMConfig;
    }
    
    public OrdURLBuilder( String sApplicationId,
                          String sViewObjectName,
                          Row row,
                          String sAttribute,
                          String retrievePath,
                          String sAMConfig
                        )
    {
        // Passing a null data source skips the lookup of the ids, which are then taken from the
        // arguments.
        this(null, row, sAttribute, retrievePath, sAMConfig);
        m_appId = sApplicationId;
        m_viewObjectFullName = sViewObjectName;
    }
    
    public Object getOrdDomainObject()
    {
        return m_domain;
    }
    
    /**
     * Each of the type checks returns false when the domain is null.
     */
    boolean isImage()
    {
        boolean retval = false;
        
        if( m_domain != null )
        {
            if( m_domain instanceof OrdImageDomain )
                retval = true;
        }
        
        return retval;
    }
    
    boolean isAudio()
    {
        boolean retval = false;
        
        if( m_domain != null )
        {
            if( m_domain instanceof OrdAudioDomain )
                retval = true;
        }
        
        return retval;
    }
    
    boolean isVideo()
    {
        boolean retval = false;
        
        if( m_domain != null )
        {
            if( m_domain instanceof OrdVideoDomain )
                retval = true;
        }
        
        return retval;
    }
    
    boolean isDoc()
    {
        boolean retval = false;
        
        if( m_domain != null )
        {
            if( m_domain instanceof OrdDocDomain )
                retval = true;
        }
        
        return retval;
    }
    
    boolean isNull()
    {
        return (m_domain == null) ? true : false;
    }
    
    /**
     * Prefers the length reported by an attached content source and otherwise asks the domain; a
     * null domain gives 0, and any failure is rethrown as a JboException.
     */
    public int getContentLength()
    {
        int contentLength = 0;
        
        if( !isNull() )
        {
            try
            {
                OrdContentSource contentSource = null;

                if( (contentSource = m_domain.getContentSource()) != null )
                {
                    contentLength = contentSource.getContentLength();
                }
                else
                {
                    contentLength = m_domain.getContentLength();
                }
            }
            catch( Exception e )
            {
                throw new JboException( e );
            }
        }
        
        return contentLength;
    }
    
    /**
     * Example with the default path:
     * "ordDeliverMedia?appModID=A&viewObjectName=A.V&contentCol=Photo&rowKey=K&cache=T", where T
     * is the update time in milliseconds; an audio attribute of type audio/wav also gets
     * "&ext=.wav" at the end.
     */
    public String getOrdDomainURL()
    {
        StringBuffer url = new StringBuffer();
        long cacheDiff = getUpdateTime();
        String extension = getExtension();
        
        url.append( m_retrievePath );
        url.append( "?" ); url.append( "appModID" ); url.append( "=" );
        url.append( m_appId );
        url.append( "&" ); url.append( "viewObjectName" ); url.append( "=" );
        url.append( m_viewObjectFullName );
        url.append( "&" ); url.append( "contentCol" ); url.append( "=" );
        url.append( m_sAttribute );
        url.append( "&" ); url.append( "rowKey" ); url.append( "=" );
        url.append( m_row.getKey().toStringFormat(true) );
        
        if( m_amConfig != null )
        {
            url.append( "&" ); url.append( "amConfig" ); url.append( "=" );
            url.append( m_amConfig );
        }

        // Because the cache value is the stored update time, the URL text changes whenever the
        // media's update time changes; when no time is available, the current time is used
        // instead.
        url.append( "&cache=" ); url.append( cacheDiff );
        
        if(extension != null)
        {
            url.append( "&ext=" ); url.append( extension );
        }
        
        // Every URL passes through here, so the ordPlayMedia.jsp substitution applies to each one.
        return _generate902CompatibleURL(url.toString());
    }
    
    /**
     * Returns the domain's update time in milliseconds; a null timestamp and any exception,
     * including the one a null domain causes, both fall back to the current time.
     */
    long getUpdateTime()
    {
        Timestamp timeStamp = null;
        long rc = 0;
        
        try
        {
            timeStamp = m_domain.getUpdateTime();
        }
        catch( Exception e )
        {
          /* ignored; the current time is used instead */
        }
        
        if( timeStamp != null )
        {
            rc = timeStamp.getTime();
        }
        else
        {
            rc = System.currentTimeMillis();
        }
        
        return rc;
    }
    
    /**
     * Maps a few audio and video MIME types to file extensions, ignoring case; other types and
     * other domains give null, and so does a failure such as a null MIME type. Example:
     * "AUDIO/X-WAV" gives ".wav".
     */
    private String getExtension()
    {
        String ext = null;
        
        try
        {
            if( m_domain instanceof OrdAudioDomain )
            {
                String mime = m_domain.getMimeType();
                
                if( mime.equalsIgnoreCase("audio/basic") )
                    ext = ".au";
                else if( mime.equalsIgnoreCase("audio/x-aiff") ||
                         mime.equalsIgnoreCase("audio/aiff") )
                    ext = ".aif";
                else if( mime.equalsIgnoreCase("audio/x-wav") ||
                         mime.equalsIgnoreCase("audio/wav") )
                    ext = ".wav";
                else if( mime.equalsIgnoreCase("audio/x-midi") ||
                         mime.equalsIgnoreCase("audio/midi") )
                    ext = ".mid";
            }
            else if( m_domain instanceof OrdVideoDomain )
            {
                String mime = m_domain.getMimeType();
                
                if( mime.equalsIgnoreCase("video/x-msvideo") ||
                    mime.equalsIgnoreCase("video/msvideo") ||
                    mime.equalsIgnoreCase("video/avi") )
                    ext = ".avi";
            }
        }
        catch( Exception e )
        {
            ext = null;
        }
            
        return ext;
    }
    
    /**
     * A null domain counts as local; otherwise the domain decides, and failures are rethrown as a
     * JboException.
     */
    boolean isLocal()
    {
        boolean retval = true;
        
        if( !isNull() )
        {
            try
            {
                retval = m_domain.isLocal();
            }
            catch( Exception e )
            {
                throw new JboException( e );
            }
        }
        
        return retval;
    }
    
    /**
     * True only when a domain exists and has a content source attached.
     */
    boolean hasContentSource()
    {
        boolean rc = false;
        
        if( !isNull() )
        {
            rc = (m_domain.getContentSource() != null) ? true : false;
        }
        
        return rc;
    }
    
    /**
     * Width and height come from an image or video domain; a null domain, or audio or document
     * media, yields -1.
     */
    public int getWidth()
    {
        int width = -1;
        
        if( !isNull() )
        {
            try
            {
                if( isImage() )
                    width = ((OrdImageDomain)m_domain).getWidth();
                else if( isVideo() )
                    width = ((OrdVideoDomain)m_domain).getWidth();
            }
            catch( Exception e )
            {
                throw new JboException( e );
            }
        }
        
        return width;
    }

    public int getHeight()
    {
        int height = -1;
        
        if( !isNull() )
        {
            try
            {
                if( isImage() )
                    height = ((OrdImageDomain)m_domain).getHeight();
                else if( isVideo() )
                    height = ((OrdVideoDomain)m_domain).getHeight();
            }
            catch( Exception e )
            {
                throw new JboException( e );
            }
        }
        
        return height;
    }
    
    /**
     * A null domain gives null; failures are rethrown as a JboException.
     */
    public String getMimeType()
    {
        String mimeType = null;
        
        if( !isNull() )
        {
            try
            {
                mimeType = m_domain.getMimeType();
            }
            catch( Exception e )
            {
                throw new JboException( e );
            }
        }
        
        return mimeType;
    }
    
    /**
     * The argument must be a PageContext; it supplies the servlet context used for the
     * ordPlayMedia.jsp check.
     */
    public void setContext(Object jspContext)
    {
        m_page = (PageContext)jspContext;
    }
    
    /**
     * Generate URLs pointing to ordPlayMedia.jsp when that page exists
     * in the web application.
     */
    private String _generate902CompatibleURL(String newURL)
    {
        // The flag is static, so the file check runs once for all builders, and its answer is kept
        // afterwards; it stays false if no page context or servlet context was available at that
        // first call.
        if (m_hasOrdPlayMediaJsp == null)
        {
            m_hasOrdPlayMediaJsp = new Boolean(false);
            ServletContext context = null;

            if (m_page != null)
                context = m_page.getServletContext();

            if (context != null)
            {
                // getRealPath returns null when the resource cannot be mapped to a file on disk,
                // and that case counts as no page.
                String rPath = context.getRealPath("/ordPlayMedia.jsp");
                if (rPath != null &&
                     ((new File(rPath)).exists() == true))
                {
                     m_hasOrdPlayMediaJsp = new Boolean(true);
                }
            }
        }
        // Unboxes the cached flag, which is non-null by this point.
        if (m_hasOrdPlayMediaJsp == true) 
        {
            // keep the query string, replace the retrieve path
            int queryStart = newURL.indexOf('?');
            StringBuffer sbuf = new StringBuffer("ordPlayMedia.jsp");
            sbuf.append(newURL.substring(queryStart));
            return sbuf.toString();
        }
        
        return newURL;
    }
}
