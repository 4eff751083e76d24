/*
 * Holds one tracked user's record: position, route data and extra text fields, plus type, id,
 * name, status, message and icons kept in MessageBase fields. toMessage flattens it into 35
 * '^'-separated fields at fixed indices, and fromString rebuilds it from the same indices,
 * accepting records that stop after index 16. The ListAdapterBean getters feed list display from
 * these fields. Marker colour and icon URLs are derived from time, status and icon names, and
 * toUser and getDbUser copy subsets into UserUi and DbUser objects.
 */
package com.valtatec.model.common.message;

import android.text.TextUtils;

import com.valtatec.android.R;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.dao.DbUser;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.JsonUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.util.CommonUtil;
import com.valtatec.model.common.util.DateTimeUtil;

import java.io.Serializable;

public class MtMessage extends MessageBase implements ListAdapterBean, Serializable {

    public static final String TAG = "MtMessage";
    private static final long serialVersionUID = 204785164735608567L;
    public String owner = null;
    public String user = null;
    public String trackeeId = null;
    public String mobile = null;

    public Double longitude = null;
    public Double latitude = null;
    public Double altitude = null;
    public String speed;
    public Long time = null;

    public String poiVersion = null;
    public String version;

    /**
     * Holds a colour resource id, not a colour value; getMarkerColor may report grey instead.
     */
    public int markerColor = R.color.marker_default;

    public String channel = "";
    public String messageId = null;

    public int updateInterval = -1;
    public boolean messaging = false;
    public boolean showSpeed = false;
    /**
     * Like poiVersion and etaData, this field is neither written by toMessage nor read by
     * fromString.
     */
    public boolean lastSeenFlag=false;
    /*rt fields*/
    public String vehicle;
    public String seats;
    public long userId;
    /**
     * @see com.valtatec.model.common.constants.UserType
     */
    public long userType;
    public Long vehicleId;
    public String nextPoi;
    public String nextPois;
    public String userRealName;

    public Integer infoWindow;


    public Long journeyId;
    public Long taskId;
    public Integer lastSeen;
    public String etaData;


    public MtMessage() {
    }

    /**
     * Gives the same output as toMessage(); both pass the type held in the inherited field.
     */
    public String toMessageToSave() {
        return toMessage(type);
    }

    public String toMessage() {
        return toMessage(type);
    }

    // Fields are joined with '^'; null values end up as empty fields.
    public String toMessage(String type) {
        // Writes indices 0 to 34 in exactly the order fromString reads them, e.g. index 8 is
        // latitude and 34 is lastSeen. A new field must be appended at the end in both methods,
        // because fromString ignores indices past 34.
        StringBuilder msg = new StringBuilder();
        // The argument, not the type field, goes first, so the same record can be written under
        // another type.
        msg.append(type).append("^");

        // A parsed record keeps its id text in messageId, so that text is written back as received
        // rather than the numeric id.
        if(messageId!=null) {
            msg.append(messageId);
        } else {
            msg.append(id);
        }
        msg.append("^")
                .append(displayName).append("^")
                .append(extra).append("^")
                .append(status).append("^")
                .append(owner).append("^")
                .append(user).append("^")
                .append(trackeeId).append("^")
                .append(latitude).append("^")
                .append(longitude).append("^")
                .append(altitude).append("^")
                .append(speed).append("^")
                .append(iconMarker).append("^")
                .append(time).append("^")
                .append(showSpeed).append("^")
                .append(version).append("^")
                .append(mobile).append("^")
                .append(message).append("^")
                .append(channel).append("^")
                .append(updateInterval).append("^")
                .append(messaging).append("^")
                .append(iconMain).append("^")
                //**rt**fields
                .append(seats).append("^")
                .append(statusType).append("^")
                .append(userRealName).append("^")
                .append(vehicle).append("^")
                .append(userId).append("^")
                .append(userType).append("^")
                .append(vehicleId).append("^")
                .append(nextPoi).append("^")
                .append(nextPois).append("^")
                .append(infoWindow).append("^")
                .append(journeyId).append("^")
                .append(taskId).append("^")
                .append(lastSeen);

        // Null fields become empty fields; text such as "annulled" stays. Primitive defaults still
        // appear, e.g. updateInterval as "-1" and userId as "0".
        return msg.toString().replaceAll("(?<=^|\\^)null(?=\\^|$)", "");
    }


    public String toJason(){
        return JsonUtil.toJsonWithMapper(this);
    }

