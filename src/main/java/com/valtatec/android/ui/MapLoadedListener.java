package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;

final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {

   private final TrackeeMapFragment fragment;

   MapLoadedListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final void onMapLoaded() {

      // Markers are attached only once the map has finished loading, so attach always sees a
      // loaded googleMap.
      fragment.markerHelper.attach(fragment, fragment.googleMap, fragment.collectMarkers());
   }
}
