/*
 * Singleton helper that starts the location and background services when a connection comes back,
 * and logs each connection change on the UI thread. It also wraps EventBus and
 * connectivity-receiver registration so that failures are logged, not thrown. Events that EventBus
 * posts with no subscriber become notifications or entries in AppDao. It shares state through
 * AppDao fields: loggedIn, session, locationStopRequested, messagesByKey and refreshTrackees.
 * handleInternetConnection calls logInternetConnection, so under the generated subclass the first
 * runs in the background and the second is reposted to the UI thread.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.InternetConnectionEvent;
import com.valtatec.android.event.LocationUpdateEvent;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.messaging.SingletonBackgroundMessagingService;
import com.valtatec.android.util.DisplayOptionsHolder;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.system.SystemUtil;
import com.valtatec.model.common.message.MtMessage;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

/**
 * Singleton scope means every injection point shares this one instance, so its injected
 * connectionHandler and dataAccess are shared too.
 */
@EBean(scope = EBean.Scope.Singleton)
public class EventHelper {

    @Bean(SingletonBackgroundMessagingService.class)
    MessagingService connectionHandler;
    @Bean(AppDao.class) AppDao dataAccess;

    /**
     * Only a connected event pings the messaging service and starts services; a disconnected event
     * skips straight to logging.
     */
    @Background
    public void handleInternetConnection(InternetConnectionEvent event, Activity activity) {
        if (event.connected) {
            connectionHandler.isOnline();
            startLocationService(activity);
            startBackgroundService(activity);
        }

        // Logging runs for both connected and disconnected events and is placed after the service
        // starts.
        logInternetConnection(event, activity);
    }


    @UiThread
    public void logInternetConnection(InternetConnectionEvent event, Activity activity) {
        InternetConnectionEvent.log(activity, event);
    }

    public final void startLocationService(Context context) {
        // All three conditions must hold: logged in, session in app mode, and the service's static
        // isRunning flag false, which keeps a second start from being issued while one is running.
        if (dataAccess.loggedIn && dataAccess.session.isInAppMode() && !UpdateLocationOsService_.isRunning) {
            // Legacy Android uses a plain service start; newer versions need
            // startForegroundService, which obliges the started service to go foreground.
            if (SystemUtil.isLegacyAndroid()) {
                UpdateLocationOsService_.intent(context).start();
            } else {
                context.startForegroundService(UpdateLocationOsService_.intent(context).get());
            }
        }
    }

    public final void stopLocationService(Context context) {
        (new String[1])[0] = " stopUpdateLocationService";
        // Toasts are cleared even when the service is not running.
        ToastLogUtil.clearToasts();

        if (UpdateLocationOsService_.isRunning) {
            // The stop flag in AppDao is set before the stop intent is sent, and only when the
            // service reports running.
            dataAccess.locationStopRequested = true;
            UpdateLocationOsService_.intent(context).stop();
        }
    }

    /**
     * Static, so it can be called without the injected bean; the service's static running flag
     * guards against a duplicate start.
     */
    public static void startBackgroundService(Context context) {
        if (!BackGroudOsService_.running) {
            if (SystemUtil.isLegacyAndroid()) {
                BackGroudOsService_.getIntentBuilder(context).start();
            } else {
                context.startForegroundService(BackGroudOsService_.getIntentBuilder(context).get());
            }
        }
    }

    /**
     * Synchronized so the check-then-register pair of one call does not interleave with another
     * register call. An already registered subscriber is skipped.
     */
    public final synchronized void register(Object obj) {
        // Failures from EventBus are logged, not thrown, so callers never see an exception from
        // registering.
        try {
            if (!EventBus.getDefault().isRegistered(obj))
                EventBus.getDefault().register(obj);
        } catch (Exception e) {
            ToastLogUtil.logException("EventHelper",  e);
        }
    }

    /**
     * Unlike register, this is static and not synchronized; an object that is not registered is
     * left alone.
     */
    public static void unregister(Object obj) {
        try {
            if (EventBus.getDefault().isRegistered(obj))
                EventBus.getDefault().unregister(obj);
        } catch (Exception e) {
            ToastLogUtil.logException("EventHelper",  e);
        }
    }

    /**
     * A null receiver registers nothing; otherwise the receiver gets CONNECTIVITY_ACTION
     * broadcasts on the given context.
     */
    public static void registerConnectivityReceiver(Context context, BroadcastReceiver connectivityReceiver) {
        try {
            if (connectivityReceiver != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(connectivityReceiver, filter);
            }

        } catch (Exception e) {
            ToastLogUtil.logException("EventHelper",  e);
        }
    }

    /**
     * Both arguments must be non-null; Android throws when unregistering a receiver that is not
     * registered, and that exception is logged here.
     */
    public static void unregisterConnectivityReceiver(Context context, BroadcastReceiver connectivityReceiver) {
        if (context != null && connectivityReceiver != null) {
            try {
                    context.unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                ToastLogUtil.logException("EventHelper",  e);
            }
        }
    }

    /**
     * Handles events that EventBus posted with no subscriber. Profile refreshes and GCM messages
     * become notifications. Location updates are stored under their user, and refreshTrackees is set.
     */
    public final void onNoSubscriberEvent(NoSubscriberEvent event) {
        // Both the wrapper and its original event must be present, or nothing happens.
        if (event!=null && event.originalEvent!=null) {
            if (event.originalEvent instanceof Event.RefreshProfile) {
                Context context = ((Event.RefreshProfile) event.originalEvent).context;
                NotificationFactory.showNotification(context, ResourceUtil.getString(context, R.string.profile_update),
                        ResourceUtil.getString(context, R.string.profile_update_please));
            } else if (event.originalEvent instanceof GcmEvent) {
                Context context = ((GcmEvent)event.originalEvent).context;
                MtMessage mtm = ((GcmEvent) event.originalEvent).mtm;
                // A GCM event missing its context or message produces no notification.
                if (context != null && mtm != null) {
                    NotificationFactory.showNotification(context, mtm.displayName, mtm.message);
                }
            } else if (event.originalEvent instanceof LocationUpdateEvent) {
                LocationUpdateEvent locationUpdateEvent = (LocationUpdateEvent) event.originalEvent;
                if (locationUpdateEvent.mtm != null) {
                    DisplayOptionsHolder options = dataAccess.displayOptions;
                    String url = locationUpdateEvent.mtm.getImageMarkerUrl();
                    // The message is stored under its user key in the shared AppDao map, and the
                    // flag below marks the trackee list for refresh.
                    dataAccess.messagesByKey.put(locationUpdateEvent.mtm.getUser(), locationUpdateEvent.mtm);
                    dataAccess.refreshTrackees = true;
            }
        }
    }
    }

    /**
     * A view with id 1 leaves the dialog untouched. Any other view hides it and gets null
     * back, so callers must keep the returned value.
     */
    public static Crouton closeDialog(View v, Crouton dialog) {
        // A null view throws on getId; the exception is caught and logged, and the dialog comes
        // back unchanged.
        try {
            switch (v.getId()) {
                case 1: {
                    break;
                }

                default: {
                    if (dialog != null) {
                        // Hiding happens before the reference is dropped, so a non-null dialog is
                        // always hidden before null is returned.
                        dialog.hide();
                        dialog = null;
                    }
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException("EventHelper",  e);
        }

        return dialog;
    }

}