    /**
     * Returns null only for a null argument. Indices 0 to 16 are read without length checks, so a
     * record with fewer than 17 fields throws inside the try.
     */
    public static MtMessage fromString(String message) {
        if(message!=null) {
            // TextUtils.split treats the separator as a regular expression, hence the escaped
            // caret.
            String[] message_str = TextUtils.split(message, "\\^");
            MtMessage msg = new MtMessage();
            try {
                msg.type = message_str[0];
                // A blank id leaves both id and messageId null, so toMessage later writes an empty
                // field at index 1.
                if (!ValidationUtil.isBlank(message_str[1])) {
                    msg.id = CommonUtil.toLong(message_str[1]);
                    msg.messageId = message_str[1];
                }
                msg.displayName = message_str[2];
                msg.extra = message_str[3];
                msg.status = message_str[4];
                msg.owner = message_str[5];
                msg.user = message_str[6];
                msg.trackeeId = message_str[7];
                msg.latitude = CommonUtil.toDouble(message_str[8]);
                msg.longitude = CommonUtil.toDouble(message_str[9]);
                msg.altitude = CommonUtil.toDouble(message_str[10]);
                msg.speed = message_str[11];
                msg.iconMarker = message_str[12];
                msg.time = CommonUtil.toLong(message_str[13]);

                msg.showSpeed = CommonUtil.toBoolean(message_str[14]);
                msg.version = message_str[15];
                msg.mobile = message_str[16];
                // Each field from index 17 on is read only when the split produced that index. A
                // shorter record keeps the defaults, e.g. channel "" and updateInterval -1.
                if (message_str.length > 17) {
                    msg.message = message_str[17];
                }
                if (message_str.length > 18) {
                    msg.channel = message_str[18];
                }

                if (message_str.length > 19) {
                    msg.updateInterval = CommonUtil.toInt(message_str[19]);
                }
                if (message_str.length > 20) {
                    msg.messaging = CommonUtil.toBoolean(message_str[20], true);
                }

                if (message_str.length > 21) {
                    msg.iconMain = message_str[21];
                }

                //**rt**fields
                if (message_str.length > 22) {
                    msg.seats = message_str[22];
                }
                if (message_str.length > 23) {
                    msg.statusType = CommonUtil.toInt(message_str[23]);
                }
                if (message_str.length > 24) {
                    msg.userRealName = message_str[24];
                }
                if (message_str.length > 25) {
                    msg.vehicle = message_str[25];
                }
                if (message_str.length > 26) {
                    msg.userId = CommonUtil.toLong(message_str[26]);
                }
                if (message_str.length > 27) {
                    // Read as an int and widened into the long userType. Being primitive, an unset
                    // userType is written back as "0", not as an empty field.
                    msg.userType = CommonUtil.toInt(message_str[27]);
                }

                if (message_str.length > 28) {
                    msg.vehicleId = CommonUtil.toLong(message_str[28]);
                }
                if (message_str.length > 29) {
                    msg.nextPoi = message_str[29];
                }

                if (message_str.length > 30) {
                    msg.nextPois = message_str[30];
                }

                if (message_str.length > 31) {
                    msg.infoWindow = CommonUtil.toInt(message_str[31]);
                }

                if (message_str.length > 32) {
                    msg.journeyId = CommonUtil.toLong(message_str[32]);
                }
                if (message_str.length > 33) {
                    msg.taskId = CommonUtil.toLong(message_str[33]);
                }
                if (message_str.length > 34) {
                    msg.lastSeen = CommonUtil.toInt(message_str[34]);
                }

            } catch (Exception ex) {
                ToastLogUtil.logException(TAG, ex);
            }
            // Returned even after an exception, so callers receive a partly filled object, e.g.
            // type and id set but later fields null, rather than null.
            return msg;
        }
        return null;
    }

    public int getMarkerColor() {
        // Records that DateTimeUtil.isMuchOld reports as stale show grey, whatever colour is
        // stored.
        if( DateTimeUtil.isMuchOld(time)){
            return R.color.grey;
        }
        return markerColor;
    }

    public void setMarkerColor(int value) {
        this.markerColor = value;
    }

    public String getProfile(){
        return iconMain;
    }

    public void setProfile(String profile){
        this.iconMain = profile;
    }

    public String getMarker(){
        return iconMarker;
    }

    public void setMarker(String marker){
        this.iconMarker = marker;
    }

