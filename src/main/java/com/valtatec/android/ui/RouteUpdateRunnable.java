package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Runnable for Event.FireUpdateRouteEvent
 *
 * @see Event.FireUpdateRouteEvent
 */
final class RouteUpdateRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final Event.FireUpdateRouteEvent event;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param event
     *      Event.FireUpdateRouteEvent
     */
    RouteUpdateRunnable(RouteSelectFragmentUiThread fragment, Event.FireUpdateRouteEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    /**
     * Uses the static superOnEvent helper with the fragment and update event fixed at
     * construction, not any state current at run time.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superOnEvent(fragment, event);
    }
}
