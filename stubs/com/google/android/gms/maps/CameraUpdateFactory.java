/*
 * Stand-in for Google Maps' CameraUpdateFactory (play-services-maps).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        };
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit into the map view less the
     * padding on each side (a view not laid out yet keeps the zoom).
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                float zoom = current.zoom;
                int w = width - 2 * padding;
                int h = height - 2 * padding;
                if (w > 0 && h > 0) {
                    double east = bounds.northeast.longitude;
                    if (bounds.southwest.longitude > east) {
                        east += 360.0;
                    }
                    double dx = Projection.worldX(east, 1.0) - Projection.worldX(bounds.southwest.longitude, 1.0);
                    double dy = Projection.worldY(bounds.southwest.latitude, 1.0) - Projection.worldY(bounds.northeast.latitude, 1.0);
                    double zx = dx > 0 ? Math.log(w / (256.0 * dx)) / Math.log(2.0) : MAX_ZOOM;
                    double zy = dy > 0 ? Math.log(h / (256.0 * dy)) / Math.log(2.0) : MAX_ZOOM;
                    zoom = (float) Math.max(0.0, Math.min(MAX_ZOOM, Math.min(zx, zy)));
                }
                return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
            }
        };
    }
}
