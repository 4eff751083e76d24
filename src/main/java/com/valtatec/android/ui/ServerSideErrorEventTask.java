/*
 * Posted by onEvent(ServerSideErrorEvent). On the UI thread, run hands the captured event to the
 * inherited handler through superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ServerSideErrorEventTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;
    final ServerSideErrorEvent event;

    ServerSideErrorEventTask(RouteSelectFragmentUiThread fragment, ServerSideErrorEvent event) {
        this.fragment = fragment;
        this.event = event;

    }

    @Override
    public final void run() {


                fragment.superOnEvent(event);

    }
}
