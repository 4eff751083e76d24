/*
 * Handles a marker tap by making it the selected marker, clearing old ETA text on the user or POI
 * behind it, requesting a route whose callback fills that text, and showing the info window.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.message.MtMessage;

final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

   private final TrackeeMapFragment fragment;

   MarkerClickListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final boolean onMarkerClick(Marker marker) {

      fragment.dao.selectedMarker = marker;

      MtMessage message = fragment.dao.messageByMarker.get(marker);
      if (message != null) {
         message.etaData = null;
         fragment.dao.etaService.requestRouteForMessage(fragment.attachedContext, message, new MessageEtaCallback(this, message, marker));
      } else {
         PoiUi poi = fragment.dao.poiByMarker.get(marker);
         if (poi != null) {
            poi.etaData = null;
            fragment.dao.etaService.requestRouteToPoi(fragment.attachedContext, poi, new PoiEtaCallback(this, poi, marker));
         }
      }

      marker.showInfoWindow();
      // Returning true consumes the tap, so the map skips its default camera move and info window;
      // the line above shows the window instead.
      return true;
   }
}
