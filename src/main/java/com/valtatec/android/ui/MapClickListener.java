/*
 * Clears the selected marker in the shared dao whenever the map itself, rather than a marker, is
 * tapped.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickListener implements GoogleMap.OnMapClickListener {

   private final TrackeeMapFragment fragment;

   MapClickListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final void onMapClick(LatLng latLng) {
      fragment.dao.selectedMarker = null;
   }
}
