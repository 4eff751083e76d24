/*
 * Holds a PoiMapActivity_ and a map Marker, and when run asks the activity to removeMarker with
 * that marker.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.model.Marker;

final class PoiMapMarkerRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final Marker marker;

  PoiMapMarkerRunnable(PoiMapActivity_ activity, Marker marker) {
    this.activity = activity;
    this.marker = marker;
  }

  @Override
  public final void run() {
    activity.removeMarker(marker);
  }

}
