/*
 * Posted by onEvent(ServerTimeOutEvent). On the UI thread, run passes the captured event to the
 * inherited handler through superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ServerTimeOutEventTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;
    final ServerTimeOutEvent event;

    ServerTimeOutEventTask(RouteSelectFragmentUiThread fragment, ServerTimeOutEvent event) {
        this.fragment = fragment;
        this.event = event;

    }

    @Override
    public final void run() {


                fragment.superOnEvent(event);

    }
}
