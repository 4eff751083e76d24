/*
 * Holds the app-wide state in one singleton bean and does the data work behind the screens: login
 * and logout, followed trackees with their POIs and routes, POIs, chat messages, status and driver
 * journeys with their stops. A login runs from initialize or reloadOwner into onUserLoggedIn,
 * which fills the session, switches the stored lists to that user in loadUserLists and loads the
 * driver's tags, vehicles and any started journey; clearSession undoes this. A journey goes
 * startJourney, then arriveAtPoi and departFromPoi or saveStop per stop, then finishJourney, with
 * people counts kept in fields between stops. Results reach the UI as EventBus events and through
 * public fields that screens read directly. Methods marked @Background run on a background thread
 * through AndroidAnnotations, and most shared fields are read and written without locks; the
 * people counters, the seen-message check and the EtaService cleanup are the exceptions.
 */
package com.valtatec.android.dao;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.SphericalUtil;
import com.valtatec.android.R;
import com.valtatec.android.adapter.MultiChoiceListAdapter;
import com.valtatec.android.chat.Conversation;
import com.valtatec.android.chat.ConversationListAdapterBean;
import com.valtatec.android.dao.pref.DelegatingPrefDao;
import com.valtatec.android.data.PoiListItem;
import com.valtatec.android.data.Record;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.eta.EtaService;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.geo.GeoFenceServiceProvider;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.messaging.BackgroundMessagingService;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.history.HistoryManager;
import com.valtatec.android.messenger.MessageFactory;
import com.valtatec.android.messenger.Messenger;
import com.valtatec.android.service.OpenService;
import com.valtatec.android.service.PoiUploadClient;
import com.valtatec.android.service.SecureService;
import com.valtatec.android.service.rest.converter.JsonHttpMessageConverter;
import com.valtatec.android.ui.EventHelper;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.AppUtil;
import com.valtatec.android.util.DisplayOptionsHolder;
import com.valtatec.android.util.LastSeenHelper;
import com.valtatec.android.util.LimitedStringCache;
import com.valtatec.android.util.PlaceTextUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.UiModelParser;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.JourneyUi;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.MessageUi;
import com.valtatec.model.common.Page;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.PwdRecoveryUi;
import com.valtatec.model.common.RouteUi;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.SettingUi;
import com.valtatec.model.common.StatusUi;
import com.valtatec.model.common.StopUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.constants.JourneyEnum;
import com.valtatec.model.common.message.MtMessage;
import com.valtatec.model.common.util.CommonUtil;
import com.valtatec.model.common.util.DateTimeUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.api.UiThreadExecutor;
import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Singleton scope gives one instance per app, so every screen that injects it sees the same
 * fields.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppDao {
    /**
     * Static flags, shared by all users of the class and not reset by clearSession.
     */
    public static boolean mapsReady = false;
    public static boolean cameraLocked = false;
    public static BitmapDrawable markerBitmap = null;
    public static boolean sessionExpiredShown = false;
    public static boolean internetAvailable = true;
    /**
     * Ids of recently handled messages, created with 10000 and used only by markSeen under the
     * class lock; being static and untouched by clearSession, the seen ids outlive a logout.
     */
    private static LimitedStringCache<String> recentMessageIds = new LimitedStringCache(10000);
    @Bean(DisplayOptionsHolder.class)
    public DisplayOptionsHolder displayOptions;
    /**
     * Time of the last fix as Location.getTime gives it; isTouchSpeedOk returns true once
     * DateTimeUtil.isMuchOld judges it old.
     */
    private long lastLocationTime;
    /**
     * Both written by selectTag: the session's tag id before the change and the new tag's id after
     * it.
     */
    public Long previousTagId;
    public Long currentTagId;
    public Context context;
    public PwdRecoveryUi pwdRecovery;
    /**
     * Latest position from onLocation; fillPoi and the place text of stops read it.
     */
    public double longitude;
    public double latitude;
    public double altitude;
    /**
     * Injected as the BackgroundMessagingService implementation.
     */
    @Bean(BackgroundMessagingService.class)
    public MessagingService messagingService;
    @Bean(AppUtil.class)
    public AppUtil appUtil;
    @Bean(LastSeenHelper.class)
    public LastSeenHelper lastSeenHelper;
    @Bean
    public EventHelper eventHelper;
    @Bean
    public SecureService secureService;
    @Bean
    public OpenService openService;
    @Bean
    public PoiUploadClient poiUploadClient;
    @Bean
    public HistoryManager historyManager;
    @Bean
    public GeoFenceServiceProvider geoFenceServiceProvider;
    @Bean
    public SessionState session;
    /**
     * Keeps the stored trackees and lists under the user id that loadUserLists sets.
     */
    @Bean
    DelegatingPrefDao prefDao;
    @Bean
    public EtaService etaService;
    @Bean
    public Messenger messenger;
    /**
     * Running API level and the Android API levels of Marshmallow (23) and Pie (28).
     */
    public int sdkInt = Build.VERSION.SDK_INT;
    public int apiMarshmallow = 23;
    public int apiPie = 28;
    public boolean pendingRefresh = false;
    public boolean pendingSync = false;
    public String notAvailable = "N/A";
    public boolean userFlag = false;
    /**
     * pendingUis grows through addPending and addTags with no two unique names equal ignoring
     * case; searchResults is replaced by searchTrackees and added to on the UI thread by
     * addSearchResults.
     */
    public List<ListAdapterBean> pendingUis = new ArrayList(0);
    public List<ListAdapterBean> searchResults = new ArrayList(0);
    public ListAdapterBean selectedBean = null;
    public ListAdapterBean lastBean = null;
    public MultiChoiceListAdapter listAdapter = null;
    public List<ListAdapterBean> checkedBeans = null;
    /**
     * Recent-entry caches, each created with 5, rebuilt by loadCaches from the stored lists and
     * written back whole by the add methods.
     */
    public LimitedStringCache<String> trackeeCache = new LimitedStringCache(5);
    public LimitedStringCache<String> historyCache = new LimitedStringCache(5);
    public LimitedStringCache<String> searchCache = new LimitedStringCache(5);
    /**
     * Saved records, restored by loadCaches and written back in full by addRecord and saveRecords.
     */
    public List<Record> records = new ArrayList(0);
    /**
     * pendingObject is set through setPendingObject, which savePoi uses, and returned by both
     * getPendingObject and getCurrentObject.
     */
    private Object pendingObject = null;
    private Object currentObject = null;
    public boolean loggedIn = false;
    /** Set once loadCaches has run, so a change of user stores the trackees it loaded. */
    private boolean userListsLoaded = false;
    /**
     * Cleared by removeTrackees when the selected bean is among those removed.
     */
    public String selectedTrackeeId = null;
    public BaseUi selectedBaseUi = null;
    public boolean needsRefresh = false;
    /**
     * Map marker bookkeeping; cleanupMessages drops messageByMarker entries, and markersByName
     * entries by user name, for trackees that are gone.
     */
    public Map<Long, Marker> markersById = new HashMap();
    public Set<String> knownKeys = new HashSet();
    public Map<String, Marker> markersByName = new HashMap();
    public Map<Marker, PoiUi> poiByMarker = new HashMap();
    public Map<Marker, MtMessage> messageByMarker = new HashMap();
    public Marker selectedMarker = null;
    public boolean refreshEnabled = true;
    /**
     * POIs of a trackee keyed by the bean's unique name; loadTrackeeData fills an entry only when
     * it is missing or empty.
     */
    public Map<String, List<PoiUi>> poisByName = new HashMap();
    public ConversationListAdapterBean conversationBean = null;
    public Map<String, MtMessage> messagesByKey = new HashMap();
    public boolean refreshTrackees = false;
    public boolean refreshOwner = false;
    /**
     * Unique name to trackee id, kept only for beans where the two differ (see storeTrackeeBean).
     */
    public Map<String, String> trackeeIdByName = new HashMap();
    public boolean refreshRoutes = false;
    /**
     * Routes and their drawn polylines per bean id; removeTrackees removes both and asks the map
     * to remove each polyline.
     */
    public Map<Long, Collection<RouteUi>> routesById = new HashMap();
    public Map<Long, List<Polyline>> polylinesById = new HashMap();
    /**
     * Routes, polylines and POIs of the driver's selected tag; selectTag refills routePois and
     * routeStopPois and replaces driverRoutes only when the server returns routes, and
     * clearSession empties them all.
     */
    public Collection<RouteUi> driverRoutes = new ArrayList();
    public List<Polyline> driverPolylines = new ArrayList();
    public Map<Marker, PoiUi> routePoiByMarker = new HashMap();
    public List<PoiUi> routePois = new ArrayList();
    public List<PoiUi> routeStopPois = new ArrayList();
    /**
     * POI id to the id of the stop saved on arrival there; departFromPoi consumes entries and
     * restartJourneyAt clears them.
     */
    public Map<Long, Long> stopIdByPoiId = new HashMap();
    /**
     * chatMode and chatTitle are set by loadChatMessages: 2 for a broadcast conversation, 1 for a
     * conversation with a user, 0 for the own channel.
     */
    public int chatMode = 0;
    public String chatTarget = null;
    public String chatTitle = null;
    public boolean chatActive = false;
    public int selectedIndex = -1;
    /**
     * -1 until the first fix; convertSpeed turns any speed of 0 or below into 0, so before a fix
     * the speed counts as 0.
     */
    private float lastSpeed = -1.0F;
    /**
     * Stop position read by saveStop, which needs all three set, and by departFromPoi, which sends
     * only the ones set.
     */
    public Double stopLongitude = null;
    public Double stopLatitude = null;
    public Double stopAltitude = null;
    /**
     * When true, onLocation clears it and calls saveStop once the speed in the chosen unit reaches
     * 3.0, so one stop is saved per setting.
     */
    public boolean awaitingStop = false;
    /**
     * People counts of the running journey, null meaning nothing counted yet; the add methods
     * increase them, takePeopleCounts moves in and out onto a stop and sets them to 0, and
     * finishJourney sends peopleTravelled and nulls all four.
     */
    public Integer peoplePresent = null;
    public Integer peopleTravelled = null;
    public Integer peopleIn = null;
    public Integer peopleOut = null;
    public boolean sessionRestored = true;
    public boolean pollingEnabled = true;
    public boolean loginInProgress = true;
    /**
     * Lets loadOwner refuse to start a second login while it is true.
     */
    public boolean ownerLoading = false;
    public boolean ownerChecked = false;
    public boolean routesLoading = false;
    public String deepLinkUrl = null;
    public BaseUi deepLinkBean = null;
    public boolean tablet = false;
    public boolean landscape = false;
    public String messagingServerStatus = "Initialized";
    public boolean stopRequested = false;
    public boolean locationStopRequested = false;
    public boolean intervalChanged = false;
    public boolean appExited = false;
    public boolean servicesStopped = false;
    public boolean centerOnNextUpdate = false;
    public boolean snoozeEnabled = false;
    public boolean preSnoozeEnabled = false;
    public boolean promptTrackingEnabled = true;
    public boolean promptGps = true;

    /**
     * Returns pendingObject, the same value getPendingObject returns.
     */
    public final Object getCurrentObject() {
        return this.pendingObject;
    }

    /**
     * True only when userName equals the session's user name; a failure reading the session is
     * logged and gives false.
     */
    public final boolean isCurrentUser(String userName) {
        boolean result = false;

        try {
            if (userName != null && userName.equals(this.session.getUserName())) {
                result = true;
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

        return result;
    }

    public final Object getPendingObject() {
        return this.pendingObject;
    }

    /**
     * Replaces the object handed between screens; savePoi stores each saved POI here.
     */
    public final void setPendingObject(Object pendingObject) {
        this.pendingObject = null;
        this.pendingObject = pendingObject;
    }

    /**
     * Icon URL of the logged-in user, or the URL MarkerIconUrls builds for a null icon when nobody
     * is logged in.
     */
    public final String getCurrentUserIconUrl() {
        return buildUserIconUrl(this.session.user);
    }

    private static String buildUserIconUrl(UserUi user) {
        return user != null ? MarkerIconUrls.buildUserIconUrl(user.iconMain) : MarkerIconUrls.buildUserIconUrl((String)null);
    }

    /**
     * Marker URL of the logged-in user, built from the marker icon together with the user's
     * status, both null without a user.
     */
    public final String getCurrentMarkerUrl() {
        return buildMarkerUrl(this.session.user);
    }

    private static String buildMarkerUrl(UserUi user) {
        return user != null ? MarkerIconUrls.getMarkerIconUrlWithStatus(user.iconMarker, user.status) : MarkerIconUrls.getMarkerIconUrlWithStatus((String)null, (String)null);
    }

    /**
     * Sets the mode on the in-memory user, restarts or stops location tracking through
     * resetAppMode, then saves it on the server; any failure is only logged.
     */
    @Background
    public void setAppMode(int appMode) {
        SettingUi ui = new SettingUi();

        try {
            ui.setAppMode(appMode);
            this.session.user.appMode = appMode;
            this.resetAppMode(appMode);
            this.secureService.saveSettings(ui);
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

    }

    @Background
    public void resetAppMode(int appMode) {
        try {
            // In app mode the location service is stopped, given 500 ms, and started again;
            // otherwise it is only stopped. ResetAppMode is posted in both cases.
            if (this.session.isInAppMode()) {
                this.eventHelper.stopLocationService(this.context);
                Thread.sleep(500L);
                this.eventHelper.startLocationService(this.context);
            } else {
                this.eventHelper.stopLocationService(this.context);
            }

            EventBus.getDefault().post(new Event.ResetAppMode(appMode));
        } catch (InterruptedException e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

    }

    /**
     * Null is ignored and a trackee already stored only shows a toast. Otherwise the bean is
     * stored, its channel subscribed, and for non-tag channels its POIs and routes are fetched.
     */
    public final void addTrackee(ListAdapterBean bean) {
        if (bean != null) {
            if (this.hasTrackee(bean.getTrackeeId())) {
                ToastLogUtil.showToast(this.context, R.string.trackee_already_added, 0);
            } else {
                this.storeTrackeeBean(bean);
                // Every bean's channel is its trackee id, the channel its locations are sent to.
                this.messagingService.subscribeTrackee(bean.getTrackeeId());

                if (!MessagingHelper.isTagChannel(bean.getUniqueName())) {
                    this.loadTrackeeData(bean);
                }
            }
        }

    }

    /**
     * Fetches POIs and routes of one bean only when none are cached. A UserUi is searched by
     * unique name and a TagUi by id, and only a TagUi has routes. Each load that returns data
     * posts a refresh event and sets the matching flag; no routes posts RefreshTrackeeRoutes with
     * nulls.
     */
    @Background
    public void loadTrackeeData(ListAdapterBean bean) {
        if (bean != null) {
            List<PoiUi> pois = this.poisByName.get(bean.getUniqueName());
            if ((pois == null || pois.size() == 0) && bean != null) {
                long id = -1L;
                List<PoiUi> loadedPois;
                if (bean instanceof UserUi) {
                    loadedPois = this.openService.searchPois(bean.getUniqueName());
                } else if (bean instanceof TagUi) {
                    loadedPois = this.openService.findPoisByUser(bean.getId());
                } else {
                    loadedPois = null;
                }

                if (loadedPois != null) {
                    this.poisByName.put(bean.getUniqueName(), loadedPois);
                    EventBus.getDefault().post(new Event.RefreshPois());
                    this.needsRefresh = true;
                }
            }

            Collection<RouteUi> routes = this.routesById.get(bean.getId());
            if ((routes == null || routes.size() == 0) && bean != null) {
                if (!(bean instanceof UserUi) && bean instanceof TagUi) {
                    routes = this.openService.getRoutes(bean.getId());
                } else {
                    routes = null;
                }

                if (routes != null && routes.size() > 0) {
                    this.routesById.put(bean.getId(), routes);
                    EventBus.getDefault().post(new Event.RefreshTrackeeRoutes(bean.getId(), bean.getTrackeeId()));
                    this.refreshRoutes = true;
                } else {
                    EventBus.getDefault().post(new Event.RefreshTrackeeRoutes((Long)null, (String)null));
                }
            }
        }

    }

    /**
     * A new list of the track-me beans, so callers can change it without changing the session map.
     */
    public final List<ListAdapterBean> getTrackMeBeanList() {
        List<ListAdapterBean> beans = new ArrayList();
        beans.addAll(this.session.getTrackMeBeans().values());
        return beans;
    }

    /**
     * A private bean is removed with a payment-required message; any other is unsubscribed,
     * dropped from storage and the name map, and loses its message markers, polylines and routes.
     * Afterwards owner, routes and map are flagged and one RefreshMap is posted.
     */
    @Background
    public void removeTrackees(List<ListAdapterBean> beanList) {
        Iterator iterator = beanList.iterator();

        while(iterator.hasNext()) {
            ListAdapterBean bean = (ListAdapterBean)iterator.next();
            // The selection is cleared so no screen keeps pointing at a removed bean.
            if (this.selectedBaseUi != null && this.selectedBaseUi.getTrackeeId().equals(bean.getTrackeeId())) {
                this.selectedTrackeeId = null;
                this.selectedBaseUi = null;
            }

            if (bean.isPrivateBean()) {
                this.removeBean(bean, true);
            } else {
                this.messagingService.unsubscribeTrackee(bean.getTrackeeId());
                // Removed from storage before cleanupMessages, which keeps a message marker only
                // while its trackee is still stored or private.
                this.prefDao.removeBean(bean.getTrackeeId());
                this.trackeeIdByName.remove(bean.getUniqueName());
                this.cleanupMessages();
                Long id = bean.getId();
                List<Polyline> polylines = this.polylinesById.get(id);
                if (polylines != null) {
                    Iterator polylineIterator = polylines.iterator();

                    while(polylineIterator.hasNext()) {
                        Polyline polyline = (Polyline)polylineIterator.next();
                        if (polyline != null) {
                            EventBus.getDefault().post(new Event.RemovePolyline(polyline));
                        }
                    }

                    // Each polyline leaves the map through a RemovePolyline event; the list is
                    // then emptied and removed with the routes.
                    polylines.clear();
                }

                this.polylinesById.remove(id);
                this.routesById.remove(id);
            }
        }

        this.needsRefresh = true;
        this.refreshOwner = true;
        this.refreshRoutes = true;
        EventBus.getDefault().post(new Event.RefreshMap());
    }

    /**
     * Stores the bean as public in the session and sends its user the message built by
     * createForbiddenMessage.
     */
    @Background
    public void saveTrackMeBean(ListAdapterBean bean) {
        if (bean != null) {
            this.session.putPublicBean(bean.getUniqueName(), bean);
            MtMessage message = MessageFactory.createForbiddenMessage(this, System.currentTimeMillis());
            this.messenger.sendToUser(message, bean);
        }

    }

    /**
     * Records the removal time, removes the private bean and its message markers; with payment set
     * the user also gets a payment-required message.
     */
    public final void removeBean(ListAdapterBean bean, boolean payment) {
        if (bean != null) {
            // remember when the bean was removed
            this.session.removedAt.put(bean.getUniqueName(), System.currentTimeMillis());
            this.session.removePrivateBean(bean.getUniqueName());
            this.cleanupMessages();
            MtMessage message;
            if (payment) {
                message = MessageFactory.createPaymentRequiredMessage(this, System.currentTimeMillis());
                this.messenger.sendToUser(message, bean);
            }
        }

    }

    /**
     * Beans without a unique name are ignored; with notify set the user gets a method-not-allowed
     * message after the removal.
     */
    public final void deleteBean(ListAdapterBean bean, boolean notify) {
        if (bean != null && bean.getUniqueName() != null) {
            this.session.removeTrackMeBean(bean.getUniqueName());
            MtMessage message;
            if (notify) {
                message = MessageFactory.createMethodNotAllowedMessage(this, System.currentTimeMillis());
                this.messenger.sendToUser(message, bean);
            }
        }

    }

    /**
     * Each bean is deleted with notify set, so every user in the list gets a message.
     */
    @Background
    public void deleteBeans(List<ListAdapterBean> beanList) {
        if (beanList != null) {
            Iterator iterator = beanList.iterator();

            while(iterator.hasNext()) {
                ListAdapterBean bean = (ListAdapterBean)iterator.next();
                this.deleteBean(bean, true);
            }
        }

    }

    /**
     * Stores the bean under its trackee id. The name map gets an entry only when the two differ:
     * trackee id "t1" with unique name "bus" maps "bus" to "t1", while "bus" with "bus" adds
     * nothing.
     */
    @Background
    public void storeTrackeeBean(ListAdapterBean bean) {
        this.prefDao.putBean(bean.getTrackeeId(), bean);
        boolean areEqual = bean != null && bean.getTrackeeId().equals(bean.getUniqueName());
        if (!areEqual) {
            this.trackeeIdByName.put(bean.getUniqueName(), bean.getTrackeeId());
        }

    }

    /**
     * Caches the POI by id in the session and makes it the pending object; null is returned as is
     * and stores nothing.
     */
    public final PoiUi savePoi(PoiUi ui) {
        if (ui != null) {
            this.session.putPoi(ui.getId(), ui);
        }

        if (ui != null) {
            this.setPendingObject(ui);
        }

        return ui;
    }

    /**
     * Adds a UserUi as private only if none is stored under its user name yet, then fetches its
     * POIs and routes; repeats are ignored.
     */
    @Background
    public void storeUserBean(ListAdapterBean bean) {
        if (bean != null && bean instanceof UserUi && this.session.getPrivateBeans().get(((UserUi)bean).getUserName()) == null) {
            this.session.putPrivateBean(((UserUi)bean).getUserName(), bean);
            this.loadTrackeeData(bean);
        }

    }

    @Background
    public void storeBean(ListAdapterBean bean) {
        this.session.putTrackMeBean(bean.getUniqueName(), bean);
    }

    /**
     * Track-me and private beans are looked up in the session by unique name, trackees in
     * prefDao's cache by trackee id.
     */
    public final boolean isTrackMeBean(String key) {
        return (ListAdapterBean)this.session.getTrackMeBeans().get(key) != null;
    }

    public final boolean isPrivateBean(String key) {
        return (ListAdapterBean)this.session.getPrivateBeans().get(key) != null;
    }

    public final boolean hasTrackee(String trackeeId) {
        return (ListAdapterBean)this.prefDao.getTrackeeCache().get(trackeeId) != null;
    }

    /**
     * Each list is a new list of the map's values.
     */
    public final List<ListAdapterBean> getPrivateBeanList() {
        return new ArrayList(this.session.getPrivateBeans().values());
    }

    public final List<ListAdapterBean> getTrackeeBeanList() {
        return new ArrayList(this.prefDao.getTrackeeCache().values());
    }

    /**
     * Looks in the trackees by the given string first, then in the private beans; null gives null.
     */
    public final ListAdapterBean findBean(String uniqueName) {
        ListAdapterBean bean = this.findTrackee(uniqueName);
        if (bean == null) {
            if (uniqueName == null) {
                bean = null;
            } else {
                bean = (ListAdapterBean)this.session.getPrivateBeans().get(uniqueName);
            }
        }

        return bean;
    }

    public final ListAdapterBean findTrackee(String trackeeId) {
        return trackeeId == null ? null : (ListAdapterBean)this.prefDao.getTrackeeCache().get(trackeeId);
    }

    public final List<PoiUi> getPoiList() {
        return new ArrayList(this.session.getPoiCache().values());
    }

    /**
     * Sends all ids in one request as a comma list, e.g. POIs 12 and 40 give "12,40", then removes
     * them from the session and posts PoiDeleted. Every bean must be a PoiListItem.
     */
    @Background
    public void deletePois(List<ListAdapterBean> beans) {
        List<Long> ids = new ArrayList();
        Iterator iterator = beans.iterator();

        while(iterator.hasNext()) {
            ListAdapterBean next = (ListAdapterBean)iterator.next();
            ids.add(((PoiListItem)next).getPoi().getId());
        }

        String payload = StringUtils.collectionToDelimitedString(ids, ",");
        this.secureService.deletePoi(payload);
        iterator = ids.iterator();

        while(iterator.hasNext()) {
            Long id = (Long)iterator.next();
            this.session.removePoi(id);
        }

        EventBus.getDefault().post(new Event.PoiDeleted());
    }

    /**
     * The session copy is removed before the server request is made.
     */
    @Background
    public void deletePoi(PoiUi poi) {
        this.session.removePoi(poi.getId());
        this.secureService.deletePoi(poi.getId().toString());
        EventBus.getDefault().post(new Event.PoiDeleted());
    }

    /**
     * Does what removeBean does for each bean, without recording the removal time.
     */
    @Background
    public void removeBeans(List<ListAdapterBean> beanList, boolean payment) {
        Iterator iterator = beanList.iterator();

        while(iterator.hasNext()) {
            ListAdapterBean bean = (ListAdapterBean)iterator.next();
            this.session.removePrivateBean(bean.getUniqueName());
            this.cleanupMessages();
            MtMessage message;
            if (payment) {
                message = MessageFactory.createPaymentRequiredMessage(this, System.currentTimeMillis());
                this.messenger.sendToUser(message, bean);
            }
        }

    }

    /**
     * Removes each trackee from storage, leaves its channel and drops its message markers;
     * polylines, routes and the name map stay as they are.
     */
    @Background
    public void deleteTrackees(List<ListAdapterBean> beanList) {
        Iterator iterator = beanList.iterator();

        while(iterator.hasNext()) {
            ListAdapterBean bean = (ListAdapterBean)iterator.next();
            this.prefDao.removeBean(bean.getTrackeeId());
            this.messagingService.unsubscribeTrackee(bean.getTrackeeId());
            this.cleanupMessages();
        }

    }

    // Drops message markers whose trackee is neither stored nor private any more.
    private void cleanupMessages() {
        // Markers are collected first and removed afterwards, because removing from a HashMap
        // while iterating its entry set would throw ConcurrentModificationException.
        Set<Map.Entry<Marker, MtMessage>> entries = this.messageByMarker.entrySet();
        List<Marker> deletions = new ArrayList();
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            Map.Entry<Marker, MtMessage> entry = (Map.Entry)iterator.next();
            if (!this.hasTrackee(((MtMessage)entry.getValue()).trackeeId) && !this.isPrivateBean(((MtMessage)entry.getValue()).trackeeId)) {
                deletions.add(entry.getKey());
                this.markersByName.remove(((MtMessage)entry.getValue()).user);
                EtaService etaService = this.etaService;
                String user = ((MtMessage)entry.getValue()).user;
                // The user's ETA POIs are removed while holding the EtaService instance's lock; a
                // failure is logged and the cleanup goes on.
                if (user != null) {
                    try {
                        synchronized (etaService) {
                            if (etaService.userPois.containsKey(user)) {
                                etaService.userPois.remove(user);
                            }
                        }
                    } catch (Exception e) {
                        ToastLogUtil.logError("ETAService", e.getMessage());
                    }
                }
            }
        }

        iterator = deletions.iterator();

        while(iterator.hasNext()) {
            Marker key = (Marker)iterator.next();
            this.messageByMarker.remove(key);
        }

        deletions.clear();
    }

    /**
     * Empties the stored trackees of the current user key.
     */
    @Background
    public void clearTrackees() {
        this.prefDao.clearCache();
    }

    /**
     * Removes each public bean and sends its user a not-found message.
     */
    @Background
    public void deleteUsers(List<ListAdapterBean> beanList) {
        Iterator iterator = beanList.iterator();

        while(iterator.hasNext()) {
            ListAdapterBean bean = (ListAdapterBean)iterator.next();
            this.session.removePublicBean(bean.getUniqueName());
            MtMessage message = MessageFactory.createNotFoundMessage(this, System.currentTimeMillis());
            this.messenger.sendToUser(message, bean);
        }

    }

    @Background
    public void initialize(Context context) {
        this.context = context;
        // Restores a session only when credentials are saved: no user name clears the session, a
        // password triggers a full login, and otherwise a non-empty token fetches the current
        // user. Caches are loaded here unless a login has just loaded the user's own.
        if (AppPreferences.saveCredentials) {
            if (AppPreferences.userName == null) {
                this.clearSession();
            } else {
                String savedUserName = AppPreferences.userName;
                String userNameCopy = AppPreferences.userName;
                if (AppPreferences.password != null) {
                    this.loadOwner();
                } else if (ValidationUtil.isNotEmptyNotNull(AppPreferences.token)) {
                    this.onUserLoggedIn(this.secureService.getCurrentUser(), false);
                }
            }
        }

        // loadOwner and onUserLoggedIn run within this call, so loggedIn already shows the outcome
        // of the login when it is read here.
        if (!this.loggedIn) {
            this.loadCaches();
        }
    }

    /**
     * Runs the password login again on a background thread.
     */
    @Background
    public void reloadOwner() {
        this.loadOwner();
    }

    /**
     * Logs in only with a saved user name and password. ownerLoading is set before that check and
     * cleared after login returns; while it is true further calls do nothing.
     */
    private void loadOwner() {
        if (!this.ownerLoading) {
            this.ownerLoading = true;
            if (ValidationUtil.isNotEmptyNotNull(AppPreferences.password) && ValidationUtil.isNotEmptyNotNull(AppPreferences.userName)) {
                this.onUserLoggedIn(this.secureService.login(this.context), false);
                this.ownerLoading = false;
            }
        }

    }

    /**
     * Applies a logged-in user; a null user or session clears the session instead. The user is set
     * before loadUserLists reads the session's user key, and token and name are stored before
     * Login is posted.
     */
    public final void onUserLoggedIn(UserUi user, boolean noLocation) {
        if (user != null && this.session != null) {
            this.loginInProgress = true;
            this.session.setUser(user);
            AppPreferences.setLoggedIn(true);
            this.loadUserLists();
            AppPreferences.setToken(this.context, user.getSessionId());
            AppPreferences.setUserName(this.context, user.getUserName());
            this.loggedIn = true;
            EventBus.getDefault().post(new Event.Login());
            EventBus.getDefault().post(new Event.ResetAppMode(this.session.getAppMode()));
            // statusText is what isLoggedInAs compares with; it is set here only when messaging is
            // on.
            if (AppPreferences.isMessaging() && this.session.user != null) {
                this.session.statusText = MessagingHelper.addReceivePrefix(this.session.user.getUserName());
            }
            // Leaves the channel named after the user, then asks the messaging service to refresh
            // the owner.
            this.messagingService.leaveChannel(this.session.getUserName());
            this.messagingService.refreshOwner();
            // Ads are shown to non-business users and to business users whose expiration date has
            // passed by DateTimeUtil.isPassed with 1; otherwise they are hidden.
            if (!this.session.isBusinessUser() || this.session.user != null && DateTimeUtil.isPassed(this.session.user.expirationDate, 1)) {
                EventBus.getDefault().post(new Event.ShowAd());
            } else {
                EventBus.getDefault().post(new Event.HideAd());
            }

            if (user != null) {
                List pois = null;
                // Trackee users load no POIs here; other users get all POIs from the server cached
                // by id.
                if (!this.session.isTrackeeUser()) {
                    pois = this.secureService.listPois();
                }

                if (pois != null && pois.size() > 0) {
                    Iterator iterator = pois.iterator();

                    while(iterator.hasNext()) {
                        PoiUi poi = (PoiUi)iterator.next();
                        this.session.putPoi(poi.getId(), poi);
                    }
                }
            }

            // Status and driver choices come from the server lists.
            this.session.updateFilters(this.secureService.getLists());

            // Driver setup for trackee users: owner, tags, vehicles, default tag, then any journey
            // still running.
            if (this.session.user != null && this.session.isTrackeeUser()) {
                if (this.session.user != null && this.session.isTrackeeUser()) {
                    // An owner id that is null, 0 or below is logged and no owner is loaded.
                    Long ownerId = this.session.user.getOwner();
                    if (ownerId != null && ownerId > 0L) {
                        UserUi owner = this.openService.getUser(this.session.user.getOwner());
                        this.session.setLoggedInUser(owner);
                    } else {
                        ToastLogUtil.logError("DaoImpl", " Can not load owner as ownerId is null or <=0");
                    }
                }

                this.session.setTags(this.secureService.listRouteTags());
                this.session.setVehicles(this.secureService.listVehicles());
                this.session.setTags(this.secureService.getTagGroups());
                this.session.selectDriverVehicle(this.context);
                // A default tag is selected only when the user has tags.
                if (this.session.user.getTagList().size() > 0) {
                    this.selectTag(this.secureService.getDefaultTag());
                }

                JourneyUi journey = null;
                // Without a device the journey id saved in preferences is fetched unless
                // noLocation is set; with a device the journey is looked up by user, tag and
                // vehicle, all ids above 0. E.g. no device, saved id 57, noLocation false: journey
                // 57 is fetched.
                if (this.session.hasNoDevice() && AppPreferences.getJourneyId() > 0L && !noLocation) {
                    journey = this.secureService.getJourney(AppPreferences.getJourneyId());
                } else if (this.session.hasDevice() && this.session.getUserId() > 0L && this.session.getSelectedTagId() > 0L && this.session.getSelectedVehicleId() > 0L) {
                    journey = this.secureService.findJourney(this.session.getUserId(), this.session.getSelectedTagId(), this.session.getSelectedVehicleId());
                }

                // Only a STARTED journey, case ignored, is resumed with its geo fences and saved
                // id; any other journey, or none, clears the journey.
                if (journey != null && JourneyEnum.STARTED.name().equalsIgnoreCase(journey.getStatus())) {
                    this.session.currentJourney = journey;
                    this.geoFenceServiceProvider.selectService().resumeGeoFence();
                    AppPreferences.setJourneyId(this.context, this.session.currentJourney.id);
                    this.setRealName(this.session.currentJourney.getUserRealName());
                } else {
                    this.clearJourney();
                }

                this.loginInProgress = false;
                EventBus.getDefault().post(new Event.RefreshDriverTabs());
            }

            // These events and the public bean load run for every login, driver or not.
            EventBus.getDefault().post(new Event.UpdateStatusAfterSynchEvent());
            this.session.loadPublicBeans();
            EventBus.getDefault().post(new Event.UpdateConversationTab());
            EventBus.getDefault().post(new Event.OwnerDataLoadedEvent());
        } else {
            this.clearSession();
        }

    }

    /**
     * previousTagId is read from the session before selectedTag is replaced. A tag with an id
     * reloads its route POIs, sets geo fencing for them and loads its routes; a null tag or one
     * without id stops all geo fencing and leaves the route lists as they are.
     */
    @Background
    public void selectTag(TagUi tag) {
        this.currentTagId = tag != null ? tag.id : null;
        this.previousTagId = this.session.getSelectedTagId();
        this.session.selectedTag = tag;
        if (tag != null && tag.id != null) {
            this.routePois.clear();
            this.routeStopPois.clear();
            this.routePoiByMarker.clear();
            this.routePois.addAll(this.openService.findPoisByUser(tag.getId()));
            Iterator iterator = this.routePois.iterator();

            PoiUi routeEntry;
            while(iterator.hasNext()) {
                routeEntry = (PoiUi)iterator.next();
                // Only POIs with an index above 0 count as stops: with indexes 0, 1 and 2 the
                // stops are 1 and 2.
                if (routeEntry.index > 0) {
                    this.routeStopPois.add(routeEntry);
                }
            }

            this.geoFenceServiceProvider.selectService().setAllGeoFencingInBackground();
            Collection<RouteUi> routes = this.openService.getRoutes(tag.id);
            // driverRoutes keeps the previous routes when the server returns none.
            if (routes != null && routes.size() > 0) {
                this.driverRoutes = routes;
                EventBus.getDefault().post(new Event.DriverRoutesLoaded());
            }
        } else {
            this.geoFenceServiceProvider.selectService().stopAllGeoFencing();
        }

    }

    /**
     * The user is cleared before loadUserLists so it switches to the lists of no user; then
     * session beans, POIs, subscriptions, messaging connection, route data and geo fences are
     * dropped.
     */
    public final void clearSession() {
        this.session.user = null;
        this.loggedIn = false;
        AppPreferences.logout(this.context);
        this.loadUserLists();
        EventBus.getDefault().post(new Event.Logout());
        this.session.clearTrackMeBeans();
        this.session.clearPrivateBeans();
        this.messagingService.unsubscribeAll();
        this.session.resetAppMode();
        this.session.clearPoiCache();
        this.messagingService.leaveChannel((String)null);
        this.messagingService.disconnect();
        this.routePois.clear();
        this.routeStopPois.clear();
        this.routePoiByMarker.clear();
        // DriverRoutesLoaded is posted after emptying driverRoutes, as selectTag posts it after
        // filling them.
        this.driverRoutes.clear();
        EventBus.getDefault().post(new Event.DriverRoutesLoaded());
        this.driverPolylines.clear();
        this.geoFenceServiceProvider.selectService().stopAllGeoFencing();
    }

    public final void fullLogout() {
        // Unlike clearSession, this also deletes stored conversations, trackees, history and
        // searches.
        // The user's own lists are emptied before clearSession stores the (now empty) trackees and
        // turns to the lists of no user.
        ChatDb.deleteAllConversations();
        this.prefDao.clearCache();
        this.prefDao.setSavedStatus(new ArrayList<String>(0));
        this.prefDao.clearSearchedTrackees();
        this.clearSession();
    }

    /**
     * The stored lists (followed trackees, searches, saved searches, status history) are the
     * logged-in user's, under the key ChatDb keeps the user's data by; logged out, no user's.
     * On a change of user the followed trackees that are left are stored under their own key (once
     * loaded: before that memory holds nothing of them), then the lists are loaded again.
     */
    private void loadUserLists() {
        // The stored user id carries a trailing colon, e.g. key "42" is kept as "42:"; the lists
        // reload only when this differs from the stored one.
        String userKey = this.session.getUserKey() + ":";
        if (!userKey.equals(this.prefDao.getUserId())) {
            if (this.userListsLoaded) {
                this.persistItems(this.getTrackeeBeanList());
            }
            this.prefDao.clearCache();
            this.prefDao.setUserId(userKey);
            this.loadCaches();
        }
    }

    /**
     * True when the message's user equals the logged-in user name; a null on either side is
     * caught, logged and gives false.
     */
    public final boolean isOwnMessage(MtMessage message) {
        boolean result = false;

        try {
            if (message != null) {
                result = message.user.equals(this.session.user.getUserName());
            }
        } catch (Exception e) {
            ToastLogUtil.logError("DaoImpl", e.getMessage());
        }

        return result;
    }

    /**
     * Replaces the status of the stored track-me bean with the same unique name and stores it
     * again; that bean is taken to be a UserUi.
     */
    @Background
    public void updateStatus(ListAdapterBean bean, String status) {
        if (bean != null) {
            ListAdapterBean tmpBean = (ListAdapterBean)this.session.getTrackMeBeans().get(bean.getUniqueName());
            ((UserUi)tmpBean).status = status;
            this.session.putTrackMeBean(bean.getUniqueName(), tmpBean);
        }

    }

    public final void storeUser(UserUi iconUi) {
        this.session.setUser(iconUi);
    }

    /**
     * Posts the file as form fields file and name to /user/profile and, when the reply parses to a
     * user, makes it the session user. Errors are only logged, and the return value is 0 in every
     * case.
     */
    public final long uploadProfile(String filePath) {
        try {
            FileSystemResource file = new FileSystemResource(filePath);
            PoiUploadClient client = this.poiUploadClient;
            LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
            form.add("file", file);
            form.add("name", file.getFilename());
            String json = client.postForm(form, "/user/profile");
            UserUi user = null;
            if (json != null) {
                user = JsonHttpMessageConverter.fromJson(json);
            }

            if (user != null) {
                this.session.setUser(user);
                buildUserIconUrl(user);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

        return 0L;
    }

    /**
     * Size in whole mebibytes, rounded down: 3,000,000 bytes divided by 1,048,576 gives 2. Any
     * error is logged and gives 0.
     */
    public static long getFileSizeMb(String filePath) {
        long fileSizeMb = 0L;

        try {
            FileSystemResource resource = new FileSystemResource(filePath);
            fileSizeMb = resource.getFile().length() / 1048576L;
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

        return fileSizeMb;
    }

    /**
     * Posts to /user/marker with resized set to true and makes a parsed reply the session user; a
     * null path sends nothing.
     */
    public final void uploadMarkerIcon(String filePath) {
        PoiUploadClient client = this.poiUploadClient;
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        FileSystemResource file = null;
        UserUi user = null;
        if (filePath != null) {
            file = new FileSystemResource(filePath);
            form.add("file", file);
            form.add("name", file.getFilename());
            form.add("resized", "true");
            String json = client.postForm(form, "/user/marker");
            if (json != null) {
                user = JsonHttpMessageConverter.fromJson(json);
            }
        }

        if (user != null) {
            this.session.setUser(user);
            buildMarkerUrl(user);
        }

    }

    /**
     * Broadcasts the text, saves it in the conversation with the message's own user, makes that
     * the current conversation and posts a ChannelMessageEvent with no channel or message.
     */
    @Background
    public void sendChannelMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        MtMessage mtMessage = this.messenger.buildAndBroadcast(currentTimeMillis, message);
        Conversation conversation = this.buildConversation(mtMessage, mtMessage.user);
        this.setConversation(conversation);
        ChannelMessageEvent event = new ChannelMessageEvent((String)null, (MtMessage)null);
        EventBus.getDefault().post(event);
    }

    /**
     * Saves the message in the conversation with trackeeId before sending it to that trackee's
     * status topic, then posts a ChannelMessageEvent with no channel or message.
     */
    @Background
    public void sendTextMessage(long currentTimeMillis, String trackeeId, String message) {
        MtMessage mtMessage = MessageFactory.createTextMessage(this, currentTimeMillis, (String)null, message);
        Conversation conversation = this.buildConversation(mtMessage, trackeeId);
        this.setConversation(conversation);
        this.messenger.sendToStatusTopic(mtMessage, trackeeId);
        ChannelMessageEvent event = new ChannelMessageEvent((String)null, (MtMessage)null);
        EventBus.getDefault().post(event);
    }

    /**
     * A null conversation leaves the current conversationBean as it is.
     */
    private void setConversation(Conversation conversation) {
        if (conversation != null) {
            this.conversationBean = new ConversationListAdapterBean(conversation, this);
        }

    }

    /**
     * Sends one message to several users through the server: the names as one string, the message
     * in its toMessage form.
     */
    @Background
    public void sendMessageToUsers(long currentTimeMillis, String users, String message) {
        MtMessage mtMessage = MessageFactory.createTextMessage(this, currentTimeMillis, (String)null, message);
        MessageUi messageUi = new MessageUi();
        messageUi.setUserNames(users);
        messageUi.setMessage(mtMessage.toMessage());
        this.secureService.sendMessage(messageUi);
    }

    /**
     * Sends to one user by id; userName goes to the message factory.
     */
    @Background
    public void sendMessageToUser(long currentTimeMillis, UserUi user, String userName, String message) {
        MessageUi ui = new MessageUi();
        ui.setIds(user.id.toString());
        MtMessage mtMessage = MessageFactory.createTextMessage(this, currentTimeMillis, userName, message);
        String json = mtMessage.toMessage();
        ui.setMessage(json);
        this.secureService.sendMessage(ui);
    }

    @Background
    public void loadCaches() {
        this.userListsLoaded = true;
        // A reload replaces what memory held: the lists are stored on every change.
        this.records.clear();
        this.trackeeCache = new LimitedStringCache(5);
        this.historyCache = new LimitedStringCache(5);
        this.searchCache = new LimitedStringCache(5);
        // historyCache comes from saved statuses, trackeeCache from searched trackers, searchCache
        // from searched trackees; a null or empty list leaves its cache empty.
        List<String> records = this.prefDao.getSavedStatus();
        List<String> searchedItems = this.prefDao.getSearchedTrackers();
        if (searchedItems != null && searchedItems.size() > 0) {
            this.trackeeCache.addAll(searchedItems);
        }

        if (records != null && records.size() > 0) {
            this.historyCache.addAll(records);
        }

        List<String> searchesTrackees = this.prefDao.getSearchedTrackees();
        if (searchesTrackees != null && searchesTrackees.size() > 0) {
            this.searchCache.addAll(searchesTrackees);
        }

        List<Record> recordList = this.prefDao.getSavedTrackees();
        if (recordList != null && recordList.size() > 0) {
            this.records.addAll(recordList);
        }

        // Trackees persisted on exit are put back into the trackee cache.
        Iterator iterator = this.prefDao.loadTrackees().iterator();

        while(iterator.hasNext()) {
            ListAdapterBean bean = (ListAdapterBean)iterator.next();
            // Each bean goes in under its own trackee id.
            this.prefDao.putBean(bean.getTrackeeId(), bean);
        }

    }

    /**
     * searchResults backs the search screens' adapters, so results found on a background thread
     * are added on the UI thread, before the adapter notification that the caller posts next.
     */
    public final void addSearchResults(final Collection<? extends ListAdapterBean> results) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AppDao.this.searchResults.addAll(results);
            }
        }, 0L);
    }

    /**
     * Each add method stores the cache's full item list at once, so the next loadCaches finds the
     * same entries.
     */
    public final void addSearchedTrackee(String trackeeId) {
        this.searchCache.add(trackeeId);
        this.prefDao.setSearchedTrackees(this.searchCache.getItems());
    }

    public final void addToTrackeeCache(String trackeeId) {
        this.trackeeCache.add(trackeeId);
        this.prefDao.setSearchedTrackers(this.trackeeCache.getItems());
    }

    public final void addToHistoryCache(String item) {
        this.historyCache.add(item);
        this.prefDao.setSavedStatus(this.historyCache.getItems());
    }

    /**
     * Stores the driver name in preferences and on the session user if there is one; returns true
     * in every case.
     */
    public final Boolean setRealName(String userRealName) {
        AppPreferences.setDriverName(this.context, userRealName);
        if (this.session.user != null) {
            this.session.user.userRealName = userRealName;
        }

        return true;
    }

    public final void addRecord(Record record) {
        this.records.add(record);
        this.prefDao.setSavedTrackees(this.records);
    }

    public final void saveRecords() {
        this.prefDao.setSavedTrackees(this.records);
    }

    public final void persistItems(List<ListAdapterBean> items) {
        this.prefDao.saveTrackees(items);
    }

    /**
     * Saves the message in ChatDb with the current user's key as the own side and returns the
     * conversation ChatDb gives back.
     */
    public final Conversation buildConversation(MtMessage message, String withUser) {
        return ChatDb.saveMessage(message, withUser, this.session.getUserKey());
    }

    public static Conversation buildConversation(MtMessage message, String ownUser, String withUser) {
        return ChatDb.saveMessage(message, ownUser, withUser);
    }

    /**
     * With a conversation: userType 2 gives mode 2 and a broadcast title, 1 gives mode 1 and a
     * "with" title, others mode 0 titled with the own trackee id. Without one, a target other than
     * the own trackee id is titled as a tag broadcast or a chat with it (result null, mode kept),
     * or as the own user (empty list, mode 0); no target gives an empty list and mode 0. Errors
     * give null.
     */
    public final List loadChatMessages(Context context) {
        List messages = null;

        try {
            if (this.conversationBean != null) {
                messages = ChatDb.getMessages(this.conversationBean.getId());
                if (this.conversationBean.userType == 2) {
                    this.chatTitle = ResourceUtil.getString(context, R.string.messages_going_to_broadcast) + this.conversationBean.conversation.withUser;
                    this.chatMode = 2;
                } else if (this.conversationBean.userType == 1) {
                    this.chatTitle = ResourceUtil.getString(context, R.string.messages_with) + this.conversationBean.conversation.withUser;
                    this.chatMode = 1;
                } else {
                    this.chatMode = 0;
                    this.chatTitle = ResourceUtil.getString(context, R.string.messages_going_to_broadcast) + this.session.getTrackeeId();
                }
            } else if (this.chatTarget != null && !this.chatTarget.equals(this.session.getTrackeeId())) {
                if (MessagingHelper.isTagChannel(this.chatTarget)) {
                    this.chatTitle = ResourceUtil.getString(context, R.string.messages_going_to_broadcast) + this.chatTarget;
                } else if (this.chatTarget.equals(this.session.getUserName())) {
                    messages = new ArrayList();
                    this.chatMode = 0;
                    this.chatTitle = ResourceUtil.getString(context, R.string.messages_going_to_broadcast) + this.session.getTrackeeId();
                } else {
                    this.chatTitle = ResourceUtil.getString(context, R.string.messages_with) + this.chatTarget;
                }
            } else {
                messages = new ArrayList();
                this.chatMode = 0;
                this.chatTitle = ResourceUtil.getString(context, R.string.messages_going_to_broadcast) + this.session.getTrackeeId();
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

        return messages;
    }

    public static void clearAllConversations() {
        ChatDb.deleteAllConversations();
    }

    public static void deleteConversationList(List<ListAdapterBean> incoming) {
        ChatDb.deleteConversations(incoming);
    }

    @Background
    public void deleteMessageList(List<ListAdapterBean> inbox) {
        ChatDb.deleteMessages(inbox);
    }

    @Background
    public void markChatAsRead() {
        if (this.conversationBean != null) {
            ChatDb.markAsRead(this.conversationBean.conversation);
        }

    }

    @Background
    public void refreshAllTrackees() {
        this.messagingService.refreshAll();
    }

    /**
     * True when the id was handled before; the first call for an id records it, so a second call
     * for it returns true.
     */
    public static boolean isSeenMessage(MtMessage message) {
        return markSeen(message);
    }

    // Returns whether the message id was already seen and remembers it otherwise.
    private static synchronized boolean markSeen(MtMessage message) {
        // Linear, case-ignoring scan: a stored "ab12" matches "AB12". A null message counts as
        // unseen and is not recorded.
        if (message != null) {
            boolean isSeen = false;
            String messageId = message.getMessageId();
            Iterator iterator = recentMessageIds.getItems().iterator();

            while(iterator.hasNext()) {
                String item = (String)iterator.next();
                isSeen = item.equalsIgnoreCase(messageId);
                if (isSeen) {
                    break;
                }
            }

            if (!isSeen) {
                recentMessageIds.add(message.getMessageId());
            }

            return isSeen;
        } else {
            return false;
        }
    }

    /**
     * Default of 2, replaced by the user's interval when above 0: an interval of 30 gives 30,
     * while 0 or no user gives 2.
     */
    public final long getUpdateInterval() {
        long updateInterval = 2L;
        if (this.session.isBusinessUser()) {
        }

        if (this.session.user != null && this.session.user.updateInterval > 0) {
            updateInterval = this.session.user.updateInterval;
        }

        return updateInterval;
    }

    /**
     * Known means stored as a private bean under that key or as a trackee under that id.
     */
    public final boolean isKnown(String name) {
        return this.isPrivateBean(name) || this.hasTrackee(name);
    }

    /**
     * Private beans plus stored trackees; a bean in both counts twice.
     */
    public final int getTotalCount() {
        return this.session.getPrivateBeans().size() + this.prefDao.getTrackeeCache().size();
    }

    /**
     * Adds the bean unless one with the same unique name, case ignored, is pending: "Bus1" keeps
     * "bus1" out. If the check throws, e.g. on a null name, the bean is added anyway.
     */
    public final void addPending(BaseUi ui) {
        try {
            boolean exists = false;
            Iterator iterator = this.pendingUis.iterator();

            while(iterator.hasNext()) {
                ListAdapterBean baseUi = (ListAdapterBean)iterator.next();
                if (baseUi.getUniqueName().equalsIgnoreCase(ui.getUniqueName())) {
                    exists = true;
                }
            }

            if (!exists) {
                this.pendingUis.add(ui);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
            this.pendingUis.add(ui);
        }

    }

    public final void addTags(List<TagUi> tags) {
        if (tags != null) {
            Iterator iterator = tags.iterator();

            while(iterator.hasNext()) {
                TagUi tag = (TagUi)iterator.next();
                this.addPending(tag);
            }
        }

    }

    /**
     * Only a UserUi carries the messaging flag; any other bean, or null, gives false.
     */
    public static boolean isMessaging(ListAdapterBean user) {
        boolean messaging = false;

        try {
            if (user instanceof UserUi) {
                messaging = ((UserUi)user).messaging;
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

        return messaging;
    }

    /**
     * Compares with session.statusText, which onUserLoggedIn sets with the receive prefix when
     * messaging is on; a null statusText is caught and gives false.
     */
    public final boolean isLoggedInAs(String userName) {
        boolean result = false;

        try {
            result = this.session.statusText.equals(userName);
        } catch (Exception e) {
            ToastLogUtil.logException(userName, e);
        }

        return result;
    }

    /**
     * Speed unit 0 means km/h and any other mph: 10 m/s gives 36 with the km/h text, or 22.369
     * with mph before CommonUtil formats it. On error the raw m/s value is shown without a unit.
     */
    public final String formatSpeed(float speed) {
        String result = "";

        try {
            if (this.session.getSpeedUnit() == 0) {
                result = CommonUtil.toString(toKmh(speed)) + ResourceUtil.getString(this.context, R.string.kmh);
            } else {
                result = CommonUtil.toString((float) toMph(speed)) + ResourceUtil.getString(this.context, R.string.mph);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
            result = Float.toString(speed);
        }

        return result;
    }

    /**
     * Same conversion as formatSpeed without text; on error the raw m/s value is returned.
     */
    private double convertSpeed(float speed) {
        double result = 0.0D;

        try {
            if (this.session.getSpeedUnit() == 0) {
                result = toKmh(speed);
            } else {
                result = toMph(speed);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
            result = speed;
        }

        return result;
    }

    // m/s to mph
    private static double toMph(float speed) {
        // Zero and negative speeds, such as the -1 before the first fix, give 0; 10 m/s gives
        // 22.369.
        return !(speed <= 0.0F) ? (double)speed * 2.2369D : 0.0D;
    }

    // m/s to km/h
    private static float toKmh(float speed) {
        // Times 3.6 in float: 10 m/s gives 36.0, and 0 or below gives 0.
        return !(speed <= 0.0F) ? speed * 3600.0F / 1000.0F : 0.0F;
    }

    /**
     * Replaces searchResults with the users of one result page, each data string parsed with a
     * regex-escaped caret as separator and unparsable entries skipped. Returns the new count, 0
     * when the page is null or its total is 0.
     */
    public final long searchTrackees(String term, SearchUi searchUi) {
        this.searchResults.clear();
        Page<String> page = this.openService.searchPage(term, searchUi);
        List users = new ArrayList(1);
        if (page != null && page.getTotal() > 0L) {
            if (page.getData() != null) {
                Iterator iterator = page.getData().iterator();

                while(iterator.hasNext()) {
                    String userText = (String)iterator.next();
                    BaseUi baseUi = UiModelParser.parseBean(userText, "\\^");
                    if (baseUi != null) {
                        users.add((UserUi)baseUi);
                    }
                }
            }

            this.searchResults.addAll(users);
        }

        return (long)this.searchResults.size();
    }

    /**
     * Keeps speed, time and position of the fix. A pending stop is saved once the speed in the
     * chosen unit reaches 3.0: 1 m/s is 3.6 km/h and triggers it, but only 2.2369 mph and does
     * not.
     */
    public final void onLocation(Location location) {
        if (location != null) {
            try {
                this.lastSpeed = location.getSpeed();
                this.lastLocationTime = location.getTime();
                this.longitude = location.getLongitude();
                this.latitude = location.getLatitude();
                this.altitude = location.getAltitude();
                if (this.awaitingStop && this.convertSpeed(this.lastSpeed) >= 3.0D) {
                    this.awaitingStop = false;
                    this.saveStop();
                }
            } catch (Exception e) {
                ToastLogUtil.logException("DaoImpl", e);
            }
        }

    }

    /**
     * True when no touch limit is set (-1), the speed is within it, or the last fix is old by
     * DateTimeUtil.isMuchOld with 2. With a 10 km/h limit, 5 m/s is 18 km/h and gives false unless
     * the fix is old.
     */
    public final boolean isTouchSpeedOk() {
        return this.session.getTouchSpeed() == -1 || this.convertSpeed(this.lastSpeed) <= (double)this.session.getTouchSpeed() || DateTimeUtil.isMuchOld(this.lastLocationTime, 2);
    }

    /**
     * Fills the touch-control text with the formatted current speed; on error the speed error text
     * is used.
     */
    public final String getTouchControlMsg(Context context) {
        String msg = "";

        try {
            msg = String.format(ResourceUtil.getString(context, R.string.touch_control_msg), this.formatSpeed(this.lastSpeed));
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
            msg = this.context.getResources().getString(R.string.speed_exception);
        }

        return msg;
    }

    /**
     * Non-test users get a STARTED journey built from the session's tag, vehicle, user and device
     * and the given or nearest POI; the server's reply becomes the current journey and its id is
     * saved. A missing tag distance is sent as 0.0.
     */
    @Background
    public void startJourney(PoiUi poi) {
        if (!this.session.isTestUser()) {
            JourneyUi ui = new JourneyUi();
            ui.tagId = this.session.getSelectedTagId();
            ui.tagDisplayName = this.session.getSelectedTagName();
            ui.totalDistance = this.session.selectedTag != null && this.session.selectedTag.distance != null ? this.session.selectedTag.distance : 0.0D;
            ui.userId = this.session.getUserId();
            ui.userDisplayName = this.session.getDisplayName();
            ui.userRealName = this.session.getRealName();
            ui.vehicleId = this.session.getSelectedVehicleId();
            ui.vehicleDisplayName = this.session.getSelectedVehicleName();
            ui.status = JourneyEnum.STARTED.name();
            ui.deviceId = this.session.getDeviceId();
            this.fillPoi(ui, poi);
            this.session.currentJourney = this.secureService.saveJourney(ui);
            AppPreferences.setJourneyId(this.context, this.session.currentJourney.id);
        }

        // The geo fence service is told about the start only without a device, also for test
        // users, and only for a start from outside (no point): a start at the route's START
        // point keeps the fences that reached it.
        if (this.session.hasNoDevice() && poi == null) {
            this.geoFenceServiceProvider.selectService().startAllGeoFencing();
        }

    }

    /**
     * Finishes the current journey on the server with the final POI and peopleTravelled, then
     * clears it and the saved id. The people counts are reset in all cases, for test users and
     * without a journey too.
     */
    @Background
    public void finishJourney(PoiUi poi) {
        if (!this.session.isTestUser() && this.session.currentJourney != null && this.session.currentJourney.id != null) {
            JourneyUi ui = new JourneyUi();
            ui.id = this.session.currentJourney.id;
            this.fillPoi(ui, poi);
            ui.status = JourneyEnum.FINISHED.name();
            ui.peopleTravelled = this.peopleTravelled;
            this.secureService.updateJourney(ui);
            this.session.currentJourney = null;
            AppPreferences.setJourneyId(this.context, 0L);
        }

        this.peoplePresent = null;
        this.peopleTravelled = null;
        this.peopleOut = null;
        this.peopleIn = null;
    }

    // Without a given poi the nearest one to the current position is used.
    private void fillPoi(JourneyUi ui, PoiUi outer) {
        if (outer == null) {
            outer = this.findNearestPoi(this.latitude, this.longitude);
        }

        if (outer != null) {
            ui.poiDisplayName = outer.getDisplayName();
            ui.poiId = outer.id;
        } else {
            ui.poiDisplayName = null;
            ui.poiId = null;
        }

    }

    /**
     * Saves a stop for non-test users with a running journey whose selected tag has ETA off.
     * Position and nearest POI come from the stop coordinates, which must all be set; the place
     * text comes from the current latitude and longitude.
     */
    @Background
    public void saveStop() {
        if (!this.session.isTestUser() && this.session.currentJourney != null && !this.session.isSelectedTagEtaEnabled()) {
            StopUi ui = new StopUi();
            ui.longitude = BigDecimal.valueOf(this.stopLongitude);
            ui.latitude = BigDecimal.valueOf(this.stopLatitude);
            ui.altitude = BigDecimal.valueOf(this.stopAltitude);
            PoiUi poi = this.findNearestPoi(this.stopLatitude.doubleValue(), this.stopLongitude.doubleValue());
            if (poi != null) {
                ui.poiDisplayName = poi.getDisplayName();
                ui.poiId = poi.getId();
            }

            ui.placeText = PlaceTextUtil.getPlaceText(this.context, this.latitude, this.longitude);
            if (this.peoplePresent != null) {
                ui.peoplePresent = this.peoplePresent;
            }

            takePeopleCounts(ui);

            this.secureService.saveStop(ui, this.session.currentJourney.id);
        }

    }

    /**
     * Records arrival as a stop with the POI's position and the current time; the id the server
     * returns is kept under the POI id for departFromPoi.
     */
    @Background
    public void arriveAtPoi(PoiUi poi) {
        if (!this.session.isTestUser() && this.session.currentJourney != null && poi != null) {
            StopUi stop = new StopUi();
            stop.setArrivalDateTime(new Date());
            stop.poiDisplayName = poi.getDisplayName();
            stop.longitude = BigDecimal.valueOf(poi.longitude);
            stop.latitude = BigDecimal.valueOf(poi.latitude);
            stop.poiId = poi.getId();
            StopUi saved = this.secureService.saveStop(stop, this.session.currentJourney.id);
            if (saved != null) {
                this.stopIdByPoiId.put(poi.id, saved.id);
            }
        }

    }

    /**
     * The mapping is removed first, so a second departure from the same POI sends nothing. Stop
     * coordinates are sent only where set, then the counts and the departure time.
     */
    @Background
    public void departFromPoi(PoiUi poi) {
        if (!this.session.isTestUser() && this.session.currentJourney != null && poi != null) {
            Long stopId = this.stopIdByPoiId.get(poi.id);
            if (stopId != null) {
                this.stopIdByPoiId.remove(poi.id);
                StopUi stop = new StopUi();
                stop.id = stopId;
                if (this.stopLongitude != null) {
                    stop.longitude = BigDecimal.valueOf(this.stopLongitude);
                }

                if (this.stopLatitude != null) {
                    stop.latitude = BigDecimal.valueOf(this.stopLatitude);
                }

                if (this.stopAltitude != null) {
                    stop.altitude = BigDecimal.valueOf(this.stopAltitude);
                }

                stop.placeText = PlaceTextUtil.getPlaceText(this.context, this.latitude, this.longitude);
                if (this.peoplePresent != null) {
                    stop.peoplePresent = this.peoplePresent;
                }

                takePeopleCounts(stop);

                stop.setDepartureDateTime(new Date());
                this.secureService.updateStop(stop, stop.id);
            }
        }

    }

    /**
     * Tries the geo fence service's route POIs first and all route POIs of the tag when that gives
     * none; errors are logged and give null.
     */
    private PoiUi findNearestPoi(double latitude, double longitude) {
        PoiUi nearest = null;

        try {
            nearest = findNearest(this.geoFenceServiceProvider.selectService().routePois, latitude, longitude);
            if (nearest == null) {
                String[] debugArgs = new String[]{" using all route pois because could not get nearst poi, from remaining pois, for stop "};
                ToastLogUtil.clearToasts();
                nearest = findNearest(this.routePois, latitude, longitude);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("DaoImpl", e);
        }

        return nearest;
    }

    /**
     * Moves the people counted in and out since the last stop onto the stop. After sending, the
     * counters are reset to 0, not null, so the next stop reports 0 unless more people are counted.
     * Synchronized like the additions, so none counted meanwhile is lost.
     */
    private synchronized void takePeopleCounts(StopUi stop) {
        if (this.peopleIn != null) {
            stop.peopleIn = this.peopleIn;
            this.peopleIn = 0;
        }

        if (this.peopleOut != null) {
            stop.peopleOut = this.peopleOut;
            this.peopleOut = 0;
        }
    }

    /**
     * Null starts a count, otherwise it adds: addPeopleOut(2) then addPeopleOut(3) gives 5.
     */
    public final synchronized void addPeopleOut(int peopleOut) {
        if (this.peopleOut == null) {
            this.peopleOut = peopleOut;
        } else {
            this.peopleOut += peopleOut;
        }
    }

    /**
     * Adds to peopleIn and to the journey total peopleTravelled, which takePeopleCounts leaves
     * alone. addPeopleIn(3) and addPeopleIn(2) give 5 and 5; after a stop takes peopleIn,
     * addPeopleIn(1) gives peopleIn 1 and peopleTravelled 6.
     */
    public final synchronized void addPeopleIn(int peopleIn) {
        if (this.peopleIn == null) {
            this.peopleIn = peopleIn;
        } else {
            this.peopleIn += peopleIn;
        }

        if (this.peopleTravelled == null) {
            this.peopleTravelled = peopleIn;
        } else {
            this.peopleTravelled += peopleIn;
        }

    }

    /**
     * Nearest POI by great-circle distance in metres from SphericalUtil. POIs 999,999,999 m or
     * more away are never picked, a tie keeps the earlier POI, and an empty list gives null.
     */
    private static PoiUi findNearest(List<PoiUi> pois, double latitude, double longitude) {
        PoiUi poi = null;
        double min = 9.99999999E8D;
        LatLng p1 = new LatLng(latitude, longitude);
        Iterator iterator = pois.iterator();

        while(iterator.hasNext()) {
            PoiUi next = (PoiUi)iterator.next();
            LatLng p2 = new LatLng(next.latitude, next.longitude);
            double distance = SphericalUtil.computeDistanceBetween(p1, p2);
            if (distance < min) {
                min = distance;
                poi = next;
            }
        }

        return poi;
    }

    /**
     * Drops every arrival mapping, finishes the journey at the given POI and stops all geo
     * fencing.
     */
    public final void restartJourneyAt(PoiUi poi) {
        this.stopIdByPoiId.clear();
        this.finishJourney(poi);
        this.geoFenceServiceProvider.selectService().stopAllGeoFencing();
    }

    /**
     * Sends the new status text and type with the current marker icon; a saved reply updates icon,
     * type and status on the session user, and a null reply changes nothing.
     */
    @Background
    public void changeStatus(String text, Integer statusType) {
        // Kept to tell whether the server's reply changed the icon.
        String previousIcon = this.session.user.iconMarker;
        StatusUi statusUi = new StatusUi(this.session.user.iconMarker, text, statusType);
        StatusUi savedStatus = this.secureService.updateStatus(statusUi);
        if (savedStatus != null) {
            this.session.user.iconMarker = savedStatus.getIconMarker();
            ((UserUi)this.session.user).statusType = savedStatus.statusType;
            this.session.user.status = savedStatus.getStatus();
        }

        // The marker image event fires only when the saved icon differs from the previous one;
        // either may be null (no icon chosen yet).
        if (!ObjectUtils.nullSafeEquals(previousIcon, this.session.user.iconMarker)) {
            EventBus.getDefault().post(new Event.UpdateMarkerImage());
        }

    }

    /**
     * Tag of the running journey, or 0 when there is none or it has no id.
     */
    public final Long getCurrentTagId() {
        return this.session != null && this.session.currentJourney != null && this.session.currentJourney.id != null ? this.session.currentJourney.tagId : Long.valueOf(0L);
    }

    /**
     * Id of the running journey, or 0 in the same cases.
     */
    public final Long getCurrentJourneyId() {
        return this.session != null && this.session.currentJourney != null && this.session.currentJourney.id != null ? this.session.currentJourney.id : Long.valueOf(0L);
    }

    /**
     * Forgets the journey both in preferences and in the session.
     */
    public final void clearJourney() {
        AppPreferences.setJourneyId(this.context, 0L);
        this.session.currentJourney = null;
    }

    /**
     * Fetches last-seen dates for trackeeId and fromUser and hands them to LastSeenHelper;
     * failures are only logged.
     */
    @Background
    public void logLastSeen(String trackeeId, String fromUser) {
        try {
            String[] dates = this.openService.getLastSeenDates(trackeeId, fromUser);
            this.lastSeenHelper.updateLastSeen(dates);
        } catch (Exception e) {
            ToastLogUtil.logError("DaoImpl", "getLastSeenDate: " + e.getMessage());
        }

    }
}
