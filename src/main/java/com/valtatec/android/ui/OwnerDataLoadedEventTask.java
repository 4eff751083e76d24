/*
 * Posted by onEvent(OwnerDataLoadedEvent). The base handler it reaches calls refreshState, and the
 * subclass overrides that to post a further RefreshViewTask.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class OwnerDataLoadedEventTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;
    final Event.OwnerDataLoadedEvent event;

    OwnerDataLoadedEventTask(RouteSelectFragmentUiThread fragment, Event.OwnerDataLoadedEvent event) {
        this.fragment = fragment;
        this.event = event;

    }

    @Override
    public final void run() {

        fragment.superOnEvent(event);

    }
}
