package oracle.cabo.servlet.demo;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.demo.shopcart.Preferences;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.DefaultUIFactory;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.Customization;
import oracle.cabo.style.UserStyleSheet;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

public class DemoUIFactory
        extends DefaultUIFactory
{
    /**
     *  Wraps the Customization for the session so that it is stored in the
     *  session and unregistered once it is removed from the session.
     */
    private static class CustomizationValue
        implements HttpSessionBindingListener
    {
        /**
         * One wrapper holds one Customization and is stored in the session under
         * _CUSTOMIZATION_PROPERTY.
         */
        public CustomizationValue(Customization customization)
        {
            _customization = customization;
        }

        public Customization getCustomization()
        {
            return _customization;
        }

        //
        // We implement the HttpSessionBindingListener interface to make
        // sure that we nuke the Customization if the session itself gets
        // nuked
        public void valueBound(HttpSessionBindingEvent event)
        {
        }

        /**
         * The field is cleared before unregister, so getCustomization returns null afterwards even
         * if unregister throws.
         */
        public void valueUnbound(HttpSessionBindingEvent event)
        {
            Customization customization = _customization;
            _customization = null;
            customization.unregister();
        }

        private Customization _customization;
    }

    /**
     *  The name of the Customization property.
     */
    private static final String _CUSTOMIZATION_PROPERTY = "customization";



    /**
     * The Customization is always created and kept in the session, but is installed on the context
     * only when a style sheet or look and feel was chosen.
     */
    public RenderingContext createRenderingContext(BajaContext context,
                                                   PrintWriter out, Page page, String contentType)
    {
        BajaRenderingContext rContext =
                new BajaRenderingContext(context, page);
        Customization customization =
                _getCustomization(context, rContext);
        boolean isCustom = false;

        if (customization != null)
        {
            UserStyleSheet userStyleSheet = Preferences.getUserStyleSheet(context);
            customization.putProperty(Configuration.USER_STYLE_SHEET,
                                      userStyleSheet);
            String lafName = LookAndFeelPreferences.getLookAndFeel(context);
            customization.putProperty(Configuration.LOOK_AND_FEEL,
                                      lafName);
            // Both properties are written even when null, which clears a value left from an
            // earlier request.
            isCustom = (userStyleSheet != null) || (lafName != null);
        }

        if (isCustom)
            rContext.setConfiguration(customization);

        return rContext;
    }

    /**
     *  Create a customization which will be used to override the process-level
     *  default.
     */
    private Customization _getCustomization(BajaContext bajaContext,
                                            RenderingContext renderingContext)
    {
        // Get the session object.  If we don't have one, just take the
        // fast path
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        // getSession(true) creates a session, so this branch normally does not run.
        if (session == null)
            return null;

        Configuration config = renderingContext.getConfiguration();
        // If we already have the customization, return it
        String id = _getCustomizationId(session, config);

        ServletContext servletContext = _getServletContext(renderingContext);
        // A registered Customization is found by id in the servlet context, which lets later
        // requests in the same session reuse it.
        Customization customization = _getCustomization(servletContext, id);
        if (customization != null)
            return customization;

        // No customization yet.  Create one, and add it to
        // the session
        customization = new Customization(id, config);
        // Now that we've created a new Customization, let's register it
        customization.register(servletContext);

        // Create an object that wraps the Customization
        CustomizationValue value = new CustomizationValue(customization);

        // Storing the wrapper makes it unregister the Customization when it leaves the session,
        // including when the session ends.
        session.putValue(_CUSTOMIZATION_PROPERTY, value);
        return customization;
    }

    /**
     *  Retrieve a previously created Customization corresponding to this session
     *  and configuration
     */
    static private Customization _getCustomization(ServletContext servletContext,
                                                   String          id)
    {
        return (Customization)Configuration.getConfiguration(servletContext,
                                                             id);
    }

    /**
     *  Generate a unique identifier for this Customization.  The
     *  id is basically a concatenation of the session and the
     *  base configuration's name
     */
    private static String _getCustomizationId(HttpSession  session,
                                              Configuration config)
    {
        String sessionId = session.getId();
        String configName = config.getName();

        // A null name becomes "null", so every unnamed configuration shares one id per session.
        if (configName == null)
            configName = "null";

        // Example: session "A1" and configuration "base" give "A1base". No separator is added, so
        // different pairs can produce the same id.
        return sessionId + configName;
    }

    /**
     *  Retrieve the ServletContext object
     */
    static private ServletContext _getServletContext(RenderingContext renderingContext)
    {
        return  ServletRenderingContext.getServletContext(renderingContext);
    }


}
