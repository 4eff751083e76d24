/*
 * Route service for timed routes: each reached POI is recorded as a departure, the END-flagged POI
 * also finishes the journey, and reaching a return point records an arrival. Nothing is done here
 * for a START-flagged POI.
 */
package com.valtatec.android.geo;

import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.constants.PoiFlagType;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GeoFenceTimedRouteService extends ManualRouteGeoFence {

    @Override
    protected final void markReturnReached(final PoiUi currPoi) {
        super.markReturnReached(currPoi);
        markArrived(currPoi);

    }

    @Override
    public final void stopAllGeoFencing() {
        super.stopAllGeoFencing();
    }

    @Override
    public final void onPoiReached(PoiUi reachedPoi) {
        super.onPoiReached(reachedPoi);
        try {
            // Departure is recorded before the END check, so the last POI gets its departure entry
            // before finishJourney runs.
            markDeparted(reachedPoi);
            if (reachedPoi.flag == PoiFlagType.END.value()) {
                endRoute(reachedPoi);
            }
        } catch (Exception ex) {
            ToastLogUtil.logException("GeoFenceAutolEndRouteWithTimingsService", ex);
        }
    }

}
