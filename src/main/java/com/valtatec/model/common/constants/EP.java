/*
 * Builds the server base address and the relative endpoint paths a client joins to it. URL comes
 * from the system property "valtatec.url" or the public site, and API, SECURE, OPEN, UPLOAD and
 * the *_EP fields are derived from it in the order written, because static fields initialise top
 * to bottom. With the default site API is "/api", so SECURE_EP is URL followed by "/api/secure".
 * For any URL containing ":8080", such as the three local constants, API is empty and SECURE_EP is
 * URL plus "/secure". The EP_ paths carry {name} placeholders and sometimes query templates that
 * the caller fills.
 */
package com.valtatec.model.common.constants;

public class EP {
    public static final String URL_LOCAL = "http://10.0.2.2:8080";   //emulator
    public static final String URL_LOCAL_MOBILE = "http://localhost:8080";   // mobile device
    public static final String URL_LOCAL_GENYMOTION = "http://10.0.3.2:8080";   //emulator
    public static final String URL_DEV_WEBSITE = "http://dev.app.example";
    public static final String URL_WEBSITE = "https://www.app.example";


    /**
     * The derived URLs below are computed once, from this value, when the class loads. Changing
     * URL later does not update URL_TRACKEE, API, SECURE_EP, OPEN_EP or UPLOAD_EP. The system
     * property "valtatec.url" replaces the public site, e.g. with URL_LOCAL_MOBILE for the backend
     * on this machine.
     */
    public static String URL = System.getProperty("valtatec.url", URL_WEBSITE);

    public static boolean enableEmulator = false;


    /**
     * Final but not a compile-time constant, since URL depends on a system property; it is fixed
     * at class load and an id value goes after the "=".
     */
    public static final String URL_TRACKEE = URL + "/?id=";

    /**
     * A plain substring check on the whole URL, so ":8080" anywhere, not only as the port, drops
     * the "/api" prefix; then UPLOAD is just "/upload/file".
     */
    public static String API = URL.contains(":8080") ? "" : "/api";
    public static String SECURE = API + "/secure";
    public static String OPEN = API + "/open";
    public static String UPLOAD = API + "/upload/file";

    /**
     * These lines must stay below SECURE, OPEN and UPLOAD: a static initialiser cannot refer by
     * simple name to a field declared later, so moving them up would not compile. Reassigning them
     * later does not change SECURE, OPEN or UPLOAD.
     */
    public static String SECURE_EP = URL + SECURE;
    public static String OPEN_EP = URL + OPEN;
    public static String UPLOAD_EP = URL + UPLOAD;

    //Ping
    public static final String EP_PING = "/ping";

    //Users
    public static final String EP_USER = "/user/{id}";
    public static final String EP_USERS = "/users";
    public static final String EP_USERS_COUNT_BY_HASHTAG = "/user/hashtag/{hashtag}/count";
    public static final String EP_USERS_PAGE = "/users/page";
    public static final String EP_USER_RESEt_PASSWORD = "/user/password/reset";
    public static final String EP_USER_CHANGE_PASSWORD = "/user/password/change";
    public static final String EP_USER_LOGOUT = "/user/logout";
    public static final String EP_USER_MESSAGE = "/user/message";
    public static final String EP_USER_CREATE = "/user/create";
    public static final String EP_USER_REGISTER = "/user/register";
    public static final String EP_USER_CONFIRM_CODE = "/user/confirmcode/{code}";
    public static final String EP_USER_SAVE_MAININFO = "/user/maininfo";
    public static final String EP_USER_SAVE_BASIC_INFO = "/user/basicinfo";
    public static final String EP_USER_SAVE_DETAIL = "/user/detail";
    public static final String EP_USER_SAVE_CONTACTS = "/user/contacts/save";
    public static final String EP_USER_UPDATE_CONTACTS = "/user/contacts/update";
    public static final String EP_USER_CREATE_CONTACTS = "/user/contacts/create";
    public static final String EP_USER_SAVE_ADDRESS = "/user/address";
    public static final String EP_OPEN_USER_PRIMARY_TAG = "/user/{id}/tag/primary";
    public static final String EP_USER_SYNCH = "/user/synch";
    public static final String EP_USER_TRACKEE_ID_UPDATE = "/user/trackee/{id}";
    public static final String EP_USER_UPDATE = "/user/update/{id}";

