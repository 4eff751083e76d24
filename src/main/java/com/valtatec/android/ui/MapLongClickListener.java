/*
 * On a long press, passes the pressed point's latitude and longitude with the fragment's activity
 * to AppUtil.moveToLocation.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.valtatec.android.util.AppUtil;

final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {

   private final TrackeeMapFragment fragment;

   MapLongClickListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final void onMapLongClick(LatLng latLng) {
      AppUtil.moveToLocation(fragment.getActivity(), latLng.latitude, latLng.longitude);
   }
}
