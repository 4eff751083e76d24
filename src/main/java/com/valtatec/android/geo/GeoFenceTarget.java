package com.valtatec.android.geo;

/**
 * Supplies the centre, radius, expiry and id that one geofence is built from.
 */
public interface GeoFenceTarget {
    int geoFenceRadius();
    Double getLatitude();
    Double getLongitude();
    Long getGeoFenceExpiry();
    String getGeoFenceId();
}
