/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps; only AndroidX builds are served, and
 * the real map needs Play services on the device). Nothing is drawn: the map keeps its markers,
 * polylines, camera, map type, info window adapter and listeners as objects, and opens a marker's
 * info window through the adapter.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Owner, Polyline.Owner {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final SupportMapFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    // Markers and polylines

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + nextId++, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
    }

    @Override
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
    }

    @Override
    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    // Info windows

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        infoWindowMarker = marker;
        infoWindowView = null;
        if (infoWindowAdapter != null) {
            infoWindowView = infoWindowAdapter.getInfoWindow(marker);
            if (infoWindowView == null) {
                infoWindowView = infoWindowAdapter.getInfoContents(marker);
            }
        }
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }

    // Camera

    public void animateCamera(CameraUpdate update) {
        camera = update.apply(camera, viewWidth(), viewHeight());
    }

    public Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight());
    }

    private int viewWidth() {
        View view = fragment.getView();
        return view != null ? view.getWidth() : 0;
    }

    private int viewHeight() {
        View view = fragment.getView();
        return view != null ? view.getHeight() : 0;
    }

    // Appearance

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    /**
     * Takes the style when its JSON is a style array, as the map reads it.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(style.getJson());
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public boolean setIndoorEnabled(boolean enabled) {
        return true;
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // Listeners

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.onMapLongClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        this.onMyLocationButtonClickListener = listener;
    }

    /**
     * Nothing has to be rendered, so the map counts as loaded as soon as the main looper runs.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }
}
