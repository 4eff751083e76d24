/*
 * Base route-tracking bean holding the shared route state: the route's POIs, a fence queue, the
 * current POI and index, start and end POIs, and routing flags. Its lifecycle methods only pass a
 * fixed text to ToastLogUtil.clearToasts and change no state. The protected helpers turn route
 * events into AppDao calls, with endRoute also posting UpdateUiAfterEndRoute on the default
 * EventBus. describeCurrentPoi and routePoiIds turn that state into strings.
 */
package com.valtatec.android.geo;

import android.content.Intent;
import android.location.Location;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PoiUi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GeoFenceDefaultRouteService {

    public GeoFenceDefaultRouteService() {
    }

    @Bean(AppDao.class)
    protected AppDao messageDao;

    @Bean
    public GeoFenceManager geoFenceManager;

    /**
     * Single calls on these synchronized lists are locked, but iterating one must hold the list's
     * own lock, as routePoiIds does.
     */
    public List<PoiUi> routePois = Collections.synchronizedList(new ArrayList<>());
    public List<PoiUi> geoFenceQueue = Collections.synchronizedList(new ArrayList<PoiUi>());
    public Integer lastFenceId = null;
    protected PoiUi currentPoi = null;
    /**
     * Starts at -1, before any POI index has been set.
     */
    public int currentIndex = -1;
    public PoiUi startPoi = null;
    public PoiUi endPoi = null;

    public boolean isRouting = false;
    public boolean isGeoFenceActive = false;
    public boolean isResumed = false;

    public void handleIntent(Intent intent) {

        ToastLogUtil.clearToasts(" Default GeoFenceDefaultRouteService.handleIntent");
    }

    public void setAllGeoFencing() {
        ToastLogUtil.clearToasts(" Default GeoFenceDefaultRouteService.setAllGeoFencing");
    }

    public void startAllGeoFencing() {
        ToastLogUtil.clearToasts(" Default GeoFenceDefaultRouteService.startAllGeoFencing");
    }

    public void setAllGeoFencingInBackground() {
        ToastLogUtil.clearToasts(" Default GeoFenceDefaultRouteService.setAllGeoFencingInBackGround");
    }

    public void stopAllGeoFencing() {
        ToastLogUtil.clearToasts(" Default GeoFenceDefaultRouteService.stopAllGeoFencing");
    }

    // describe current poi passed
    public final String describeCurrentPoi() {
        // Format is id_latitude_longitude_displayName, e.g. id 7 at 52.5, 13.4 named Depot gives
        // "7_52.5_13.4_Depot"; with no current POI or on an exception the result is "".
        try {
            if (currentPoi != null)
                return currentPoi.id + "_" + currentPoi.latitude + "_" + currentPoi.longitude + "_" + currentPoi.displayName;
        } catch (Exception ex) {
            ToastLogUtil.logException("GeoFenceDefaultRouteService", ex);
        }
        return "";
    }

    // ids of the route pois joined by "_"
    public final String routePoiIds() {
        try {
            // A null or empty list returns "" without building anything.
            if (routePois != null && routePois.size() > 0) {
                StringBuilder ids = new StringBuilder();
                // Iterating a Collections.synchronizedList needs its lock, otherwise another
                // thread changing the list mid-loop could cause a ConcurrentModificationException.
                synchronized (routePois) {
                    final Iterator<PoiUi> iterator = routePois.iterator();
                    // The first id is appended bare and each later one with a leading "_", so ids
                    // 3, 5, 9 give "3_5_9" with no trailing separator.
                    if (iterator.hasNext())
                        ids.append(iterator.next().id);
                    while (iterator.hasNext()) {
                        ids.append("_").append(iterator.next().id);
                    }
                }
                return ids.toString();
            }
        } catch (Exception ex) {
            ToastLogUtil.logException("GeoFenceDefaultRouteService", ex);
        }
        return "";
    }

    ///////////////////
    ///////////////////
    // utilities
    ///////////////////
    ///////////////////

    protected final void endRoute(final PoiUi reachedOrCurrPoi) {
        // Unlike markArrived and markDeparted, failures from finishJourney are not caught here and
        // reach the caller; the UI event is posted only after finishJourney returns.
        messageDao.finishJourney(reachedOrCurrPoi);
        EventBus.getDefault().post(new Event.UpdateUiAfterEndRoute());
    }

    protected final void startRoute(final PoiUi currPoi) {
        // Exceptions from startJourney also propagate to the caller.
        messageDao.startJourney(currPoi);
    }

    protected final void markArrived(final PoiUi currPoi) {
        // Errors are logged and swallowed, here and in markDeparted, so a failed arrival or
        // departure record does not interrupt route handling.
        try {
            messageDao.arriveAtPoi(currPoi);
        } catch (Exception e) {
            ToastLogUtil.logException("GeoFenceDefaultRouteService", e);
        }
    }

    protected final void markDeparted(final PoiUi currPoi) {
        try {
            messageDao.departFromPoi(currPoi);
        } catch (Exception e) {
            ToastLogUtil.logException("GeoFenceDefaultRouteService", e);
        }
    }

    public void resumeGeoFence() {
        ToastLogUtil.clearToasts(" Default GeoFenceDefaultRouteService.resumeGeoFence");
    }

    public void checkGeoFence(Location currLocation) {
        ToastLogUtil.clearToasts(" Default GeoFenceDefaultRouteService.checkGeoFence");
    }
}
