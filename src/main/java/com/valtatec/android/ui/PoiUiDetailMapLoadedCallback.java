/*
 * Once the detail map has loaded, adds a marker for the fragment's poi, records it in the
 * fragment's markers list and zooms the camera to fit all recorded markers.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class PoiUiDetailMapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
	final PoiUiDetailFragment fragment;
	
	PoiUiDetailMapLoadedCallback(PoiUiDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onMapLoaded() {
		Marker m = fragment.bean.addPoiMarker(fragment.context, fragment.googleMap, fragment.poi);
		fragment.markers.add(m);
		fragment.bean.zoomToMarkers(fragment.mapFragment, fragment.googleMap, fragment.markers);
	}
}
