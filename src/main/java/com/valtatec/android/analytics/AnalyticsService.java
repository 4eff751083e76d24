/*
 * Sends app usage events and user properties to Firebase Analytics. Constructing the service
 * stores the session holder and the FirebaseAnalytics instance in static fields, and every static
 * log method depends on that; logEvent drops events while the instance is still null. Each log
 * method builds a Bundle from its arguments, or from the holder's session or selected bean, then
 * logs one named event. Login and app open refresh the user properties first. Every log method
 * catches its exceptions and writes them through ToastLogUtil.logError, so a failed analytics call
 * never reaches the caller.
 */
package com.valtatec.android.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;

public final class AnalyticsService {

    /**
     * Shared by all calls, and each construction replaces it, so the latest holder wins.
     * setUserProperties reads the session from it and logShowDetail reads the selected bean.
     */
    private static AppDao sessionHolder;
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Must run before any log method, since it fills both static fields. Collection is switched on
     * explicitly on every construction.
     */
    public AnalyticsService(Context context, AppDao sessionHolder) {
        AnalyticsService.sessionHolder = sessionHolder;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

    }

    /**
     * Central send point. A null instance means the constructor has not run yet, and the event is
     * dropped without error.
     */
    private static void logEvent(String eventName, Bundle bundle) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Event names. logLogin and logAppOpen use literals with the same text instead of loginEvent
     * and appOpenEvent.
     */
    public static String appOpenEvent = "app_open";
    public static String loginEvent = "login";
    public static String logoutEvent = "logout";
    public static String exitEvent = "exit";
    public static String searchEvent = "search";
    public static String startTrackingEvent = "start_tracking";
    public static String sendMessageEvent = "send_message";
    public static String showDetailEvent = "show_detail";
    public static String trackMeEvent = "track_me";
    public static String editProfileEvent = "edit_profile";
    public static String shareEvent = "share";
    public static String vehicleSelectEvent = "vehicle_select";
    public static String routeSelectEvent = "route_select";
    public static String startRouteEvent = "start_route";


    /**
     * Keys for bundle entries and user properties. displayNameParam is reused by the tracking,
     * detail, share and route events.
     */
    public static String userNameParam = "user_name";
    public static String displayNameParam = "display_name";
    public static String tagTypeParam = "tag_type";
    public static String emailParam = "email";
    public static String trackeeIdParam = "trackeeId";
    public static String userTypeParam = "user_type";
    public static String profileTypeParam = "profile_type";
    public static String vehicleIdParam = "vehicle_id";
    public static String routeIdParam = "route_id";


    /**
     * Nothing is set unless AppPreferences reports a logged-in user. The user type is converted
     * with String.valueOf, so 2 is sent as "2".
     */
    public static void setUserProperties() {
        try {
            if (AppPreferences.loggedIn) {
                firebaseAnalytics.setUserProperty(userNameParam, sessionHolder.session.getUserName());
                firebaseAnalytics.setUserProperty(emailParam, sessionHolder.session.getEmail());
                firebaseAnalytics.setUserProperty(displayNameParam, sessionHolder.session.getDisplayName());
                firebaseAnalytics.setUserProperty(trackeeIdParam, sessionHolder.session.getTrackeeId());
                firebaseAnalytics.setUserProperty(userTypeParam, String.valueOf(sessionHolder.session.getUserType()));
            }
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }

    }

    /**
     * The flag picks the sign-up method value, and userName is sent as ITEM_ID. User properties
     * are refreshed before the login event is logged.
     */
    public static void logLogin(boolean businessLogin, String userName) {
        try {
            Bundle bundle = new Bundle();

            if (businessLogin) {
                bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, "buisness");
            } else {
                bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, "personal");
            }

            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, userName);
            setUserProperties();
            logEvent("login", bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logLogout() {
        try {
            logEvent(logoutEvent, null);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }

    }

    public static void logAppOpen() {
        try {
            setUserProperties();
            logEvent("app_open", null);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logExit() {
        try {
            logEvent(exitEvent, null);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logSearch(String searchTerm) {
        try {
            Bundle bundle = new Bundle();
            // Normalised before sending: "  Bus Stop " is sent as "bus stop". A null term throws,
            // the exception is logged, and no event is sent.
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm.trim().toLowerCase());
            logEvent(searchEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logStartTracking(ListAdapterBean bean) {
        try {
            Bundle bundle = new Bundle();
            // The bean must be a BaseUi. Any other ListAdapterBean fails the cast, and the event
            // is skipped.
            bundle.putString(displayNameParam, ((BaseUi) bean).getDisplayName());
            logEvent(startTrackingEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logSendMessage() {
        try {
            logEvent(sendMessageEvent, null);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logShowDetail() {
        try {
            Bundle bundle = new Bundle();
            // Reads the bean selected in the session holder, so the selection must be set before
            // this is called. The tag type goes in as an int.
            bundle.putString(displayNameParam, ((BaseUi) sessionHolder.selectedBean).getDisplayName());
            bundle.putInt(tagTypeParam, ((BaseUi) sessionHolder.selectedBean).getTagType());
            logEvent(showDetailEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logShare(ListAdapterBean bean) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(displayNameParam, ((BaseUi) bean).getDisplayName());
            logEvent(shareEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logEditProfile(String profileType) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(profileTypeParam, profileType);
            logEvent(editProfileEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logVehicleSelect(Long vehicleId) {
        try {
            Bundle bundle = new Bundle();
            // putLong unboxes the id, so a null id throws and no event is logged. The same holds
            // for logRouteSelect.
            bundle.putLong(vehicleIdParam, vehicleId);
            logEvent(vehicleSelectEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logRouteSelect(Long routeId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putLong(routeIdParam, routeId);
            logEvent(routeSelectEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

    public static void logStartRoute(String routeName) {
        try {
            Bundle bundle = new Bundle();
            // The route name is stored under the display name key.
            bundle.putString(displayNameParam, routeName);
            logEvent(startRouteEvent, bundle);
        } catch (Exception ex) {
            ToastLogUtil.logError("AnalyticsService", ex.getMessage());
        }
    }

}