    public String getMobile(){
        return mobile;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public String getName() {
        return displayName;
    }

    public void setName(String name){
        this.displayName = name;
    }

    public String getTitle(){
        return extra;
    }

    public void setTitle(String title){
        this.extra = title;
    }
    /**
     * Delegates to MessageBase unchanged, while the setter below writes the inherited status field
     * directly.
     */
    @Override
    public String getStatus(){
        return super.getStatus();
    }
    @Override
    public void setStatus(String title){
        this.status = title;
    }

    public String getUser() {
        return user;
    }



    public String getTimeString() {
        return DateTimeUtil.getShortTime(time);
    }

    /**
     * Has three outcomes: a null version gives 0, "12" gives 12, and unparsable text such as "v2"
     * is logged and gives null. Callers must handle null.
     */
    public Long getVersionLong(){
        try {
            return version == null ? 0L : Long.valueOf(version);
        } catch (Exception  e){
            ToastLogUtil.logError(TAG, " Could not convert to version, value =", version);
        }
        return null;
    }

    /**
     * Applies the same three outcomes as getVersionLong to poiVersion.
     */
    public Long getPoiVersionLong(){
        try {
            return  poiVersion == null ? 0L : Long.valueOf(poiVersion);
        }catch (Exception ex){
            ToastLogUtil.logError(TAG, " Could not convert to poiVersion, value =", poiVersion) ;
        }
        return  null;
    }

    @Override
    public String getHeading(){
        return displayName;
    }
    @Override
    public String getDetail(){
        return getMessage();
    }
    @Override
    public String getFooter(){
        return DateTimeUtil.getShortDateTime(time);
    }
    @Override
    public String getImageMarkerUrl(){
         return MarkerIconUrls.getMarkerIconUrlWithStatus(iconMarker, status);
    }
    @Override
    public String getImageProfileUrl(){
        // Without a profile icon, the status-aware marker icon stands in for the profile image.
        if( iconMain==null  ){
         return MarkerIconUrls.getMarkerIconUrlWithStatus(iconMarker, status);
        }
        return MarkerIconUrls.buildUserIconUrl(iconMain);
    }

    /**
     * String concatenation prints a missing part as "null", e.g. name "A", no title and status
     * "on" give "A:null:on".
     */
    public String getMarkerTitle(){
        return getName() +":"+ getTitle() +":"+getStatus();
    }

    /**
     * Falls back to user followed by time, e.g. user "u1" and time 1000 give "u11000". time must
     * be non-null on this path, since toString is called on it.
     */
    public String getMessageId(){
        return messageId==null ? user+time.toString(): messageId;
    }

    @Override
    public String getUniqueName() {
        return getUser();
    }

    /**
     * Never returns null; a null channel reads as an empty string.
     */
    public String getChannel(){
        return channel!=null ? channel:"";
    }

    @Override
    public String getTrackeeId(){
        // A blank trackeeId falls back to the user name.
        return ValidationUtil.isBlank(trackeeId) ? user : trackeeId;
    }

    /**
     * Copies identity, icon, messaging and status fields into a new UserUi. Of the route fields,
     * only vehicleId is carried over; position and time are not.
     */
    public UserUi toUser(){
        UserUi user = new UserUi();
        user.displayName = displayName;
        user.status = status;
        user.extra = extra;
        user.id = id;
        user.userName = this.user;
        user.trackeeId = trackeeId;
        user.iconMain = iconMain;
        user.iconMarker = iconMarker;
        user.messaging = messaging;
        user.updateInterval = updateInterval;
        user.statusType = statusType;
        //** rt** fields
        user.vehicleId = vehicleId;
        return user;
    }

    /**
     * Builds a DbUser stamped with the caller's type, the logged-in user and the current clock
     * time, not the message time. Unlike toUser, it copies owner but not id or vehicleId.
     */
    public DbUser getDbUser(int curType, String loggedUser){
        DbUser user = new DbUser();
        user.type = curType;
        user.loggedUser = loggedUser;
        user.time = System.currentTimeMillis();
        user.displayName = displayName;
        user.status = status;
        user.extra = extra;
        user.owner = owner;
        user.userName = this.user;
        user.trackeeId = trackeeId;
        user.iconMain = iconMain;
        user.iconMarker = iconMarker;
        user.messaging = messaging;
        user.updateInterval = updateInterval;
        user.statusType = statusType;
        return user;
    }

    /**
     * Creates a message carrying only a type and a text payload, with every other field at its
     * default. toMessage therefore writes mostly empty fields for it.
     */
    public static MtMessage getAppMessage(String data, String type){
        MtMessage msg = new MtMessage();
        msg.type = type;
        msg.message = data;
        return  msg;
    }
}
