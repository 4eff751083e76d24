/*
 * Keeps a two-way index between users and the ordered POI ids they are heading to, and asks the
 * Google Directions service for driving routes. userPois maps each user to an underscore-joined id
 * string, and poiUsers maps each id back to the users whose string contains it; updateUserPois and
 * addUserToPois keep both maps in step while holding the instance lock. Route requests run in the
 * background, build a fresh GeoApiContext each time, and hand the DirectionsResult to a
 * RouteCallback through deliverRoute on the UI thread. requestRouteToPoi combines both maps with
 * the DAO's marker, message and POI lookups to route from each user's last reported position,
 * passing through the POIs listed before the target.
 */
package com.valtatec.android.eta;

import android.content.Context;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.message.MtMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.EBean.Scope;
import org.androidannotations.annotations.UiThread;

@EBean(scope = Scope.Singleton)
public class EtaService {

    /**
     * Supplies the marker, message and POI lookups; only requestRouteToPoi reads it.
     */
    @Bean(AppDao.class)
    protected AppDao dao;

    /**
     * User to the raw nextPois string, for example "12_7_30"; the order of the ids decides which
     * POIs become waypoints in requestRouteToPoi.
     */
    public Map<String, String> userPois = new HashMap<String, String>();
    /**
     * Reverse index of userPois; a user appears at most once per list because addUserToPois checks
     * contains before adding.
     */
    public Map<Long, List<String>> poiUsers = new HashMap<Long, List<String>>();

    /**
     * When false, updateUserPois and requestRouteForMessage do nothing; the other methods ignore
     * it.
     */
    public boolean active = true;

    /**
     * An unknown user is simply added; a changed string first removes the user from every old id's
     * list and then adds them under the new ids. Example: old "1_2", new "2_3" removes the user
     * from 1 and 2, then adds them to 2 and 3.
     */
    public final synchronized void updateUserPois(MtMessage msg) {
        if (active) {
            try {
                String poisString = msg.nextPois;
                String oldPoisString = userPois.get(msg.getUser());
                if (oldPoisString == null) {
                    // new user
                    addUserToPois(msg);
                } else {
                    // If nextPois is null for a known user, this throws and the catch below only
                    // logs it, leaving both maps unchanged.
                    if (!poisString.equals(oldPoisString)) {
                        // pois changed. we need to find object by id and update
                        // it - remove users
                        String[] oldPois = oldPoisString.split("_");
                        for (String op : oldPois) {
                            // Lists that become empty stay in poiUsers as empty entries rather
                            // than being removed.
                            List<String> puis = poiUsers.get(Long.parseLong(op));
                            if (puis != null && puis.contains(msg.getUser())) {
                                puis.remove(msg.getUser());
                                poiUsers.put(Long.parseLong(op), puis);
                            }
                        }
                        addUserToPois(msg);
                    } else {
                        // The string is identical, so poiUsers is already correct and only the
                        // userPois entry is rewritten.
                        userPois.put(msg.getUser(), msg.nextPois);
                    }
                }
            } catch (Exception e) {
                // A non-numeric id stops the loop partway, and any removals already made stay in
                // effect.
                ToastLogUtil.logError("ETAService", e.getMessage());
            }
        }
    }