    public static final String EP_USER_DELETE = "/user/delete/{id}";
    /**
     * Takes two variables in order: the user id, then the flag.
     */
    public static final String EP_USER_ENABLE = "/user/enable/{id}/{flag}";
    public static final String EP_USER_EXIST = "/user/exist/{username}";
    public static final String EP_USER_FORGOT_PASSWORD = "/user/forgotPassword/{username}";
    public static final String EP_USER_BY_NAME = "/user/name/{username}";
    /**
     * Holds the same text as EP_USER_BY_NAME, so both names reach the same path.
     */
    public static final String EP_USER_BY_NAME_OPEN = EP_USER_BY_NAME;
    public static final String EP_USER_BY_MOBILE_OPEN = "/user/mobile/{mobile}";
    public static final String EP_USER_SETTING = "/user/setting";
    public static final String EP_USER_MOBILE_CODE = "/user/mobilecode";
    public static final String EP_USER_STATUS = "/user/status";
    public static final String EP_USER_STATUSES_EXTRAS = "/user/statuses/extras";
    /**
     * Same text as EP_USER.
     */
    public static final String EP_USER_OPEN = "/user/{id}";
    public static final String EP_USERS_BY_HASH = "/user/hash/{hashtag}";
    public static final String EP_OWNER_VEHICLE = "/business/vehicles";
    public static final String EP_USER_CHANGE_TO_BUSINESS = "/user/change/tobusiness";

    public static final String EP_USER_PWD_RECOVERY = "/user/pwd/recovery";
    public static final String EP_USER_PWD_RECOVERY_SAVE = "/user/pwd/recovery/save";
    /**
     * Joined at compile time: "/user/pwd/recovery/question", and below it
     * "/user/pwd/recovery/send".
     */
    public static final String EP_USER_PWD_RECOVERY_QUESTION = EP_USER_PWD_RECOVERY + "/question";
    public static final String EP_USER_PWD_RECOVERY_SEND = EP_USER_PWD_RECOVERY + "/send";

    public static final String EP_USER_TAGS = "/user/tags";
    public static final String EP_OWNER_TAGS = "/user/tags/type/{type}";
    /**
     * Unlike EP_OWNER_TAGS, which takes one type, this form takes a from and a to value, in that
     * order.
     */
    public static final String EP_OWNER_TAGS_TYPES = "/user/tags/type/{from}/{to}";


    public static final String EP_USER_MESSAGE_TOKEN = "/user/message/token";
    /**
     * Resolves to "/user/message/token/request".
     */
    public static final String EP_USER_MESSAGE_TOKEN_REQUEST = EP_USER_MESSAGE_TOKEN + "/request";
    public static final String EP_USER_TRAKEES = "/user/trackees/{owner}";
    public static final String EP_USER_PROFILE = "/user/profile";
    public static final String EP_USER_POI_PROFILE = "/user/poi/profile";
    public static final String EP_USER_MARKER = "/user/marker";
    /**
     * Resolves to "/user/marker/icon_"; the trailing underscore means a suffix is appended
     * directly, with no slash.
     */
    public static final String EP_USER_MARKER_ICON = EP_USER_MARKER + "/icon_";
    public static final String EP_USER_PRIMARY_TAG = "/user/tag/primary";
    public static final String EP_USER_POI_MARKER = "/user/poi/marker";
    /**
     * Same pattern, with a {poiId} variable before the icon_ suffix.
     */
    public static final String EP_USER_POI_MARKER_ICON = "/user/poi/{poiId}/marker/icon_";
    public static final String EP_USER_TRACKEE_MARKER = "/user/trackee/marker";
    public static final String EP_USER_TRACKEE_PROFILE = "/user/trackee/profile";
    public static final String EP_USER_EMAIL_VERIFICATION_LINK = "/user/email/verification/link";
    public static final String EP_USER_CREATE_CONTACT = "/user/contact/create";
    public static final String EP_USER_UPDATE_CONTACT = "/user/contact/update/{id}";
    public static final String EP_USER_FIND_EMAIL = "/user/email/exist/{email}";

    //Tag
    public static final String EP_TAG_BY_TRACKEEID = "/tag/trackee/{id}";
    public static final String EP_TAG = "/tag/{id}";
    public static final String EP_TAG_CREATE = "/tag/create";
    public static final String EP_TAG_UPDATE = "/tag/update/{id}";
    public static final String EP_TAG_ID_ROUTES = "/tag/{tagId}/routes";
    public static final String EP_TAG_USER_ADD = "/tag/{tagId}/user/{userId}/add";
    public static final String EP_TAG_USER_REMOVE = "/tag/{tagId}/user/{userId}/remove";
    public static final String EP_TAG_USERS = "/tag/{tagId}/users";

    public static final String EP_TAG_POI_ADD = "/tag/{tagId}/poi/{poiId}/add";
    public static final String EP_TAG_POI_REMOVE = "/tag/{tagId}/poi/{poiId}/remove";
    public static final String EP_TAG_POIS_ADD = "/tag/pois/add/{tagId}/set";

