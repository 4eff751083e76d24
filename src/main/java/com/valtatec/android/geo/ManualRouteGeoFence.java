/*
 * Tracks a vehicle's progress along a transporter route by using geofences. Starting a route finds
 * the RETURN poi, builds the pending list, registers fences for the route and starts monitoring.
 * Enter events, whether from system intents or replayed by checkGeoFence, remove the expected next
 * poi from the pending list and move it to geoFenceQueue; exit events take it out again. The next
 * poi and the visited ids are stored in AppPreferences so resumeGeoFence can rebuild this state
 * after a restart. The shared state (routePois, geoFenceQueue, currentPoi, currentIndex, endPoi
 * and the three flags) is inherited from GeoFenceDefaultRouteService.
 */
package com.valtatec.android.geo;

import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.constants.PoiFlagType;
import com.valtatec.model.common.constants.TagType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

@EBean(scope = EBean.Scope.Singleton)
public class ManualRouteGeoFence extends GeoFenceDefaultRouteService {

    private static final String TAG = "GeoFenceManualRoute";


    /**
     * In ManualRouteGeoFenceBean this override is replaced by one that runs it on
     * BackgroundExecutor through RefreshRouteTask.
     */
    @Override
    @Background
    public void setAllGeoFencingInBackground() {
        setAllGeoFencing();
    }

    @Override
    public void setAllGeoFencing() {
    }

    @Override
    public void startAllGeoFencing() {
        // Clears the previous route's state and monitoring first, so that findReturnPoint starts
        // from currentIndex -1.
        stopAllGeoFencing();

        // Fences are added only for transporter tags; for other tags monitoring starts with
        // nothing added here.
        if (TagType.isTransporter(lastFenceId)) {
            // Has to come before rebuildPendingList, because the currentIndex it sets decides
            // which part of the route is pending.
            findReturnPoint();
            rebuildPendingList(false);

            int defaultInitialTransitions = GeoFenceManager.transitionsEnterExit;
            // Registers fences for the whole route, not just the pending part; events for pois
            // outside the pending list find no match in takeMatchingPoi.
            geoFenceManager.addFences(messageDao.routePois, defaultInitialTransitions);
        }
        geoFenceManager.startMonitoring();
    }

    @Override
    public void stopAllGeoFencing() {
        routePois.clear();
        geoFenceQueue.clear();
        currentPoi = null;
        // -1 marks "no RETURN poi", which rebuildPendingList treats as a journey without a return
        // leg.
        currentIndex = -1;
        startPoi = null;
        endPoi = null;
        isRouting = false;
        isGeoFenceActive = false;
        geoFenceManager.stopMonitoring();
    }

    /**
     * Sets currentIndex and startPoi to the first RETURN poi, then flags the poi after it RETURN_1
     * and makes it endPoi. For flags [NO_FLAG, RETURN, NO_FLAG, END], currentIndex becomes 1 and
     * index becomes 2, so the third poi becomes endPoi. The flag is changed on the shared poi
     * object itself.
     */
    private void findReturnPoint() {
        int index = 0;
        //find return point
        for(PoiUi poiUi:messageDao.routePois){
            if(poiUi.flag == PoiFlagType.RETURN.value()) {
                currentIndex = index;
                startPoi =poiUi;
                index++;
                break;
            }
            index++;
        }
        // Fails when no RETURN poi exists or when it is the last poi, because index then equals
        // the size; endPoi is then not set.
        if(index<messageDao.routePois.size()){
            endPoi =messageDao.routePois.get(index);//endPoi
            endPoi.flag = PoiFlagType.RETURN_1.value();
        }
    }

    /**
     * With currentIndex -1 the whole route is pending. Otherwise, with currentIndex 1 in four
     * pois, startFromCurrent gives indices 2..3 and the return leg gives 0..1, the RETURN poi
     * included. Clears geoFenceQueue as well, so callers must re-add visited pois afterwards.
     */
    private void rebuildPendingList(boolean startFromCurrent) {
        routePois.clear();
        geoFenceQueue.clear();

        currentPoi = null;
        if(currentIndex==-1){// Start New Journey without Return
            routePois.addAll(messageDao.routePois);
        }
        else { // Start New Journey with Return
            if (startFromCurrent) { //Start Current Journey
                if(currentIndex+1<=messageDao.routePois.size()) {
                    routePois.addAll(messageDao.routePois.subList(currentIndex + 1, messageDao.routePois.size())); // Path Left: current onwards
                }
            } else {// Start Return Journey
                routePois.addAll(messageDao.routePois.subList(0, currentIndex + 1)); // Path Left: return Points
            }
        }
        updateNextPoi();
    }

