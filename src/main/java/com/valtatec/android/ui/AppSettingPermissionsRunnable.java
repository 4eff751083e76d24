package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Delivers the captured PermissionsNotGranted event to onEvent when run, not at
 * construction.
 */
final class AppSettingPermissionsRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final Event.PermissionsNotGranted event;

    AppSettingPermissionsRunnable(AppSettingActivity_ activity, Event.PermissionsNotGranted event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
