/*
 * Holds the string names of the media rendering settings and URL parameters together with their
 * default values, and maps a setting name to its default. OrdBuildURLRenderer looks a setting up
 * first as a property on the field's attribute definition, then as a system property, and only
 * then through getDefault, so the defaults here are the last fallback. OrdPlayMediaServlet reads
 * the URL parameter names to find the row and column to stream. All values are strings, sizes
 * included, so callers parse them when they need numbers.
 */
package oracle.ord.common;

public class PropertyConstants {

	// Java intrinsic boolean
	public static final String TRUE = "true";
	public static final String FALSE = "false";

	// =================================================================
	// Property Constants: Domain Names
	// =================================================================
	public static final String ORD_IMAGE_DOMAIN        = "oracle.ord.im.OrdImageDomain";
	public static final String ORD_AUDIO_DOMAIN        = "oracle.ord.im.OrdAudioDomain";
	public static final String ORD_VIDEO_DOMAIN        = "oracle.ord.im.OrdVideoDomain";
	public static final String ORD_DOC_DOMAIN          = "oracle.ord.im.OrdDocDomain";
	public static final String ORD_IMAGE_SIGNATURE_DOMAIN = "oracle.ord.im.OrdImageSignatureDomain";

	// =================================================================
	// Media Renderer Properties for Image
	// =================================================================
	// Scaling mode:  none(non clickable) or fixed(define by user) or oracle(clickable)
	// Default:  none
	public static final String ENV_ORDIMAGE_SCALE = "ord.scale";
	public static final String ORDIMAGE_SCALE_NONE = "none";
	public static final String ORDIMAGE_SCALE_FIXED = "fixed";
	public static final String ORDIMAGE_SCALE_ORACLE = "oracle";
	public static final String ORDIMAGE_SCALE_DEFAULT =  ORDIMAGE_SCALE_NONE;


	// Maximum width of image
	// Default:  300
	public static final String ENV_ORDIMAGE_WIDTH = "ord.image.width";
	public static final String MAX_ORDIMAGE_WIDTH_DEFAULT = "300";


	// Maximum height of image
	// Default:  200
	public static final String ENV_ORDIMAGE_HEIGHT = "ord.image.height";
	public static final String MAX_ORDIMAGE_HEIGHT_DEFAULT = "200";


	// Use actual size if the client does not support the scale
	// Default:  true
	public static final String ENV_ORDIMAGE_ACTUALSIZE_IF_NOT_SUPPORTED = "ord.image.use.actualsize";
	public static final String ORDIMAGE_USE_AUTUALSIZE_DEFAULT = "true";


	// Alternative Text for image
	// Default:  name
	public static final String ENV_ORDIMAGE_ALT_TEXT = "ord.image.alt";
	public static final String ORDIMAGE_ALT_TEXT_ATTRIBUTE = "attribute";
	public static final String ORDIMAGE_ALT_TEXT_STRING = "string";
	public static final String ORDIMAGE_ALT_TEXT_NAME = "name";
	public static final String ORDIMAGE_ALT_TEXT_DEFAULT = ORDIMAGE_ALT_TEXT_NAME;

	/**
	 * Read only when the alt option is string; double quotes in it become &quot; before it goes
	 * into the ALT attribute.
	 */
	public static final String ORDIMAGE_ALT_TEXT_STRING_CONTENT = "ord.image.alt.string";
	public static final String ORDIMAGE_ALT_TEXT_STRING_CONTENT_DEFAULT = "image";

	/**
	 * Name of the row attribute whose value becomes the ALT text when the alt option is attribute;
	 * a null attribute value gives empty ALT text.
	 */
	public static final String ORDIMAGE_ALT_TEXT_ATTRIBUTE_NAME = "ord.image.alt.attribute";
	public static final String ORDIMAGE_ALT_TEXT_ATTRIBUTE_NAME_DEFAULT = "";

	// =================================================================
	// Media Renderer Properties for Video
	// =================================================================
	public static final String WINDOWS_MEDIA_PLAYER = "WindowsMediaPlayer";
	public static final String REALMEDIA_PLAYER = "RealMediaPlayer";
	public static final String QUICKTIME_PLAYER = "QuickTimePlayer";
	public static final String W_PLAYER = "w_player";
	public static final String R_PLAYER = "r_player";
	public static final String Q_PLAYER = "q_player";

	// Type of video player
	// Default: WindowsMediaPlayer
	public static final String ENV_VIDEO_PLAYER = "ord.video.player";
	public static final String VIDEO_PLAYER_DEFAULT = WINDOWS_MEDIA_PLAYER;


