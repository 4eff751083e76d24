/*
 * Route service that, after the parent's own handling, records an arrival when a return point is
 * reached and a departure when any POI is reached.
 */
package com.valtatec.android.geo;

import com.valtatec.model.common.PoiUi;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GeoFenceManualRouteService extends GeoFenceRouteService {
    @Override
    protected final void markReturnReached(final PoiUi currPoi) {
        super.markReturnReached(currPoi);
        markArrived(currPoi);
    }

    @Override
    public final void onPoiReached(final PoiUi reachedPoi) {
        super.onPoiReached(reachedPoi);
        markDeparted(reachedPoi);
    }
}
