/*
 * Holds the in-memory state of the signed-in session as a singleton bean. It keeps the current
 * user, the selected tag and vehicle, tag, vehicle and driver lists, a POI cache, filters, and
 * three maps of list beans keyed by name. Most getters read from user and return an empty string,
 * zero, false or null when no user is set. Changes to private and track-me beans post EventBus
 * events so the tabs refresh. Public beans are also saved to and loaded from ChatDb under the key
 * from getUserKey. Tag, vehicle and driver lists are filled only for trackee users, and clear()
 * returns everything to a fresh start.
 */
package com.valtatec.android.data;

import android.content.Context;
import android.location.Location;

import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dao.DbUser;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.model.common.ContactUi;
import com.valtatec.model.common.JourneyUi;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.VehicleUi;
import com.valtatec.model.common.constants.Constant;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class SessionState {

    private static final String nullKey = null;

    public UserUi user = null;

    /**
     * Kept apart from user. Only setLoggedInUser and clear change it.
     */
    private UserUi loggedInUser;

    public String statusText;

    public JourneyUi currentJourney;

    private Map<String, ListAdapterBean> privateBeans;

    public Map<String, Long> idLookup = new HashMap<String, Long>(2);

    /**
     * When each private bean was removed, keyed by unique name.
     */
    public Map<String, Long> removedAt = new HashMap<String, Long>(2);

    private Map<String, ListAdapterBean> publicBeans;

    private Map<String, ListAdapterBean> trackMeBeans;

    private List<ListAdapterBean> tagList;

    private List<ListAdapterBean> vehicleList;

    private List driverList;

    public Set<String> selectedKeys = new HashSet<String>(1);

    public TagUi selectedTag;

    public VehicleUi selectedVehicle;

    public Location lastLocation;

    private String poiKeyPrefix = "POI_S:";

    /**
     * The POI cache starts null and is created on first use by getPoiCache. The private and
     * track-me maps are plain HashMaps.
     */
    public SessionState() {
        poiCache = null;

        loggedInUser = null;
        statusText = "";
        privateBeans = new HashMap<String, ListAdapterBean>(2);
        // Synchronized, since loadPublicBeans merges into it on a background thread while the UI
        // thread reads it.
        publicBeans = Collections.synchronizedMap(new HashMap<String, ListAdapterBean>(2));
        trackMeBeans = new HashMap<String, ListAdapterBean>(2);
        tagList = new ArrayList<ListAdapterBean>(2);
        vehicleList = new ArrayList<ListAdapterBean>(2);
        driverList = new ArrayList(2);
    }

    public final String getStatusText() {
        if (statusText == null) {
            return "";
        } else {
            return statusText;
        }
    }

    List<String> statusFilters = new ArrayList<String>();

    /**
     * Returns the live list, which updateFilters replaces in place.
     */
    public final List<String> getStatusFilters() {
        return statusFilters;
    }

    List<String> pendingFilters = new ArrayList<String>();

    public final String getUserName() {
        if (user == null) {
            return "";
        }
        return user.getUserName();
    }

    public final String getTrackeeId() {
        if (user == null) {
            return "";
        }
        return user.getTrackeeId();
    }

    public final String getDisplayName() {
        if (user == null) {
            return "";
        }
        return user.getDisplayName();
    }

    public final boolean isTrackeeUser() {
        if (user == null) {
            return false;
        }
        return Constant.isTrackeeUser(user.getRoles());
    }

    public final boolean isBusinessUser() {
        if (user == null) {
            return false;
        }
        return Constant.isBusinessUser(user.getRoles());
    }

    public final boolean isTrackeeUserReadOnly() {
        if (user == null) {
            return false;
        }
        return Constant.isTrackeeUserReadOnly(user.getRoles());
    }

    /**
     * Partitions the ChatDb rows. It returns the user name while logged in with a user set,
     * otherwise "DEFAULT_USER", so beans saved without a user all share one key.
     */
    public final String getUserKey() {
        if (AppPreferences.loggedIn.booleanValue()) {
            if (user != null) {
                String userName = getUserName();

                return userName;
            } else {
                return "DEFAULT_USER";
            }
        } else {
            return "DEFAULT_USER";
        }
    }

    public final void clearPoiCache() {
        if (poiCache != null) {
            poiCache.clear();
        }
    }

    private Map<Long, PoiUi> poiCache = null;

    /**
     * Lazily creates the cache. putPoi and removePoi go through here, so they never see null.
     */
    public final Map<Long, PoiUi> getPoiCache() {
        if (poiCache == null) {
            poiCache = new HashMap<Long, PoiUi>(0);
        }
        return poiCache;
    }

    /**
     * A null argument is ignored, so setUser cannot remove the user; clear() resets it instead.
     */
    public final void setUser(UserUi aUser) {
        if (aUser != null) {
            user = null;
            user = aUser;
        }
    }

    /**
     * In this class it runs inline. SingletonSessionState overrides it to run on a background
     * thread, so there the change may not yet be visible when the call returns.
     */
    @Background
    public void resetAppMode() {
        if (user != null) {
            user.appMode = 0;
        }
    }

    public final int getAppMode() {
        if (user != null) {
            return user.appMode;
        }
        return 0;
    }

    /**
     * A missing status type reads as 0, the same as having no user.
     */
    public final int getStatusType() {
        if (user != null && user.statusType != null) {
            return user.statusType.intValue();
        }
        return 0;
    }

    public final int getSpeedUnit() {
        if (user != null) {
            return user.speedUnit;
        }
        return 0;
    }

    public final String getStatus() {
        if (user != null) {
            return user.status;
        }
        return null;
    }

    @Background
    public void setAppMode(int appMode) {
        if (user != null) {
            user.appMode = appMode;
        }
    }

    /**
     * Only a positive mode counts. Zero and negative values mean the session is not in app mode.
     */
    public final boolean isInAppMode() {
        if (user != null && user.appMode > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * putAll merges the stored users into the map, so entries that are not in ChatDb remain.
     */
    @Background
    public void loadPublicBeans() {
        publicBeans.putAll(ChatDb.getDbUsers(getUserKey()));
    }

    public final Map<String, ListAdapterBean> getPrivateBeans() {
        if (privateBeans == null) {
            privateBeans = new HashMap<String, ListAdapterBean>(0);
        }
        return privateBeans;
    }

    public final Map<String, ListAdapterBean> getPublicBeans() {
        if (publicBeans == null) {
            publicBeans = new HashMap<String, ListAdapterBean>(0);
        }
        return publicBeans;
    }

    public final Map<String, ListAdapterBean> getTrackMeBeans() {
        if (trackMeBeans == null) {
            trackMeBeans = new HashMap<String, ListAdapterBean>(0);
        }
        return trackMeBeans;
    }

    public final String getEmail() {
        ContactUi contact = findContact(user, "EMAIL");
        return contact != null ? contact.getValue() : null;
    }

    /**
     * The stored value gets a leading plus, so "15550100" becomes "+15550100".
     */
    public final String getMobile() {
        ContactUi contact = findContact(user, "MOBILE");
        return contact != null ? "+" + contact.getValue() : null;
    }

    /**
     * Returns the first contact whose name exactly equals the given name, case included. Returns
     * null when the user or the contact list is missing.
     */
    public static ContactUi findContact(UserUi user, String name) {
        if (user == null || user.getContacts() == null) {
            return null;
        }
        for (ContactUi contact : user.getContacts()) {
            if (contact.getName().equals(name)) {
                return contact;
            }
        }
        return null;
    }

    public final void putPoi(Long id, PoiUi poi2) {
        getPoiCache().put(id, poi2);
    }

    public final void removePoi(Long id) {
        getPoiCache().remove(id);
    }

    /**
     * Copies the display fields of trackee into a new row stamped with the current time.
     */
    public static DbUser toDbUser(UserUi trackee, int type, String loggedUser) {
        DbUser dbUser = new DbUser();
        dbUser.type = type;
        dbUser.loggedUser = loggedUser;
        dbUser.time = System.currentTimeMillis();
        dbUser.displayName = trackee.displayName;
        dbUser.iconMain = trackee.iconMain;
        dbUser.iconMarker = trackee.iconMarker;
        dbUser.userName = trackee.userName;
        return dbUser;
    }

    /**
     * A placeholder row with type -1 and a default icon, using trackeeId as both the user name and
     * the display name.
     */
    public static DbUser createDefaultDbUser(String trackeeId, String loggedUser) {
        DbUser dbUser = new DbUser();
        dbUser.type = -1;
        dbUser.loggedUser = loggedUser;
        dbUser.time = System.currentTimeMillis();
        dbUser.displayName = trackeeId;
        dbUser.iconMain = "__default_hashtag.png";
        dbUser.iconMarker = "__default_hashtag.png";
        dbUser.userName = trackeeId;
        return dbUser;
    }

    /**
     * Only the four display fields are copied; everything else keeps the UserUi defaults.
     */
    public static UserUi toUserUi(DbUser dbUser) {
        UserUi user = new UserUi();
        user.displayName = dbUser.displayName;
        user.iconMain = dbUser.iconMain;
        user.iconMarker = dbUser.iconMarker;
        user.userName = dbUser.userName;
        return user;
    }

    /**
     * Every track-me change posts UpdateTrackMeTab, even a remove of a key that is not present.
     */
    public final void putTrackMeBean(String name, ListAdapterBean bean) {
        trackMeBeans.put(name, bean);
        EventBus.getDefault().post(new Event.UpdateTrackMeTab());
    }

    public final ListAdapterBean removeTrackMeBean(String key) {
        ListAdapterBean removed = trackMeBeans.remove(key);
        EventBus.getDefault().post(new Event.UpdateTrackMeTab());
        return removed;
    }

    public final void clearTrackMeBeans() {
        trackMeBeans.clear();
        EventBus.getDefault().post(new Event.UpdateTrackMeTab());
    }

    /**
     * The bean is marked private before it is stored. Two events then refresh the tab and the
     * private trackee menu.
     */
    public final void putPrivateBean(String name, ListAdapterBean bean) {
        bean.setPrivateBean();
        privateBeans.put(name, bean);
        EventBus.getDefault().post(new Event.UpdateValtaTecTab());
        EventBus.getDefault().post(new Event.UpdateValtaTecPrivateTrackeeMenu());
    }

    public final ListAdapterBean removePrivateBean(String key) {
        ListAdapterBean removed = privateBeans.remove(key);
        EventBus.getDefault().post(new Event.UpdateValtaTecTab());
        EventBus.getDefault().post(new Event.UpdateValtaTecPrivateTrackeeMenu());

        return removed;
    }

    public final void clearPrivateBeans() {
        privateBeans.clear();
        EventBus.getDefault().post(new Event.UpdateValtaTecTab());
        EventBus.getDefault().post(new Event.UpdateValtaTecPrivateTrackeeMenu());
    }

    /**
     * The map is updated first, then ChatDb saves the bean, which must be a UserUi to pass the
     * cast. Changes to public beans post no event.
     */
    public final void putPublicBean(String userName, ListAdapterBean bean) {
        publicBeans.put(userName, bean);
        ChatDb.saveUser((UserUi) bean, getUserKey());
    }

    /**
     * Deletes the user from ChatDb before removing it from the map, and returns the removed bean
     * or null.
     */
    public final ListAdapterBean removePublicBean(String key) {
        ChatDb.deleteUser(getUserKey(), key);
        return publicBeans.remove(key);
    }

    public final UserUi getLoggedInUser() {
        return loggedInUser;
    }

    public final void setLoggedInUser(UserUi aUser) {
        loggedInUser = aUser;
    }

    public final Collection<String> getUserTags() {
        if (null != user) {
            return user.getTagList();
        } else {
            return new ArrayList<String>(0);
        }
    }

    public final List<ListAdapterBean> getTags() {
        return tagList;
    }

    /**
     * Replaces the tag list only for a trackee user; otherwise the existing list stays unchanged.
     * setVehicles follows the same rule.
     */
    public final void setTags(List<TagUi> tags) {
        if (user != null) {
            if (isTrackeeUser()) {
                tagList.clear();
                for (TagUi tagUi : tags) {
                    tagList.add(tagUi);
                }
            }
        }
    }

    public final void setVehicles(List<VehicleUi> vehicles) {
        if (user != null) {
            if (isTrackeeUser()) {
                vehicleList.clear();
                for (VehicleUi vehicleUi : vehicles) {
                    vehicleList.add(vehicleUi);
                }
            }
        }
    }

    public final String getSelectedTagName() {
        if (selectedTag == null) {
            return null;
        } else {
            return selectedTag.getDisplayName();
        }
    }

    public final String getSelectedVehicleName() {
        if (selectedVehicle == null) {
            return null;
        } else {
            return selectedVehicle.getDisplayName();
        }
    }

    /**
     * Returns 0 when no vehicle is selected. Otherwise the maximum is narrowed to a short.
     */
    public final Short getSelectedVehicleMaxSpaces() {
        if (selectedVehicle == null) {
            return 0;
        } else {
            return selectedVehicle.getMaxSpaces().shortValue();
        }
    }

    public final int getTouchSpeed() {
        if (user == null) {
            return -1;
        } else {
            return user.getTouchSpeed();
        }
    }

    /**
     * Joins registration and name with a space, so "AB12" and "Van" give "AB12 Van".
     */
    public final String getSelectedVehicleLabel() {
        if (selectedVehicle == null) {
            return null;
        } else {
            return selectedVehicle.getRegistration() + " " + selectedVehicle.getDisplayName();
        }
    }

    public final Long getSelectedVehicleId() {
        if (selectedVehicle == null) {
            return Long.valueOf(0);
        } else {
            return selectedVehicle.getId().longValue();
        }
    }

    public final Long getSelectedTagId() {
        if (selectedTag == null) {
            return Long.valueOf(0);
        } else {
            return selectedTag.getId().longValue();
        }
    }

    public final boolean isSelectedTagEtaEnabled() {
        if (selectedTag == null) {
            return false;
        } else {
            return selectedTag.isEtaEnabled();
        }
    }

    public final List<ListAdapterBean> getVehicles() {
        return vehicleList;
    }

    public final List<String> getDrivers() {
        return driverList;
    }

    /**
     * Scans every vehicle without stopping. When several vehicles have this user as driver, the
     * last one is selected and its registration saved to preferences. With no match, the selection
     * is unchanged.
     */
    public final void selectDriverVehicle(Context context) {
        if (user != null) {
            if (isTrackeeUser()) {
                Iterator<ListAdapterBean> iterator = vehicleList.iterator();
                while (iterator.hasNext()) {
                    ListAdapterBean vehicle = iterator.next();
                    if (vehicle instanceof VehicleUi) {
                        VehicleUi vehicleUis = (VehicleUi) vehicle;
                        if (vehicleUis.driver_id != null && vehicleUis.driver_id.equals(user.id)) {
                            selectedVehicle = vehicleUis;
                            AppPreferences.setVehicle(context, vehicleUis.registration);
                        }
                    }
                }
            }
        }
    }

    public final String getRealName() {
        if (user == null) {
            return "";
        }
        return user.getUserRealName();
    }

    public final long getUserId() {
        long userId = 0;
        if (user != null) {
            userId = user.getId().longValue();
        }
        return userId;
    }

    /**
     * The type is read as an int and widened to long. Returns 0 when there is no user.
     */
    public final long getUserType() {
        long userType = 0;
        if (user != null) {
            userType = user.getType().intValue();
        }
        return userType;
    }

    /**
     * Each key is optional: a missing "status" or "driver" entry leaves that list as it was.
     * Driver filters apply only to a trackee user.
     */
    public final void updateFilters(Map<String, List<String>> filterList) {
        if (filterList != null) {
            List<String> list = filterList.get("status");
            if (list != null) {
                statusFilters.clear();
                statusFilters.addAll(list);
            }

            List<String> driverFilters = filterList.get("driver");
            if (driverFilters != null && user != null) {
                if (isTrackeeUser()) {
                    driverList.clear();
                    for (Object driver : driverFilters) {
                        driverList.add(driver);
                    }
                }
            }

        }
    }

    /**
     * A missing user or user name counts as a test user. Otherwise any name containing "_test",
     * such as "demo_test1", does.
     */
    public final boolean isTestUser() {
        if (user == null || user.userName == null) {
            return true;
        }
        return user.userName.contains("_test");
    }

    /**
     * Returns the first VehicleUi whose id equals id. A matching id on another bean type is
     * skipped and the scan continues. A null id returns null. findTagById works the same way on
     * tags.
     */
    public final VehicleUi findVehicleById(Long id) {
        VehicleUi vehicleToReturn = null;
        if (id != null) {
            Iterator<ListAdapterBean> iterator = vehicleList.iterator();
            while (iterator.hasNext()) {
                ListAdapterBean vehicle = iterator.next();
                if (id.equals(vehicle.getId())) {
                    if (vehicle instanceof VehicleUi) {
                        vehicleToReturn = (VehicleUi) vehicle;
                        break;
                    }
                }
            }

        }
        return vehicleToReturn;
    }

    public final TagUi findTagById(Long id) {
        TagUi tagToReturn = null;
        if (id != null) {
            Iterator<ListAdapterBean> iterator = tagList.iterator();
            while (iterator.hasNext()) {
                ListAdapterBean tag = iterator.next();
                if (id.equals(tag.getId())) {
                    if (tag instanceof TagUi) {
                        tagToReturn = (TagUi) tag;
                        break;
                    }
                }
            }

        }
        return tagToReturn;
    }

    /**
     * True only when the history count is above zero.
     */
    public final boolean hasHistory() {
        boolean status = false;
        if (user != null) {
            if (user.history != null) {
                if (user.history.intValue() > 0) {
                    status = true;
                }
            }
        }
        return status;
    }

    public final Long getDeviceId() {
        Long deviceId = null;
        if (user != null) {
            deviceId = user.deviceId;
        }
        return deviceId;
    }

    public final boolean hasDevice() {
        boolean status = false;
        if (user != null) {
            Long id = user.deviceId;
            if (id != null) {
                status = true;
            }
        }
        return status;
    }

    public final boolean hasNoDevice() {
        return !hasDevice();
    }

    /**
     * Drops the user, the selections and every cached collection, as on a fresh start.
     */
    public final void clear() {
        user = null;
        loggedInUser = null;
        currentJourney = null;
        selectedTag = null;
        selectedVehicle = null;
        statusText = "";
        clearPoiCache();
        privateBeans.clear();
        publicBeans.clear();
        trackMeBeans.clear();
        tagList.clear();
        vehicleList.clear();
        driverList.clear();
        removedAt.clear();
        idLookup.clear();
        selectedKeys.clear();
    }

    /**
     * Compares the text form of the device id, so a null id becomes "null" and never matches.
     */
    public final boolean isDemoDevice() {
        String deviceId = "123456789";
        return deviceId.equals(String.valueOf(getDeviceId()));
    }

}
