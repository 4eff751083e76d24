package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Runnable for Event.GPSLocationEvent.
 *
 * @see Event.GPSLocationEvent
 */
final class GpsLocationRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final Event.GPSLocationEvent event;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param event
     *      Event.GPSLocationEvent
     */
    GpsLocationRunnable(RouteSelectFragmentUiThread fragment, Event.GPSLocationEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    /**
     * Hands the location event stored at construction to the static superOnEvent helper whenever
     * the posting code runs this.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superOnEvent(fragment, event);
    }
}
