package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;

final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {

   private final TrackeeMapFragment fragment;

   MapLoadedListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final void onMapLoaded() {

      // The camera fits the markers only once the map has finished loading, so zoomToMarkers
      // always sees a loaded googleMap.
      fragment.markerHelper.zoomToMarkers(fragment, fragment.googleMap, fragment.collectMarkers());
   }
}
