/*
 * Posted by onEvent(ServerSessionExpiredEvent) so the inherited handler for this event runs on the
 * UI thread. run passes the stored event to superOnEvent unchanged.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ServerSessionExpiredEventTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;
    final ServerSessionExpiredEvent event;

    ServerSessionExpiredEventTask(RouteSelectFragmentUiThread fragment, ServerSessionExpiredEvent event) {
        this.fragment = fragment;
        this.event = event;

    }

    @Override
    public final void run() {


                fragment.superOnEvent(event);

    }
}
