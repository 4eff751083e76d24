/*
 * Part of the Google Play services geofencing stand-in (play-services-location): the geofence that
 * Geofence.Builder builds.
 */
package com.google.android.gms.location;

final class CircularGeofence implements Geofence {
    final String requestId;
    final int transitionTypes;
    final double latitude;
    final double longitude;
    final float radius;
    final long expirationDuration;

    CircularGeofence(String requestId, int transitionTypes, double latitude, double longitude, float radius,
            long expirationDuration) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "Geofence[" + requestId + " " + latitude + "," + longitude + " r=" + radius + " transitions="
                + transitionTypes + "]";
    }
}
