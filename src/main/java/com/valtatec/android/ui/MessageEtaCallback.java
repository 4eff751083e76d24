/*
 * Turns a route result for a tracked user's message into ETA text: the durations of all legs of
 * the first route are summed in seconds and joined to a label from the message's nextPoi. The info
 * window is then shown again so it is redrawn with the new text.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.valtatec.android.eta.RouteCallback;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.message.MtMessage;
import com.valtatec.model.common.util.DateTimeUtil;

final class MessageEtaCallback implements RouteCallback {

   private final MarkerClickListener parent;
   private final MtMessage message;
   private final Marker marker;

   MessageEtaCallback(MarkerClickListener parent_, MtMessage message_, Marker marker_) {
      parent = parent_;
      message = message_;
      marker = marker_;
   }

   @Override
   public final void onRouteResult(DirectionsResult directionsResult, String label) {

      try {
         String[] parts = message.nextPoi.split("_");
         Long totalDuration = 0l;
         if (directionsResult.routes[0] != null) {
            DirectionsLeg[] legs = directionsResult.routes[0].legs;
            for (int i = 0; i < directionsResult.routes[0].legs.length; i++) {
               // Legs of 600 s and 900 s give a total of 1500 for formatHHMMSS.
               totalDuration += legs[i].duration.inSeconds;
            }

         }
         // parts[3] is the fourth "_"-separated field; too few fields, a null nextPoi or an empty
         // routes array throws, is logged, and leaves etaData unchanged.
         message.etaData = parts[3] + "   :   " + DateTimeUtil.formatHHMMSS(totalDuration);
         marker.showInfoWindow();
      } catch (Exception e) {
         ToastLogUtil.logError("ValtaTecFragment", e.getMessage());
      }

   }
}
