/*
 * Stand-in for the Google Maps Services client's DirectionsApi (google-maps-services).
 */
package com.google.maps;

public class DirectionsApi {
    private DirectionsApi() {
    }

    public static DirectionsApiRequest newRequest(GeoApiContext context) {
        return new DirectionsApiRequest(context);
    }
}