    private void updateNextPoi() {
        if (!routePois.isEmpty()) {
            currentPoi = routePois.get(0);
            // Stored as journeyId_poiId, the format that resumeGeoFence splits on "_".
            AppPreferences.setNextPoi(messageDao.context, messageDao.getCurrentJourneyId() + "_" + currentPoi.id);
        } else {
            currentPoi = null;
            // An empty value makes resumeGeoFence stop early, because it contains no "_".
            AppPreferences.setNextPoi(messageDao.context, "");
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Error events are logged and dropped; no state changes.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            Log.d(TAG, "GeofencingEvent error " + geofencingEvent.getErrorCode());
        } else {
            handleGeofences(geofencingEvent.getTriggeringGeofences(), geofencingEvent.getGeofenceTransition());
        }
    }

    /**
     * May receive multiple Geofence in One Transition.
     */
    private void handleGeofences(List<Geofence> triggeringGeofences, int transition) {
        for (Geofence geofence : triggeringGeofences) {
            handleGeofence(geofence, transition);
        }
    }

    /**
     * Geofence dispatched one by one.
     */
    private synchronized void handleGeofence(Geofence geofence, int transition) {
        try {
            // This local shadows the field; takeMatchingPoi still reads the field as the expected
            // next poi.
            PoiUi currentPoi = null;
            // ENTER and DWELL are handled the same way: the expected poi leaves the pending list,
            // counts as reached, and joins geoFenceQueue so that a later EXIT can find it.
            switch (transition) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                case Geofence.GEOFENCE_TRANSITION_DWELL:
                    currentPoi = takeMatchingPoi(routePois, geofence);
                    if (currentPoi != null) {
                        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                            onPoiReached(currentPoi);
                        } else if (transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                            String[] messages = {"DO NOTHING, You are in ", currentPoi.getDisplayName()};
                            ToastLogUtil.clearToasts();
                            onPoiReached(currentPoi);
                        }
                        // Added after onPoiReached, then the whole queue is saved so
                        // resumeGeoFence can register exit fences for it again.
                        geoFenceQueue.add(currentPoi);
                        saveVisitedPois();
                    } else if (endPoi != null && StringUtils.equals(endPoi.getGeoFenceId(), geofence.getRequestId()) && routePois.size()==0) {//Handle Last Poi Separately
                        onPoiReached(endPoi);

                    }
                    break;
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                    // Unlike enter, any queued poi with this id is taken, whatever the order; the
                    // queue is saved even when nothing matched.
                    currentPoi = takeMatchingPoiAny(geoFenceQueue, geofence);
                    saveVisitedPois();
                    if (currentPoi != null) {
                        markReturnReached(currentPoi);
                    }
                    break;
                default:
                    ToastLogUtil.logError(TAG, "Unknown type of geo fence transition", String.valueOf(transition));
            }
        } catch (Exception e) {
            // Catching here means one failing fence does not stop the rest of handleGeofences'
            // loop.
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * Stores the queued ids comma-separated, e.g. ids 7 and 9 as "7,9", for resumeGeoFence to
     * parse.
     */
    private void saveVisitedPois() {
        List<String> poisIds = new ArrayList<>();
        for (PoiUi poiUi : geoFenceQueue) {
            poisIds.add(poiUi.id.toString());
        }
        AppPreferences.setPrevRemainingPois(messageDao.context, org.springframework.util.StringUtils.collectionToCommaDelimitedString(poisIds));
    }

    /**
     * For NO_FLAG, START and END the poi was already removed from routePois, so updateNextPoi
     * moves on to the following poi. For example, with a pending list of [A(RETURN)], entering A
     * rebuilds the list to [B(RETURN_1), C]; entering B sets isRouting and, because
     * isGeoFenceActive is now set, moves the next poi to C.
     */
    public void onPoiReached(PoiUi currentPoi) {
        try {
            String[] messages = {"You are reaching ", currentPoi.getDisplayName()};
            ToastLogUtil.clearToasts();
            if (currentPoi.flag == PoiFlagType.NO_FLAG.value()) {
                updateNextPoi();
            } else if (currentPoi.flag == PoiFlagType.START.value()) {
                updateNextPoi();
            } else if (currentPoi.flag == PoiFlagType.END.value()) {
                updateNextPoi();
            } else if (currentPoi.flag == PoiFlagType.RETURN.value()) {
                isGeoFenceActive = true;
                rebuildPendingList(true);

                // isRouting means RETURN_1 has already been reached, so it is dropped from the new
                // head instead of being awaited again.
                if (isRouting && routePois.size() > 0 && routePois.get(0).flag == PoiFlagType.RETURN_1.value()) {
                    routePois.remove(0);
                    updateNextPoi();
                }
            } else if (currentPoi.flag == PoiFlagType.RETURN_1.value()) {
                isRouting = true;
                if (isResumed) {
                    updateNextPoi();
                } else if (isGeoFenceActive) {
                    updateNextPoi();
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * Leaving the RETURN poi's fence sets isResumed, which lets a later RETURN_1 advance the next
     * poi.
     */
    protected void markReturnReached(PoiUi currentPoi) {
        if (currentPoi.flag == PoiFlagType.RETURN.value()) {
            isResumed = true;
        }
    }

    /**
     * Returns and removes the poi whose geofence id equals the request id, but while the
     * currentPoi field is set only that very poi qualifies. Returns null for a null geofence, an
     * empty list or no match. If removal throws, the poi is kept as the result and the scan goes
     * on.
     */
    private PoiUi takeMatchingPoi(List<PoiUi> pois, Geofence geofence) {
        PoiUi matchingPoi = null;
        if (geofence != null) {
            try {
                if (pois.size() == 0) {
                    ToastLogUtil.logError(TAG, "No pois present so No Match poi, ", geofence.toString());
                    return matchingPoi;
                }
                Iterator<PoiUi> iterator = pois.iterator();
                while (iterator.hasNext()) {
                    PoiUi poi = iterator.next();
                    if (StringUtils.equals(poi.getGeoFenceId(), geofence.getRequestId())) {
                        // Only the expected next poi may be taken
                        try {
                            // Reads the field, not the local in handleGeofence: a fence for a
                            // later poi is skipped until its turn comes.
                            if (currentPoi != null && !currentPoi.id.equals(poi.id)) {
                                continue;
                            }
                        } catch (Exception e) {
                            ToastLogUtil.logException(TAG, e);
                            continue;
                        }
                        try {
                            iterator.remove();
                            return poi;
                        } catch (Exception e) {
                            matchingPoi = poi;
                            ToastLogUtil.logException(TAG, e);
                        }
                    }
                }
            } catch (Exception e) {
                ToastLogUtil.logException(TAG, e);
            }
        }
        return matchingPoi;
    }

    /**
     * Same matching by geofence id, without the next-poi check; the first match is removed and
     * returned.
     */
    private static PoiUi takeMatchingPoiAny(List<PoiUi> pois, Geofence geofence) {
        PoiUi matchingPoi = null;
        if (geofence != null) {
            try {
                if (pois.size() == 0) {
                    ToastLogUtil.logError(TAG, "No pois present so No Match poi, ", geofence.toString());
                    return matchingPoi;
                }
                Iterator<PoiUi> iterator = pois.iterator();
                while (iterator.hasNext()) {
                    PoiUi poi = iterator.next();
                    if (StringUtils.equals(poi.getGeoFenceId(), geofence.getRequestId())) {
                        try {
                            iterator.remove();
                            return poi;
                        } catch (Exception e) {
                            matchingPoi = poi;
                            ToastLogUtil.logException(TAG, e);
                        }
                    }
                }
            } catch (Exception e) {
                ToastLogUtil.logException(TAG, e);
            }
        }
        return matchingPoi;
    }

    /**
     * Restores route tracking from the stored journeyId_poiId value, for the current journey only.
     * If currentPoi already matches the stored id, nothing changes. If currentPoi is null, the
     * route is trimmed to start at the stored poi, then rebuilt, and the visited pois are queued
     * again with exit-only fences. A currentPoi with a different id stops all geofencing.
     */
    @Override
    public final void resumeGeoFence() {
        try {
            if (!TagType.isTransporter(lastFenceId)) {
                ToastLogUtil.logError(TAG, "resumeGeoFence: Not resumed, tagType is not transporter");
                return;
            }
            String nextPoi = AppPreferences.getNextPoi();
            if (nextPoi == null || !nextPoi.contains("_")) {
                ToastLogUtil.logError(TAG, "resumeGeoFence: Not resumed, nextPoi is null or not contains _ ", nextPoi);
                return;
            }
            String[] split = nextPoi.split("_");

            // A non-numeric part throws NumberFormatException, which the outer catch logs.
            Long journeyId = Long.valueOf(split[0]);
            if (!messageDao.getCurrentJourneyId().equals(journeyId)) {
                ToastLogUtil.logError(TAG, "resumeGeoFence: Not resumed, journey ids are not matched", journeyId.toString(), messageDao.getCurrentJourneyId().toString());
            } else {
                Long nextPoiId = Long.valueOf(split[1]);
                if (currentPoi != null && nextPoiId.equals(currentPoi.id)) {
                    String[] messages = {"resumeGeoFence: Resumed, next poi ids are matched", nextPoiId.toString()};
                    ToastLogUtil.clearToasts();
                } else if (currentPoi == null) {
                    // Collected before trimRouteFrom, which drops earlier pois from the route pois
                    // and would make these lookups fail. Unknown ids are skipped.
                    List<PoiUi> prevPois = new ArrayList<>();
                    String prevRemainingPois = AppPreferences.getPrevRemainingPois();
                    if (prevRemainingPois != null) {
                        String[] prevIds = StringUtils.split(prevRemainingPois, ",");
                        for (String prevId : prevIds) {
                            PoiUi poi = findPoiById(Long.valueOf(prevId));
                            if (poi != null) prevPois.add(poi);
                        }
                    }

                    trimRouteFrom(nextPoiId);

                    if (messageDao.routePois.size() > 0) {
                        // Runs on the trimmed route, so currentIndex and endPoi refer to positions
                        // in it.
                        findReturnPoint();
                        rebuildPendingList(false);
                        // Re-added after rebuildPendingList, which clears geoFenceQueue.
                        geoFenceQueue.addAll(prevPois);
                        geoFenceManager.addFences(messageDao.routePois, GeoFenceManager.transitionsEnterExit);
                        // Visited pois get exit-only fences, so only their exits are reported,
                        // which takes them out of the queue.
                        geoFenceManager.addFences(prevPois, Geofence.GEOFENCE_TRANSITION_EXIT);
                    }
                } else if (!nextPoiId.equals(currentPoi.id)) {
                    String[] messages = {"resumeGeoFence: Not Resumed, next poi ids are not matched", nextPoiId.toString(), currentPoi.toString()};
                    ToastLogUtil.clearToasts();
                    stopAllGeoFencing();
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * Linear scan; returns the first poi with an equal id, or null.
     */
    private PoiUi findPoiById(Long poiId) {
        PoiUi poi = null;
        for (PoiUi poiUi : messageDao.routePois) {
            if (poiUi.id.equals(poiId)) {
                poi = poiUi;
                break;
            }
        }
        return poi;
    }

    /**
     * Keeps the poi with nextPoiId and every poi after it, changing the route pois in place. [A, B,
     * C, D] with C gives [C, D]. If no poi matches, the list ends up empty.
     */
    private void trimRouteFrom(Long nextPoiId) {
        List<PoiUi> trimmedPois = new ArrayList<>();
        int matchingIndex = -1;
        int i = 0;
        for (PoiUi poiUi : messageDao.routePois) {
            // i is raised before the check, so matchingIndex is 1-based; only matchingIndex >= 0
            // matters.
            i++;
            if (poiUi.id.equals(nextPoiId)) {
                matchingIndex = i;
            }
            if (matchingIndex >= 0) {
                trimmedPois.add(poiUi);
            }
        }
        // Cleared and refilled in place, so anything else holding messageDao.routePois sees the
        // trimmed route.
        messageDao.routePois.clear();
        messageDao.routePois.addAll(trimmedPois);
    }

    @Override
    public synchronized final void checkGeoFence(Location location) {
        try {
            // Replays an enter when the location is already within the next poi's fence
            if(location!= null && currentPoi!=null) {
                // Distance in metres, compared with the poi's geoFence radius; a radius of 100 and
                // a distance of 80 replays an enter.
                double distance = SphericalUtil.computeDistanceBetween(new LatLng(currentPoi.latitude, currentPoi.longitude), new LatLng(location.getLatitude(), location.getLongitude()));
                if (currentPoi.geoFence != null && distance < currentPoi.geoFence) {

                    // The geofence only carries the request id into handleGeofence; the call works
                    // under the same monitor because Java locks are reentrant.
                    Geofence geofence = GeoFenceManager.buildGeofence(currentPoi.getGeoFenceId(), currentPoi.getLatitude(), currentPoi.getLongitude(), currentPoi.geoFenceRadius(), Geofence.GEOFENCE_TRANSITION_ENTER, GeoFenceManager.getExpiryMillis(currentPoi));
                    handleGeofence(geofence, Geofence.GEOFENCE_TRANSITION_ENTER);
                }
            }
            // Replays an exit for every visited poi whose fence the location has left
            List<PoiUi> pois = new ArrayList<>();
            // Copied because handleGeofence removes from geoFenceQueue on exit; looping over the
            // queue itself would throw ConcurrentModificationException.
            pois.addAll(geoFenceQueue);
            if(location!= null && pois.size()>0) {
                for (PoiUi poi : pois) {
                    double distance = SphericalUtil.computeDistanceBetween(new LatLng(poi.latitude, poi.longitude), new LatLng(location.getLatitude(), location.getLongitude()));
                    if (poi.geoFence != null && distance > poi.geoFence) {

                        Geofence geofence = GeoFenceManager.buildGeofence(poi.getGeoFenceId(), poi.getLatitude(), poi.getLongitude(), poi.geoFenceRadius(), Geofence.GEOFENCE_TRANSITION_EXIT, GeoFenceManager.getExpiryMillis(poi));
                        handleGeofence(geofence, Geofence.GEOFENCE_TRANSITION_EXIT);
                    }
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }
}
