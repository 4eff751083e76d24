package com.valtatec.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.message.MtMessage;

import org.androidannotations.annotations.EBean;

import java.util.List;

/**
 * Puts user and POI markers on a map, moves the camera to them, and hands locations to the
 * device's maps app. Each marker carries its message or POI as tag. Map exceptions are logged, not
 * thrown.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppUtil {

    /**
     * Camera zoom on a single marker.
     */
    public static final float MARKER_ZOOM = 15.0F;
    /**
     * Pixels kept free around the markers when zooming to several.
     */
    public static final int BOUNDS_PADDING = 100;

    /**
     * Asks the maps app for directions from the current position to the given point.
     */
    public static void openDirections(Activity activity, double latitude, double longitude) {
        startMapsApp(activity, "http://maps.google.com/maps?daddr=" + latitude + "," + longitude);
    }

    /**
     * Shows the given point in the maps app.
     */
    public static void moveToLocation(Activity activity, double latitude, double longitude) {
        startMapsApp(activity, "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
    }

    private static void startMapsApp(Activity activity, String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            ToastLogUtil.logException("AppUtil", e);
        }
    }

    public static void centerOnMarker(GoogleMap map, Marker marker) {
        try {
            map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        } catch (Exception e) {
            ToastLogUtil.logException("AppUtil", e);
        }
    }

    public static void zoomToMarker(GoogleMap map, Marker marker) {
        try {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), MARKER_ZOOM));
        } catch (Exception e) {
            ToastLogUtil.logException("AppUtil", e);
        }
    }

    /**
     * Fits all markers into the map view. Nothing happens without a map or markers; a single marker
     * is zoomed to.
     */
    public void zoomToMarkers(Fragment fragment, GoogleMap map, List<Marker> markers) {
        if (map == null || markers == null || markers.isEmpty()) {
            return;
        }
        if (markers.size() == 1) {
            zoomToMarker(map, markers.get(0));
            return;
        }
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                builder.include(marker.getPosition());
            }
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), BOUNDS_PADDING));
        } catch (Exception e) {
            ToastLogUtil.logException("AppUtil", e);
        }
    }

    /**
     * Null without a map or a POI position. The icon from MarkerIconUtil shows until the POI's own
     * image has loaded.
     */
    public Marker addPoiMarker(Context context, GoogleMap map, PoiUi poi) {
        if (map == null || poi.latitude == null || poi.longitude == null) {
            return null;
        }
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(poi.latitude, poi.longitude))
                .title(poi.getDisplayName()).anchor(0.5f, 1f).icon(MarkerIconUtil.getPoiMarkerIcon(poi, context));
        Marker marker = map.addMarker(markerOptions);
        marker.setTag(poi);
        ImageHelperSingleton.getInstance(context).loadMarkerIcon(marker, poi.getImageMarkerUrl(), map);
        return marker;
    }

    /**
     * Null without a map or marker options.
     */
    public Marker createUserMarker(Fragment fragment, GoogleMap map, MtMessage message, MarkerOptions markerOptions) {
        if (map == null || markerOptions == null) {
            return null;
        }
        Marker marker = map.addMarker(markerOptions);
        marker.setTag(message);
        ImageHelperSingleton.getInstance(fragment.getContext()).loadMarkerIcon(marker, message.getImageMarkerUrl(), map);
        return marker;
    }

    /**
     * Gives the marker the message's title and icon.
     */
    public void refreshUserMarker(Fragment fragment, GoogleMap map, MtMessage message, Marker marker) {
        marker.setTag(message);
        marker.setTitle(message.getMarkerTitle());
        marker.setIcon(MarkerIconUtil.getMessageMarkerIcon(message, fragment.getContext()));
        ImageHelperSingleton.getInstance(fragment.getContext()).loadMarkerIcon(marker, message.getImageMarkerUrl(), map);
    }
}
