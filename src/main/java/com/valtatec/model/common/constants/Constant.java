/*
 * Collects shared constant values: auth header names, role names, status, contact, app-mode and
 * speed codes, separators, default icon names and sizes, and connection status labels. Nearly all
 * fields are compile-time constants, so other classes get copies of their values when compiled.
 * MAP0 and MAP1 are plain static fields and can be reassigned at run time. Three static helpers
 * test a role string by substring, so a string holding several roles still matches.
 */
package com.valtatec.model.common.constants;

public class Constant {

    public static final String HEADER_USER_NAME = "X-Auth-Username";
    public static final String HEADER_PASSWORD = "X-Auth-Password";
    public static final String HEADER_TOKEN = "X-Auth-Token";
    public static final String HEADER_GCM_ID = "X-GCM_ID";
    public static final short MSG_TOKEN_EXPIRY_TIME_LEFT = -10;
    public static final String MY_TRACKEE = "exampleApp";
    public static final String OK = "OK";
    public static final int APPLICATION_ERROR = 400;
    public static final int REST_TIME_OUT_SECONDS = 30 * 1000;
    public static final int AUTO_CLOSE_WARNINGS_TIME_OUT_SECONDS = 10 * 1000;

    /**
     * "_" is also the value of BUSINESS_TRACKEE_USERNAME_SEPARATOR, SEPARATOR_USER_TAG,
     * SEPARATOR_BUSINESS_USER_TAG and SEPARATOR_LIST_CHAR_REPLACER, and "*" equals
     * ALL_USERSS_MESSAGE, so a comparison by value cannot tell these apart.
     */
    public static final String STATUS_BUSY_CHAR = "_";
    public static final String STATUS_CLOSE_CHAR = "*";
    public static final int STATUS_TYPE_NORMAL = 0;
    public static final int STATUS_TYPE_BUSY = 1;
    public static final int STATUS_TYPE_CLOSE = 2;
    public static final int DEFAULT_STATUS_TYPE = STATUS_TYPE_NORMAL;
    public static final String BUSINESS_TRACKEE_USERNAME_SEPARATOR = "_";
    public static final String ROLE_BASIC = "BASIC";
    public static final String ROLE_ADMIN = "ADMIN";
    public static final String ROLE_BUSINESS_ADMIN = "BUSINESS_ADMIN";
    public static final String ROLE_BUSINESS_TRACKEE = "BUSINESS_TRACKEE";
    public static final String ROLE_BUSINESS_TRACKEE_READONLY = "BUSINESS_TRACKEE_READONLY";
    public static final String ROLE_SERVICE_ADMIN = "SERVICE_ADMIN";

    public static final String SEPARATOR_USER_TAG = "_";

    public static final String SEPARATOR_BUSINESS_USER_TAG = "_";

    public static final String ALL_USERSS_MESSAGE = "*";

    public static final String CONTACT_PHONE1 = "PHONE1";
    public static final String CONTACT_PHONE2 = "PHONE2";
    public static final String CONTACT_MOBILE = "MOBILE";
    public static final String CONTACT_PHONE = "PHONE";
    public static final String CONTACT_OTHER = "OTHER";
    public static final String CONTACT_EMAIL = "EMAIL";

    public static final String ERROR = "ERROR";


    public static final int FACEBOOK = 0;
    public static final int GOOLGEPLUS = 1;
    public static final int TWITTER = 2;
    public static final int LINKEDIN = 3;
    public static final String SEPARATOR_PHONE = "-";


    public static final int APP_MODE_TRACKER = 0;
    public static final int APP_MODE_TRACKME_PRIVATE = 1;
    public static final int APP_MODE_TRACKME_PUBLIC = 2;


    public static final int SPEED_KM = 0;
    public static final int SPEED_MILES = 1;
    public static final int SPEED_TIME_DIFFERENCE = 2;


    //devices
    public static final String DEVICE_TEST_MODE_ID = "123456789";
    public static final String DEVIDE_ID_NOTE2 = "50AAD87BB6CE366D3CB881313568DBD3";


    public static final String MSG_STATUS_INITIALIZED = "Initialized";
    public static final String MSG_STATUS_CONNECTING = "Connecting";
    public static final String MSG_STATUS_CONNECTED = "Connected";
    public static final String MSG_STATUS_DISCONNECTED = "Disconnected";
    public static final String MSG_STATUS_FAILED = "Failed";
    public static final String MSG_STATUS_SUSPENDED = "Suspended";
    public static final String MSG_STATUS_CLOSING = "Closing";
    public static final String MSG_STATUS_CLOSED = "Closed";