    public static final String EP_TAG_POIS = "/tag/{tag}/pois";
    public static final String EP_TAG_POIS_BY_NAME = "/tag/name/{tag}/pois";
    /**
     * Resolves to "/tag/name/{tag}/pois/page"; EP_TAG_POI_PAGE below likewise gives
     * "/tag/{tag}/pois/page".
     */
    public static final String EP_TAG_POIS_PAGE_BY_NAME = EP_TAG_POIS_BY_NAME + "/page";
    public static final String EP_TAG_POIS_BY_ID_ORDERED = "/tag/id/{tagId}/pois/ordered";
    public static final String EP_TAG_BY_KEYWORDS = "/keywords/{and}/{search}";
    public static final String EP_TAG_POI_PAGE = EP_TAG_POIS + "/page";
    public static final String EP_TAG_DELETE = "/tag/delete/{id}";
    public static final String EP_TAG_BY_KEYWORDS_PAGE = "/tags/page/{search}";
    /**
     * A field list rather than a path: snake_case names with a leading and a trailing space,
     * whereas the C_ lists below use camelCase with no spaces.
     */
    public final static String C_TAGS_BY_KEYWORDS_OPEN = " id,tag_name,display_name,user_id ";

    public static final String EP_TAG_DRIVER_RESET_PROMARY = "/tag/{oldTagId}/tag/{newTagId}";
    public static final String EP_VEHICLE = "/vehicle/{vehicleId}";
    /**
     * Three variables, in order: old vehicle, new vehicle, driver.
     */
    public static final String EP_VEHICLE_DRIVER_RESET = "/vehicle/{oldVehicleId}/vehicle/{newVehicleId}/driver/{driverId}";
    /**
     * Adds a query template to the path above, giving
     * "/tag/{oldTagId}/tag/{newTagId}?displayName={displayName}", three variables in all.
     */
    public static final String EP_TAG_DRIVER_RESET_PROMARY2 = EP_TAG_DRIVER_RESET_PROMARY + "?displayName={displayName}";


    public final static String C_USER_TAGS_OPEN = "id,userId,tagName,displayName,status,extra,iconMarker,iconMain";
    /**
     * C_TAG_POIS_OPEN and C_USER_POIS_OPEN hold identical text.
     */
    public final static String C_TAG_POIS_OPEN = "id,userId,poiName,displayName,status,extra,iconMarker,iconMain";
    public final static String C_USER_POIS_OPEN = "id,userId,poiName,displayName,status,extra,iconMarker,iconMain";

    //Poi
    public static final String EP_POI = "/poi/{id}";
    public static final String EP_POI_CREATE = "/poi/create";
    public static final String EP_POI_UPDATE = "/poi/update/{id}";
    public static final String EP_POI_UPDATE_MARKER_IMAGE = "/poi/update/{id}/marker/image";
    public static final String EP_POI_DELETE = "/poi/delete/{id}";

    public static final String EP_USER_POIS = "/user/pois";
    public static final String EP_USER_POIS_OPEN = "/user/{userId}/pois";
    public static final String EP_USER_POIS_OPEN_BY_NAME = "/user/name/{username}/pois";

    //Stop
    public static final String EP_STOP = "/stop/{id}";
    public static final String EP_STOPS = "/stops";
    public static final String EP_JOURNEY_CREATE = "/journey/create";
    public static final String EP_JOURNEY_UPDATE = "/journey/update/{id}";
    public static final String EP_STOP_CREATE = "/journey/{id}/stop/create";
    public static final String EP_STOP_UPDATE = "/stop/update/{id}";

    //Trackee
    public static final String EP_TRACKEE = "/trackee/{id}";
    /**
     * Resolves to "/trackee/{id}?type={type}", so both an id and a type must be supplied.
     */
    public static final String EP_TRACKEE_BY_TYPE = EP_TRACKEE + "?type={type}";

    //Journey
    public static final String EP_JOURNEYS = "/journeys";
    public static final String EP_JOURNEYS_UPDATE = "/journeys/update/{ids}";
    public static final String EP_JOURNEY = "/journey/{id}";
    /**
     * The query carries three variables, userId, tagId and vehicleId, and each needs a value for
     * the template to expand.
     */
    public static final String EP_JOURNEY_FOR_USER = "/user/journey?userId={userId}&tagId={tagId}&vehicleId={vehicleId}";

    //Drivers
    public static final String EP_DRIVER_STATUS = "/driver/status";

    public static final String EP_LISTS = "/lists";

    /**
     * Same text as UPLOAD when API is empty, but never carries an API prefix.
     */
    public static final String FILE_UPLOAD = "/upload/file";

    public static final String EP_AUTH = "/user/auth";
    public static final String EP_LOGIN_OPEN = "/user/login";
    public static final String EP_LOGIN_M = "/user/loginm";
    /**
     * Both id sets go in the query string, each filling one variable of the template.
     */
    public static final String EP_LASTSEEN_DATE = "/lastseen?tagIds={tagIds}&userIds={userIds}";

    public static final String EP_TEST = "/test";

}
