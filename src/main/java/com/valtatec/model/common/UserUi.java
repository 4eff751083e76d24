/*
 * Models a user for both JSON exchange and list display. Identity, credentials, profile, address,
 * contacts, a tag map and app settings sit in public or accessor-backed fields beside inherited
 * base fields. Several getters derive values instead of returning fields: the trackee id falls
 * back to the user name, null boxed numbers read as fixed defaults, contacts are created on first
 * access, and the real name is built once from the first and last names and then cached.
 * setAddress and updateSettings copy groups of fields in from AddressUi and SettingUi objects.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.util.DateTimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Unknown JSON properties are ignored on read, and null fields are left out on write. Primitive
 * fields such as speedUnit and appMode therefore always appear in output, while unset boxed ones
 * such as gender do not.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(Include.NON_NULL)
public class UserUi extends BaseUi implements ListAdapterBean, Serializable {

    private static final long     serialVersionUID = -8642126114143035836L;

    public boolean                routeFlag        = false;

    public Long                   vehicleId        = null;
    public String                 userName         = null;
    public String                 roles            = null;
    public String                 firstName        = null;
    public String                 lastName         = null;
    public String                 password         = null;
    public String                 passwordNew      = null;
    public String                 trackeeId        = null;
    public String                 device           = null;
    public Long                   deviceId         = null;
    public String                 personName       = null;
    public Date                   expirationDate   = null;
    public Date                   activationDate   = null;
    private String                businessName     = null;
    /**
     * This Boolean is boxed so it can stay null, which means not set and leaves it out of JSON
     * output.
     */
    private Boolean               isReadonlyTrackee= null;

    public String                 language         = null;
    public String                 message          = null;

    public String                 sessionId        = null;

    public String                 tagId            = null;
    public String                 twitter;
    public String                 facebook;

    /**
     * Cache for getUserRealName. Once non-null it is returned as is, even if firstName or lastName
     * change later.
     */
    public String                 userRealName;

    public int                    speedUnit        = 1;

    public Boolean                trackMe          = true;
    public Boolean                messaging        = true;
    public Boolean                showMe           = true;
    public int                    updateInterval   = 2;
    public Short                  gender           = null;
    public String                 dateOfBirth      = null;
    public Set<ContactUi>         contacts         = null;
    public Short                  trackingEnabled  = null;
    /**
     * Tag names keyed by Long. getTagList exposes only the values.
     */
    private Map<Long, String>     tagMap           = null;
    private Boolean               isAddressPrivate = null;
    private String                address1         = null;
    private String                address2         = null;
    private String                address3         = null;
    public Integer                mapType          = null;
    private Integer               tagRelation      = null;

    public int                    appMode;
    public Integer                infoWindow;
    public Integer                history;
    public Integer                type;
    public Integer                imageQuota;
    public Integer                touchSpeed;
    public Integer                lastSeen;
    public String                 msgToken;
    public Long                   owner;

    public Long                   poiVersion;

    public UserUi() {
    }

    public UserUi(final String userName) {
	this.userName = userName;
    }

    public boolean isRouteFlag() {
	return this.routeFlag;
    }

    public void setRouteFlag(final boolean routeFlag) {
	this.routeFlag = routeFlag;
    }

    public String getTagId() {
	return this.tagId;
    }

    public void setTagId(final String tagId) {
	this.tagId = tagId;
    }

    public Integer getTagRelation() {
	return this.tagRelation;
    }

    public void setTagRelation(final Integer tagRelation) {
	this.tagRelation = tagRelation;
    }

    public String getUserName() {
	return this.userName;
    }

    public void setUserName(final String userName) {
	this.userName = userName;
    }

    public String getFirstName() {
	return this.firstName;
    }

    public void setFirstName(final String firstName) {
	this.firstName = firstName;
    }

    public String getLastName() {
	return this.lastName;
    }

    public void setLastName(final String lastName) {
	this.lastName = lastName;
    }

    public String getPassword() {
	return this.password;
    }

    public void setPassword(final String password) {
	this.password = password;
    }

    public String getPasswordNew() {
	return this.passwordNew;
    }

    public void setPasswordNew(final String passwordNew) {
	this.passwordNew = passwordNew;
    }

    /**
     * A blank trackeeId falls back to userName, so a user whose trackeeId was never set is tracked
     * under the login name. For example, trackeeId "  " with userName "u1" yields "u1".
     */
    @Override
    public String getTrackeeId() {
	return ValidationUtil.isBlank(this.trackeeId) ? this.userName : this.trackeeId;
    }

    public void setTrackeeId(final String trackeeId) {
	this.trackeeId = trackeeId;
    }

    public Long getDeviceId() {
	return this.deviceId;
    }

    public void setDeviceId(final Long deviceId) {
	this.deviceId = deviceId;
    }

    public String getPersonName() {
	return this.personName;
    }

    public void setPersonName(final String personName) {
	this.personName = personName;
    }

    public Date getExpirationDate() {
	return this.expirationDate;
    }

    public void setExpirationDate(final Date expirationDate) {
	this.expirationDate = expirationDate;
    }

    public Date getActivationDate() {
	return this.activationDate;
    }

    public void setActivationDate(final Date activationDate) {
	this.activationDate = activationDate;
    }

    public String getMessage() {
	return this.message;
    }

    public void setMessage(final String message) {
	this.message = message;
    }

    public String getSessionId() {
	return this.sessionId;
    }

    public void setSessionId(final String sessionId) {
	this.sessionId = sessionId;
    }

    public Short getGender() {
	return this.gender;
    }

    /**
     * Takes a primitive short, which is autoboxed into the Short field. This setter therefore
     * cannot clear gender back to null.
     */
    public void setGender(final short gender) {
	this.gender = gender;
    }

    public String getDateOfBirth() {
	return this.dateOfBirth;
    }

    public void setDateOfBirth(final String dateOfBirth) {
	this.dateOfBirth = dateOfBirth;
    }

    public Short getTrackingEnabled() {
	return this.trackingEnabled;
    }

    public void setTrackingEnabled(final Short trackingEnabled) {
	this.trackingEnabled = trackingEnabled;
    }

    public Map<Long, String> getTagMap() {
	return this.tagMap;
    }

    /**
     * With a map present this returns its values view, which the Map contract backs by the map
     * itself. Without one it returns a new empty list, so callers never get null.
     */
    public Collection<String> getTagList() {
	return this.tagMap != null ? this.tagMap.values() : new ArrayList<String>(0);
    }

    public void setTagMap(final Map<Long, String> tagMap) {
	this.tagMap = tagMap;
    }

    public String getBusinessName() {
	return this.businessName;
    }

    public void setBusinessName(final String businessName) {
	this.businessName = businessName;
    }

    /**
     * A null address leaves all four fields unchanged rather than clearing them. A non-null
     * address overwrites all four, including with any nulls it carries.
     */
    public void setAddress(final AddressUi address) {
	if (address != null) {
	    this.address1 = address.getAddress1();
	    this.address2 = address.getAddress2();
	    this.address3 = address.getAddress3();
	    this.isAddressPrivate = address.getIsPrivate();
	}
    }

    /**
     * Creates an empty HashSet on first access and keeps it. Callers can add contacts straight to
     * the returned set, and it is never null after this call.
     */
    public Set<ContactUi> getContacts() {
	if (this.contacts == null) {
	    this.contacts = new HashSet<ContactUi>();
	}
	return this.contacts;
    }

    public void setContacts(final Set<ContactUi> contacts) {
	this.contacts = contacts;
    }

    public Boolean getIsAddressPrivate() {
	return this.isAddressPrivate;
    }

    public void setIsAddressPrivate(final Boolean isAddressPrivate) {
	this.isAddressPrivate = isAddressPrivate;
    }

    public String getAddress1() {
	return this.address1;
    }

    public void setAddress1(final String address1) {
	this.address1 = address1;
    }

    public String getAddress2() {
	return this.address2;
    }

    public void setAddress2(final String address2) {
	this.address2 = address2;
    }

    public String getAddress3() {
	return this.address3;
    }

    public void setAddress3(final String address3) {
	this.address3 = address3;
    }

    public String getRoles() {
	return this.roles;
    }

    public void setRoles(final String roles) {
	this.roles = roles;
    }

    public Boolean getIsReadonlyTrackee() {
        return isReadonlyTrackee;
    }

    public void setIsReadonlyTrackee(Boolean isReadonlyTrackee) {
        this.isReadonlyTrackee = isReadonlyTrackee;
    }

    public Long getOwner() {
        return owner;
    }

    public void setOwner(Long owner) {
        this.owner = owner;
    }

    @Override
    public String getDetail() {
	return this.description;
    }

    @Override
    public String getImageMarkerUrl() {
	return MarkerIconUrls.getMarkerIconUrlWithStatus(this.iconMarker, this.status);
    }

    @Override
    public String getImageProfileUrl() {
	return MarkerIconUrls.buildUserIconUrl(this.iconMain);
    }

    /**
     * Formats the expiration time in epoch milliseconds through DateTimeUtil, or returns null when
     * no expiration date is set.
     */
    @Override
    public String getFooter() {
	return this.expirationDate != null ? DateTimeUtil.getDateTime(this.expirationDate.getTime()) : null;
    }

    @Override
    public String getUniqueName() {
	return this.userName;
    }

    @Override
    public boolean isPrivateBean() {
	return this.isPrivateBean;
    }

    /**
     * Copies seven settings values; a null argument throws NullPointerException before any field
     * changes. Fields such as touchSpeed, infoWindow, history and routeFlag are not touched.
     */
    public void updateSettings(final SettingUi settings) {
	this.messaging = settings.messaging;
	this.updateInterval = settings.updateInterval;
	this.trackMe = settings.trackMe;
	this.mapType = settings.mapType;
	this.showMe = settings.showMe;
	this.appMode = settings.appMode;
	this.speedUnit = settings.speedUnit;
    }

    public Integer getMapType() {
	return this.mapType;
    }

    /**
     * Returns true for null or 1 and false for any other value, so an unset map type behaves like
     * type 1.
     */
    public boolean getMapTypeBool() {
	return this.mapType == null || this.mapType == 1;
    }

    /**
     * Returns the primitive interval as text; for example, the default 2 becomes "2".
     */
    public String getUpdateInterval() {
	return String.valueOf(this.updateInterval);
    }

    /**
     * Returns -1 when no touch speed is set, which avoids unboxing null into the int return.
     */
    public int getTouchSpeed() {
	return this.touchSpeed == null ? -1 : this.touchSpeed;
    }

    /**
     * Built only while the cache is null: the trimmed first name plus a space, then the trimmed
     * last name, with the whole result trimmed. For first name " Jo " and a null last name, the
     * builder holds "Jo " and the result is "Jo". An empty result "" is still cached, so a later
     * name change is ignored unless userRealName is reset to null.
     */
    public String getUserRealName() {
	if (this.userRealName == null) {
	    final StringBuilder sb = new StringBuilder();
	    if (ValidationUtil.isNotBlank(this.firstName)) {
		sb.append(this.firstName.trim());
		sb.append(" ");
	    }
	    if (ValidationUtil.isNotBlank(this.lastName)) {
		sb.append(this.lastName.trim());
	    }
	    this.userRealName = sb.toString().trim();
	}
	return this.userRealName;
    }

    /**
     * A null type reads as 0, so despite the Integer return type this never returns null.
     */
    public Integer getType() {
	return type == null ? 0 : type;
    }

    /**
     * A null infoWindow likewise reads as 0.
     */
    public Integer getInfoWindow() {
	return infoWindow == null ? 0 : infoWindow;
    }

}
