/*
 * Route service that, after the parent's own POI handling, starts the journey at the START-flagged
 * POI and finishes it at the END-flagged one.
 */
package com.valtatec.android.geo;

import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.constants.PoiFlagType;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GeoFenceRouteService extends ManualRouteGeoFence {
    @Override
    public final void stopAllGeoFencing() {
        super.stopAllGeoFencing();
    }

    @Override
    public final void setAllGeoFencing() {
        // setAllGeoFencing calls the parent's startAllGeoFencing, so both methods do the same
        // here.
        super.startAllGeoFencing();
    }

    @Override
    public final void startAllGeoFencing() {
        super.startAllGeoFencing();
    }

    @Override
    public void onPoiReached(final PoiUi reachedPoi) {
        super.onPoiReached(reachedPoi);
        try {
            if (reachedPoi.flag == PoiFlagType.START.value()) {
                startRoute(reachedPoi);
            } else if (reachedPoi.flag == PoiFlagType.END.value()) {
                endRoute(reachedPoi);
            }
        } catch (Exception e) {
            // Errors from starting or ending the route are logged, so onPoiReached does not throw
            // for them.
            ToastLogUtil.logException("GeoFenceAutolRouteService", e);
        }
    }
}