    public static final String GCM = "GCM";
    /**
     * The leading "&" adds a further parameter, so these fragments follow a query string that
     * already has its "?" part; neither field is final.
     */
    public static String MAP0 = "&map=0";
    public static String MAP1 = "&map=1";

    /**
     * String.valueOf picks its Object overload here, so a null argument yields the text "null" and
     * any other string comes back unchanged.
     */
    public static String string(String param) {
        String value = String.valueOf(param);
        return value;
    }


    public static final String SEPARATOR_LIST_CHAR = "^";
    /**
     * split takes a regular expression, where a bare "^" is the start-of-input anchor and would
     * not split on the character; escaped, "a^b" splits into "a" and "b".
     */
    public static final String SEPARATOR_LIST_CHAR_SPLIT = "\\^";
    public static final String SEPARATOR_LIST_CHAR_REPLACER = "_";
    public static final String ICON_DEFAULT_START = "__default_";
    /**
     * Each default icon is ICON_DEFAULT_START plus a file name, e.g.
     * "__default_loading_marker.png", so a startsWith check on that prefix covers all of them.
     */
    public static final String ICON_LOADING_MARKER = ICON_DEFAULT_START + "loading_marker.png";
    public static final String ICON_DEFAULT_MAIN_USER = ICON_DEFAULT_START + "user.png";
    public static final String ICON_DEFAULT_MARKER_USER = ICON_DEFAULT_START + "marker.png";
    public static final String ICON_DEFAULT_MARKER_POI = ICON_DEFAULT_START + "poi.png";
    public static final String ICON_DEFAULT_HASH_TAG = ICON_DEFAULT_START + "hashtag.png";
    public static final int ICON_DEFAULT_MARKER_HEIGHT = 50;
    public static final int ICON_DEFAULT_MARKER_WIDTH = 50;
    public static final int ICON_DEFAULT_STATUS_HEIGHT = 20;
    public static final int ICON_DEFAULT_STATUS_WIDTH = 20;
    public static final float DEFAULT_ROUTE_WIDTH = 10F;
    public static final int DEFAULT_GEO_FENCE_RADIUS = 300;
    public static final int TAG_RELATION_DEFAULT = 0;
    public static final int TAG_RELATION_RESET_DISPLAY_NAME_WITH_TAG = 1;
    public static final int TAG_RELATION_DISPLAY_TAG_INSTEAD_OF_USER = 2;
    public static final int TAG_TYPE_ROUTE = 1;
    public static final int TYPE_CONVERSATION_USER_OWN = 0;
    public static final int TYPE_CONVERSATION_USER_OTHER = 1;
    public static final int TYPE_CONVERSATION_USER_HASH = 2;
    public static final int ADD_HIDE_THRESHOLD = 10000;
    public static final String HASH = "#";
    public static final String EMAIL_SENT = "EMAIL_SENT";
    public static final String SMS_SENT = "SMS_SENT";
    /**
     * Error here is this package's own Error class, which takes precedence over java.lang.Error;
     * the values are "ERROR_SESSION_FOUND" and "ERROR_TAG_ALREADY_EXIST".
     */
    public static final String ERROR_SESSION_FOUND = Error.SESSION_FOUND;
    public static final String ERROR_TAG_ALREADY_EXIST = Error.TAG_ALREADY_EXIST;

    //used to check if the user is trackee or not
    public static boolean isTrackeeUser(String role) {
        // Matching uses contains, not equals: "BASIC,BUSINESS_TRACKEE" returns true, and the
        // read-only role already contains "BUSINESS_TRACKEE", so it passes the first test; null
        // returns false.
        return role != null && (role.contains(ROLE_BUSINESS_TRACKEE) || role.contains(ROLE_BUSINESS_TRACKEE_READONLY));

    }

    //used to check if the user is read only role or not
    public static boolean isTrackeeUserReadOnly(String role) {
        return role != null ? role.contains(ROLE_BUSINESS_TRACKEE_READONLY) : false;
    }

    //used to check if the user is business user or not
    public static boolean isBusinessUser(String role) {
        // Any string containing one of the three names gives true; "SERVICE_ADMIN" or "ADMIN"
        // alone gives false, since neither contains "BUSINESS_ADMIN".
        return role != null && (role.contains(ROLE_BUSINESS_TRACKEE) || role.contains(ROLE_BUSINESS_TRACKEE_READONLY) || role.contains(ROLE_BUSINESS_ADMIN));

    }
}