    /**
     * Does nothing when nextPois is null. userPois is written before any id is parsed, so a bad id
     * leaves userPois updated while poiUsers is only partly filled. A repeated id such as "5_5"
     * adds the user to 5 only once.
     */
    public final synchronized void addUserToPois(MtMessage msg) {
        try {
            String poisString = msg.nextPois;
            if (poisString != null) {
                userPois.put(msg.getUser(), msg.nextPois);
                String[] pois = poisString.split("_");
                for (String s : pois) {
                    Long lo = Long.parseLong(s);
                    List<String> l = poiUsers.get(lo);
                    if (l != null) {
                        if (!l.contains(msg.getUser())) {
                            l.add(msg.getUser());
                            poiUsers.put(lo, l);
                        }
                    } else {
                        l = new ArrayList<String>();
                        l.add(msg.getUser());
                        poiUsers.put(lo, l);
                    }
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logError("ETAService", e.getMessage());
        }
    }

    /**
     * Each call builds a new context allowing at most 3 queries per second, with 10-second
     * connect, read and write timeouts and the key taken from a string resource; returns null if
     * building fails.
     */
    private static GeoApiContext createApiContext(Context context) {
        GeoApiContext geoContext;
        try {
            geoContext = new GeoApiContext().setQueryRateLimit(3).setApiKey(context.getResources().getString(R.string.google_key))
                .setConnectTimeout(10, TimeUnit.SECONDS).setReadTimeout(10, TimeUnit.SECONDS).setWriteTimeout(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            ToastLogUtil.logError("ETAService", e.getMessage());
            geoContext = null;
        }
        return geoContext;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // PUBLIC
    // ///////////////////////////////////////////////////////////////////////////

    @Background
    public void requestRoute(Context context, LatLng origin, LatLng destination, RouteCallback callback) {
        try {
            // await blocks this background thread until Google answers. Any failure, including a
            // null context, is only logged, and the callback is then never invoked.
            DirectionsResult result = DirectionsApi.newRequest(createApiContext(context)).mode(TravelMode.DRIVING).origin(origin).destination(destination).await();
            // Plain routes pass no display name, so the callback receives null.
            deliverRoute(result, null, callback);
        } catch (Exception e) {
            ToastLogUtil.logError("ETAService", e.getMessage());
        }
    }

    @Background
    public void requestRouteViaWaypoints(Context context, String displayableName, LatLng origin, LatLng destination, LatLng[] wayPoints, RouteCallback callback) {
        try {
            // The waypoints are visited in array order between origin and destination.
            DirectionsResult result = DirectionsApi.newRequest(createApiContext(context)).mode(TravelMode.DRIVING).origin(origin).destination(destination).waypoints(wayPoints).await();
            deliverRoute(result, displayableName, callback);
        } catch (Exception e) {
            ToastLogUtil.logError("ETAService", e.getMessage());
        }
    }

    /**
     * Runs the callback on the UI thread, so callback must be non-null.
     */
    @UiThread
    public void deliverRoute(DirectionsResult result, String displayableName, RouteCallback callback) {
        callback.onRouteResult(result, displayableName);
    }

    /**
     * Issues one waypoint request per user heading to poi. Example: the user's string is "4_9_2"
     * and poi.id is 2, so indexOf gives 2 and POIs 4 then 9 become waypoints. If the id is absent,
     * indexOf gives -1 and no waypoints are used.
     */
    @Background
    public synchronized void requestRouteToPoi(Context context, PoiUi poi, RouteCallback callback) {
        try {
            // With no users listed for this POI, no request is made and the callback is never
            // called.
            if (poiUsers.get(poi.id) != null) {
                List<String> u = poiUsers.get(poi.id);
                for (String uid : u) {
                    Marker um = dao.markersByName.get(uid);
                    MtMessage lastMsg = null;
                    if (um != null) {
                        lastMsg = dao.messageByMarker.get(um);
                    }

                    // Users with no marker or no last message are skipped.
                    if (lastMsg != null) {
                        LatLng origin = new LatLng(lastMsg.latitude, lastMsg.longitude);
                        LatLng destination = new LatLng(poi.latitude, poi.longitude);
                        // pois listed before this one become waypoints
                        List<LatLng> wayPointsList = new ArrayList<LatLng>();
                        if (userPois.get(uid) != null) {
                            List<String> poiIdsAll = Arrays.asList(userPois.get(uid).split("_"));
                            // The match is against the exact decimal text of poi.id. Ids whose
                            // marker or POI cannot be found are left out of the waypoints
                            // silently.
                            for (int i = 0; i < poiIdsAll.indexOf(String.valueOf(poi.id)); i++) {
                                Marker pm = dao.markersById.get(Long.parseLong(poiIdsAll.get(i)));
                                if (pm != null) {
                                    PoiUi prevPoi = dao.poiByMarker.get(pm);
                                    if (prevPoi != null) {
                                        wayPointsList.add(new LatLng(prevPoi.latitude, prevPoi.longitude));
                                    }
                                }
                            }
                        }
                        LatLng[] wayPoints = wayPointsList.toArray(new LatLng[wayPointsList.size()]);

                        // Each user starts a separate asynchronous request, so the callback may
                        // fire once per user, each time with that user's display name.
                        requestRouteViaWaypoints(context, lastMsg.getDisplayName(), origin, destination, wayPoints, callback);
                    }
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logError("ETAService", e.getMessage());
        }
    }

    /**
     * nextPoi is read as "id_lat_lon_name"; for example "7_48.1_11.5_Depot" routes to (48.1,
     * 11.5). A name containing "_" is cut at the fourth field.
     */
    @Background
    public void requestRouteForMessage(Context context, MtMessage msg, RouteCallback callback) {
        if (active) {
            try {
                String poiParams = msg.nextPoi;
                String[] poiArray = poiParams.split("_");
                if (poiArray != null && poiArray.length > 0) {
                    PoiUi poi = new PoiUi();
                    poi.id = Long.parseLong(poiArray[0]);
                    if (poiArray.length > 1) {
                        poi.latitude = Double.parseDouble(poiArray[1]);
                    }
                    if (poiArray.length > 2) {
                        poi.longitude = Double.parseDouble(poiArray[2]);
                    }
                    if (poiArray.length > 3) {
                        poi.poiName = poiArray[3];
                    }

                    LatLng origin = new LatLng(msg.latitude, msg.longitude);
                    // With fewer than three fields, latitude or longitude stays null and no
                    // request is made.
                    if (poi.latitude != null && poi.longitude != null) {
                        LatLng destination = new LatLng(poi.latitude, poi.longitude);
                        // The origin is the message's own reported position.
                        requestRoute(context, origin, destination, callback);
                    }
                }
            } catch (Exception e) {
                ToastLogUtil.logError("ETAService", e.getMessage());
            }
        }

    }

}
