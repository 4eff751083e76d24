package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Holds an UnknownHostErrorEvent and passes it to onEvent when the runnable executes.
 */
final class AppSettingUnknownHostRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final Event.UnknownHostErrorEvent event;

    AppSettingUnknownHostRunnable(AppSettingActivity_ activity, Event.UnknownHostErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
