/*
 * Receives each finished driving route, with a display name or null.
 */
package com.valtatec.android.eta;

import com.google.maps.model.DirectionsResult;

public interface RouteCallback {
    void onRouteResult(DirectionsResult result, String displayableName);
}
