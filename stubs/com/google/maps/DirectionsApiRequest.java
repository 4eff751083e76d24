/*
 * Stand-in for the Google Maps Services client's DirectionsApiRequest (google-maps-services). No
 * road network is at hand: the route is one leg per hop from the origin through the waypoints, in
 * order, to the destination; each leg's duration is the great-circle distance between its ends at
 * the plain speed of the travel mode.
 */
package com.google.maps;

import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.Duration;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;

import java.util.ArrayList;
import java.util.List;

public class DirectionsApiRequest {
    private static final double EARTH_RADIUS_METERS = 6371009.0;

    private final GeoApiContext context;
    private TravelMode mode = TravelMode.DRIVING;
    private LatLng origin;
    private LatLng destination;
    private LatLng[] waypoints = new LatLng[0];

    DirectionsApiRequest(GeoApiContext context) {
        this.context = context;
    }

    public DirectionsApiRequest mode(TravelMode mode) {
        this.mode = mode;
        return this;
    }

    public DirectionsApiRequest origin(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionsApiRequest destination(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public DirectionsApiRequest waypoints(LatLng... waypoints) {
        this.waypoints = waypoints;
        return this;
    }

    public DirectionsResult await() throws Exception {
        if (origin == null) {
            throw new IllegalArgumentException("Request must contain 'origin'");
        }
        if (destination == null) {
            throw new IllegalArgumentException("Request must contain 'destination'");
        }
        context.awaitRateLimit();
        List<LatLng> stops = new ArrayList<>();
        stops.add(origin);
        for (LatLng waypoint : waypoints) {
            stops.add(waypoint);
        }
        stops.add(destination);
        DirectionsLeg[] legs = new DirectionsLeg[stops.size() - 1];
        for (int i = 0; i < legs.length; i++) {
            DirectionsLeg leg = new DirectionsLeg();
            leg.duration = Duration.ofSeconds(Math.round(distanceMeters(stops.get(i), stops.get(i + 1)) / mode.metersPerSecond()));
            legs[i] = leg;
        }
        DirectionsRoute route = new DirectionsRoute();
        route.legs = legs;
        DirectionsResult result = new DirectionsResult();
        result.routes = new DirectionsRoute[]{route};
        return result;
    }

    private static double distanceMeters(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.lat);
        double lat2 = Math.toRadians(to.lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.lng - from.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
