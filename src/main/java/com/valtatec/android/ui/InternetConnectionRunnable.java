package com.valtatec.android.ui;

import com.valtatec.android.event.InternetConnectionEvent;

/**
 * Runnable for InternetConnectionEvent.
 *
 * @see InternetConnectionEvent
 */
final class InternetConnectionRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final InternetConnectionEvent event;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param event
     *      InternetConnectionEvent
     */
    InternetConnectionRunnable(RouteSelectFragmentUiThread fragment, InternetConnectionEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    /**
     * Passes the connection event captured at construction to superOnEvent; the event object is
     * the one given to the constructor.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superOnEvent(fragment, event);
    }
}
