/*
 * Dispatches clicks inside a marker's info window by the clicked view's id. The detail button
 * picks the bean behind the marker and opens its detail page, the zoom button zooms the map to the
 * marker, and the close button hides the window and clears the selection; any other id is ignored.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.util.AppUtil;
import com.valtatec.android.util.MarkerTouchListener;
import com.valtatec.model.common.message.MtMessage;

final class InfoWindowClickHandler extends MarkerTouchListener {

   private final TrackeeMapFragment fragment;

   InfoWindowClickHandler(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   protected final void onInfoWindowClick(View view, Marker marker) {
      switch (view.getId()) {
      case R.id.infoWindowDetailBtn:
         // Trackee Detail
         MtMessage message = fragment.dao.messageByMarker.get(marker);
         // A marker found in messageByMarker belongs to a user; otherwise it is taken as a POI,
         // looking in poiByMarker first and then in routePoiByMarker. If neither map holds it,
         // selectedBean is null when openDetail runs.
         if (message != null) {
            fragment.dao.selectedBean = message.toUser();
            fragment.openDetail(R.string.user);
         } else {
            fragment.dao.selectedBean = fragment.dao.poiByMarker.get(marker);
            if (fragment.dao.selectedBean == null) {
               fragment.dao.selectedBean = fragment.dao.routePoiByMarker.get(marker);
            }
            fragment.openDetail(R.string.poi);
         }
         break;
      case R.id.infoWindowZoomBtn:
         AppUtil.zoomToMarker(fragment.googleMap, marker);
         break;
      case R.id.windowClose:
         if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
         }
         fragment.dao.selectedMarker = null;
      }
   }

}
