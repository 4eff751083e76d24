/*
 * Adds one ETA line to a POI when a route result arrives: the first route's leg durations are
 * summed in seconds, formatted and joined to the callback's label, then the info window is shown
 * again to redraw it.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.valtatec.android.eta.RouteCallback;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.util.DateTimeUtil;

final class PoiEtaCallback implements RouteCallback {

   private final MarkerClickListener parent;
   private final PoiUi poi;
   private final Marker marker;

   PoiEtaCallback(MarkerClickListener parent_, PoiUi poi_, Marker marker_) {
      parent = parent_;
      poi = poi_;
      marker = marker_;
   }

   @Override
   public final void onRouteResult(DirectionsResult directionsResult, String label) {

      try {
         Long totalDuration = 0l;
         if (directionsResult.routes[0] != null) {
            DirectionsLeg[] legs = directionsResult.routes[0].legs;
            for (int i = 0; i < directionsResult.routes[0].legs.length; i++) {
               totalDuration += legs[i].duration.inSeconds;
            }
         }
         String label2 = label + "  :  " + DateTimeUtil.formatHHMMSS(totalDuration);
         // MarkerClickListener sets etaData to null before requesting, so the first result becomes
         // the whole text and each later one is appended after a newline, e.g. "A  :  x" then "A
         // :  x\nB  :  y".
         if (poi.etaData != null) {
            poi.etaData = poi.etaData + "\n" + label2;
         } else {
            poi.etaData = label2;
         }
         marker.showInfoWindow();
      } catch (Exception e) {
         ToastLogUtil.logError("ValtaTecFragment", e.getMessage());
      }

   }
}
