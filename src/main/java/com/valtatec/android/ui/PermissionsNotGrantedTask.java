/*
 * Holds a PermissionsNotGranted event captured by the overriding onEvent. On the UI thread, run
 * passes it unchanged to the inherited handler through superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PermissionsNotGrantedTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;
    final Event.PermissionsNotGranted event;

    PermissionsNotGrantedTask(RouteSelectFragmentUiThread fragment, Event.PermissionsNotGranted event) {
        this.fragment = fragment;
        this.event = event;

    }

    @Override
    public final void run() {


                fragment.superOnEvent(event);

    }
}
