/*
 * Runs periodically on a Timer and first refreshes all trackees in the shared AppDao. It then
 * checks session conditions in turn. It can restart the location service, post NeedTrackingEnabled
 * or NeedGPS events, or run a geofence check against the last known location. The checks are
 * independent, so one run can trigger several of them.
 */
package com.valtatec.android.task;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.ui.EventHelper;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.system.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.TimerTask;

public final class TrackingCheckTask extends TimerTask {
    AppDao session;
    EventHelper display;

    public TrackingCheckTask(AppDao session, EventHelper display) {
        this.session = session;
        this.display = display;
    }

    @Override
    public final void run() {
        session.refreshAllTrackees();

        // In app mode the location service is restarted through the event helper, using the
        // session's context, whenever it is found stopped.
        if (session.session.isInAppMode() && (!SystemUtil.isLocationServiceRunning())) {
            display.startLocationService(session.context);
        }
        // Tracking is prompted only when track-me beans exist, app mode is off and the session's
        // promptTrackingEnabled flag is set.
        if (session.session.getTrackMeBeans().size() > 0 && (!session.session.isInAppMode())
                && session.promptTrackingEnabled) {
            EventBus.getDefault().post(new Event.NeedTrackingEnabled());
        }
        if (session.session.isInAppMode() && session.promptGps && session.session.hasNoDevice()) {
            EventBus.getDefault().post(new Event.NeedGPS());
        }
        // The geofence check runs only for a logged-in trackee user and is fed
        // session.lastLocation.
        if (AppPreferences.loggedIn && session.session.isTrackeeUser()) {
            session.geoFenceServiceProvider.selectService().checkGeoFence(session.session.lastLocation);
        }
    }
}