	// Display height of a video
	// Default: 200
	public static final String ENV_VIDEO_PLAYER_HEIGHT = "ord.video.player.height";
	public static final String VIDEO_PLAYER_HEIGHT_DEFAULT = "200";


	// Display width of a video
	// Default: 300
	public static final String ENV_VIDEO_PLAYER_WIDTH = "ord.video.player.width";
	public static final String VIDEO_PLAYER_WIDTH_DEFAULT = "300";


	// =================================================================
	// Media Renderer Properties for Audio
	// =================================================================
	// Type of audio player
	// Default: WindowsMediaPlayer
	public static final String ENV_AUDIO_PLAYER = "ord.audio.player";
	public static final String AUDIO_PLAYER_DEFAULT = WINDOWS_MEDIA_PLAYER;


	// Display height of the audio player
	// Default: 200
	public static final String ENV_AUDIO_PLAYER_HEIGHT = "ord.audio.player.height";
	public static final String AUDIO_PLAYER_HEIGHT_DEFAULT = "200";


	// Display width of the audio player
	// Default: 300
	public static final String ENV_AUDIO_PLAYER_WIDTH = "ord.audio.player.width";
	public static final String AUDIO_PLAYER_WIDTH_DEFAULT = "300";

	// =================================================================
	// Name of URL parameters appended to the dynamic OrdImage URL
	// =================================================================
	public static final String ORD_URL_APPMOD_ID = "appModID";
	public static final String ORD_URL_ROWSET_NAME = "rowSetName";
	public static final String ORD_URL_MEDIA_COL = "contentCol";
	public static final String ORD_URL_ROWKEY = "rowKey";
	public static final String ORD_URL_AM_CONFIG = "amConfig";
	public static final String ORD_URL_VIEW_OBJECT_NAME = "viewObjectName";

	public static final String ORD_DEFAULT_RETRIEVE_PATH = "ordDeliverMedia";

	public static final String ORD_UIX_JSP_SELECT_ROW = "ord_uix_jsp_select_row";

	// =================================================================
	// Method to get from the default value for a property
	// =================================================================
	public static String getDefault(String propertyName) {

		if (propertyName.equals(ENV_ORDIMAGE_SCALE)) {
			return ORDIMAGE_SCALE_DEFAULT;
		} else if (propertyName.equals(ENV_ORDIMAGE_WIDTH)) {
			return MAX_ORDIMAGE_WIDTH_DEFAULT;
		} else if (propertyName.equals(ENV_ORDIMAGE_HEIGHT)) {
			return MAX_ORDIMAGE_HEIGHT_DEFAULT;
		} else if (propertyName.equals(ENV_ORDIMAGE_ACTUALSIZE_IF_NOT_SUPPORTED)) {
			return ORDIMAGE_USE_AUTUALSIZE_DEFAULT;
		} else if (propertyName.equals(ENV_ORDIMAGE_ALT_TEXT)) {
			return ORDIMAGE_ALT_TEXT_DEFAULT;
		} else if (propertyName.equals(ORDIMAGE_ALT_TEXT_STRING_CONTENT)) {
			return ORDIMAGE_ALT_TEXT_STRING_CONTENT_DEFAULT;
		} else if (propertyName.equals(ORDIMAGE_ALT_TEXT_ATTRIBUTE_NAME)) {
			return ORDIMAGE_ALT_TEXT_ATTRIBUTE_NAME_DEFAULT;
		} else if (propertyName.equals(ENV_VIDEO_PLAYER)) {
			return VIDEO_PLAYER_DEFAULT;
		} else if (propertyName.equals(ENV_VIDEO_PLAYER_HEIGHT)) {
			return VIDEO_PLAYER_HEIGHT_DEFAULT;
		} else if (propertyName.equals(ENV_VIDEO_PLAYER_WIDTH)) {
			return VIDEO_PLAYER_WIDTH_DEFAULT;
		} else if (propertyName.equals(ENV_AUDIO_PLAYER)) {
			return AUDIO_PLAYER_DEFAULT;
		} else if (propertyName.equals(ENV_AUDIO_PLAYER_HEIGHT)) {
			return AUDIO_PLAYER_HEIGHT_DEFAULT;
		} else if (propertyName.equals(ENV_AUDIO_PLAYER_WIDTH)) {
			return AUDIO_PLAYER_WIDTH_DEFAULT;
		}
		// Reached for any unmatched name, so every caller has to handle null.
		return null;
	}

}
