/*
 * String codes used in message fields. "1" to "3" name the message kind (location, message,
 * command), and 100 to 500 name the sender group. The 30x and 40x codes name admin and user
 * commands, and the lowercase words name connection and route states.
 */
package com.valtatec.model.common.constants;

public class MsgType {
    public final static String TYPE_LOC = "1";
    public final static String TYPE_MESSAGE = "2";
    public final static String TYPE_COMMAND = "3";

    /**
     * Admin command codes 301 and 302 share the hundreds digit of FROM_ADMIN, and user command
     * codes 401 to 406 share that of FROM_USER.
     */
    public final static String FROM_VALTATEC = "100";
    public final static String FROM_ADMIN = "300";
    public final static String FROM_USER = "400";
    public final static String MOBILE_APP_PUBLIC_MESSAGES1 = "500";

    //admin commands
    public final static String TYPE_ADMIN_UPDATE_PROFILE = "301";
    public final static String TYPE_ADMIN_UPDATE_POI = "302";

    //user commands
    public final static String TYPE_USER_REMOVEME = "402";
    public final static String TYPE_USER_BW_APP = "40";
    public final static String TYPE_USER_TRACKEME = "401";
    public final static String TYPE_USER_BLOCK_USER = "403";
    public final static String TYPE_USER_UN_BLOCK_USER = "404";
    public final static String TYPE_USER_DISABLE_LOCATION_BROADCASTING = "405";
    public final static String TYPE_USER_MESSAGING_DISABLED = "406";


    //connection status
    public final static String SYNCH = "synch";
    public final static String CONNECT = "connect";
    public final static String STATUS = "status";
    public final static String START_ROUTE = "start_route";

    public final static String RESTART = "restart";
    public final static String END_ROUTE = "end_route";
    public final static String TRACKING_ON = "tracking_on";
    public final static String TRACKING_OFF = "tracking_off";
    public final static String DRIVER = "driver";
    public final static String VEHICLE = "vehicle";

    /**
     * Upper case, unlike the other state words above.
     */
    public final static String ETA_OFF = "ETA_OFF";
}
