package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Runnable for Event.ResetAppMode.
 *
 * @see Event.ResetAppMode
 */
final class ResetAppModeRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final Event.ResetAppMode mode;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param mode
     *      Event.ResetAppMode
     */
    ResetAppModeRunnable(RouteSelectFragmentUiThread fragment, Event.ResetAppMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Forwards the reset event held since construction to the fragment through the static
     * superOnEvent helper, whenever the runnable runs.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superOnEvent(fragment, mode);
    }
}
