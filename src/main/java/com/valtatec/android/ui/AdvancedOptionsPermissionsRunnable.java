package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Delivers the captured PermissionsNotGranted event to superOnEvent when run, not at
 * construction.
 */
final class AdvancedOptionsPermissionsRunnable implements Runnable {

    final AdvancedOptionsActivity_ activity;
    final Event.PermissionsNotGranted event;

    AdvancedOptionsPermissionsRunnable(AdvancedOptionsActivity_ activity, Event.PermissionsNotGranted event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.superOnEvent(event);
    }

}
