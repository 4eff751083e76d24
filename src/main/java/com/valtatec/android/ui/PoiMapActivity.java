/*
 * Shows the session's POIs as markers on a Google map and handles the toolbar actions for it:
 * switching the map type, zooming to all markers, opening the list and deleting the selected
 * marker. onResume asks the map fragment for its map. onMapReady stores the map, attaches the info
 * window adapter and listeners, then calls initContent, which rebuilds the markers from
 * appSession.getPoiList(). The markers list and the markerPois map are kept in step and shared
 * with the info window adapter and zoomHelper. The DeletingPoi and PoiDeleted events show and hide
 * the loading dialog around a deletion.
 */
package com.valtatec.android.ui;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valtatec.android.R;
import com.valtatec.android.adapter.MarkerPoiInfoWindowAdapter;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppUtil;
import com.valtatec.android.util.JsonUtil;
import com.valtatec.android.util.MarkerIconUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.ui.toolbar.MenuInflaterUtil;
import com.valtatec.model.common.PoiUi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_pois)
public class PoiMapActivity extends AbstractActivity implements
	OnMapReadyCallback {

	@Bean(AppUtil.class)
	AppUtil zoomHelper;
	
	@ViewById
	Toolbar toolbar;
	
	/**
	 * Null until onMapReady receives a non-null map; the style toggle and initContent check it
	 * before use.
	 */
	GoogleMap map;
	
	/**
	 * Every marker in this list also has an entry in markerPois; initContent and the delete action
	 * update both together.
	 */
	List<Marker> markers = new ArrayList<Marker>();
	/**
	 * Passed by reference to MarkerPoiInfoWindowAdapter, so the adapter sees entries that
	 * initContent adds later.
	 */
	Map<Marker, PoiUi> markerPois = new HashMap<Marker, PoiUi>();
	/**
	 * Read and cleared by the delete action; the listeners built in onMapReady receive this
	 * activity.
	 */
	Marker selectedMarker = null;
	SupportMapFragment mapFragment = null;
	
	@Override
	public void onResume() {
		try {
			
			// The map is requested only until one has arrived, and getMapAsync answers through
			// onMapReady. A failed lookup or cast is logged and the resume continues.
			if (map == null) {
				mapFragment = (SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map);
				mapFragment.getMapAsync(this);
			}
		
		}
		catch (final Exception ex) {
			ToastLogUtil.logException("AbstractActivity", ex);
		}

        setTitle(R.string.pois);

		super.onResume();
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		boolean res = true;

		switch (item.getItemId()) {
		case R.id.menu_pois_toggle_style:

			if (map != null) {

				// Normal switches to satellite; any other type, satellite included, switches back
				// to normal.
				if (GoogleMap.MAP_TYPE_NORMAL == map.getMapType()) {
					map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				}
				else {
					map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				}
			}

			break;

		case R.id.menu_pois_zoom:
			zoomHelper.zoomToMarkers(mapFragment, map, markers);
			break;
			
		case R.id.menu_pois_list:
			PoiListActivity_.newBuilder(this).start();
			
			break;
		case R.id.menu_pois_delete:
			
			// Trackee users only get a toast, and nothing is removed.
			if (appSession.session.isTrackeeUser()) {
				ToastLogUtil.showToastRes(PoiMapActivity.this, R.string.trackee_not_allowed);
				break;
			}
			
			if (selectedMarker == null) {
				ToastLogUtil.showToastRes(this, R.string.select_marker_to_delete);
			}
			else {
				final PoiUi poi = markerPois.remove(selectedMarker);
				markers.remove(selectedMarker);
				selectedMarker.remove();
				// Once selectedMarker is cleared, a second press without a new selection shows the
				// select_marker_to_delete toast.
				selectedMarker = null;
				// The POI is looked up before the marker is taken off the map and out of the lists.
				appSession.deletePoi(poi);
			}
			break;

		case android.R.id.home:
			getSupportFragmentManager().popBackStackImmediate();
			finish();
			break;
		default:

			// Unhandled items return false so the framework can process them.
			res = false;
			break;
		}

		return res;

	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		// Inflates only into an empty toolbar menu, so repeated calls do not add the items twice;
		// toolbar clicks then go through PoiMapMenuItemClickListener.
		if (toolbar != null && toolbar.getMenu().size() == 0) {
			MenuInflaterUtil.inflateMenu(getMenuInflater(), toolbar.getMenu(), true, R.menu.pois_menu);
			toolbar.setOnMenuItemClickListener(new PoiMapMenuItemClickListener(this));
		}

		return true;

	}
	
	public void onEvent(final Event.DeletingPoi event) {
		showLoading(R.string.deleting, R.string.please_wait);
	}

	public void onEvent(final Event.PoiDeleted event) {

		hideLoading();
		
	}

	/**
	 * Does nothing until the map exists. It then removes all markers and recreates them from
	 * appSession.getPoiList().
	 */
	@Override
	public final void initContent() {
		
		if (map == null) {
			return;
		}

		// Clean markers
		if (markers != null) {
			// Each marker goes through removeMarker, which catches its own failures, so one bad
			// marker does not stop the clean-up.
			for (final Marker marker : markers) {
				removeMarker(marker);
			}
			markers.clear();
		}

		if (markerPois != null) {
			markerPois.clear();
		}

		for (final PoiUi poi : appSession.getPoiList()) {

			// A POI is skipped and logged as JSON when it is null, lacks a latitude or longitude,
			// or lacks either its id or its poiName.
			if ((poi == null) || (poi.getLatitude() == null) || (poi.getLongitude() == null) || 
					((poi.getId() != null) & (poi.poiName != null)) == false) {

				ToastLogUtil.logError(
						"AbstractActivity",
						"Some of poi value is null",
						JsonUtil.toJsonWithMapper(poi));

				continue;
			}

			final LatLng latLng = new LatLng(poi.getLatitude(),
					poi.getLongitude());

			// Anchor (0.5, 1) pins the bottom centre of the icon to the position. The snippet
			// carries the id as text, so id 17 becomes "17".
			final MarkerOptions markerOptions = new MarkerOptions()
					.position(latLng)
					.title(poi.getPoiName())
					.anchor(0.5f, 1)
					.snippet(poi.getId().toString())
					.icon(MarkerIconUtil.getPoiMarkerIcon(poi, PoiMapActivity.this));

			final Marker marker = map.addMarker(markerOptions);
			
			// The remote marker icon is loaded only when the session has a user.
			if (appSession.session.user != null) {
				appSession.displayOptions.loadMarkerIcon(marker, MarkerIconUrls.getPoiIconUrl(poi.iconMarker, poi.status), map);
			}
				

			// Registered after addMarker so the info window adapter can find the POI for this
			// marker.
			markerPois.put(marker, poi);
			markers.add(marker);
		}

	}
	
	@UiThread
	public void removeMarker(final Marker marker) {

		// The marker is hidden before it is removed; any exception is logged rather than thrown.
		try {
			marker.setVisible(false);
			marker.remove();
		}
		catch(final Exception ex) {
			ToastLogUtil.logException("AbstractActivity", ex);
		}
	}
	
	@Override
	public void onMapReady(final GoogleMap gmap) {

		map = gmap;

		// A null map triggers another getMapAsync request instead of setting up the map.
		if (map == null) {
			mapFragment = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map);
			mapFragment.getMapAsync(this);
		}

		if (map != null) {
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

			final LayoutInflater inflater = getLayoutInflater();
			map.setInfoWindowAdapter(new MarkerPoiInfoWindowAdapter(inflater,
					markerPois, appSession, this.getApplicationContext()));

			map.setOnMarkerClickListener(new PoiMapMarkerClickListener(this));
			map.setOnInfoWindowClickListener(new PoiMapInfoWindowClickListener(this));			
			map.setOnMapClickListener(new PoiMapClickListener(this));			
			map.setOnMapLongClickListener(new PoiMapLongClickListener(this));			
			map.setOnMapLoadedCallback(new PoiMapLoadedListener(this));

			// Runs last, after the adapter and the listeners are attached to the map.
			initContent();
		}
	}
}
