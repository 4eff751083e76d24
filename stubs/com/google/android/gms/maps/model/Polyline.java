/*
 * Stand-in for Google Maps' Polyline (play-services-maps): a line that a GoogleMap keeps.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    /**
     * What a Polyline needs from the map that holds it.
     */
    public interface Owner {
        void removePolyline(Polyline polyline);
    }

    private final Owner owner;
    private final String id;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(Owner owner, String id, PolylineOptions options) {
        this.owner = owner;
        this.id = id;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        owner.removePolyline(this);
    }
}
