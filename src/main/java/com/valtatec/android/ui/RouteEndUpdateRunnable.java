package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Runnable for Event.UpdateUiAfterEndRoute.
 *
 * @see Event.UpdateUiAfterEndRoute
 */
final class RouteEndUpdateRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final Event.UpdateUiAfterEndRoute route;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param route
     *      Event.UpdateUiAfterEndRoute
     */
    RouteEndUpdateRunnable(RouteSelectFragmentUiThread fragment, Event.UpdateUiAfterEndRoute route) {
        this.fragment = fragment;
        this.route = route;
    }

    /**
     * Calls the static superOnEvent helper, so the fragment and end-route event captured at
     * construction are used whenever this runnable is run.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superOnEvent(fragment, route);
    }
}
