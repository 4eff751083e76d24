package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Holds a ServerSideErrorEvent and passes it to onEvent when the runnable executes.
 */
final class AppSettingServerErrorRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final ServerSideErrorEvent event;

    AppSettingServerErrorRunnable(AppSettingActivity_ activity, ServerSideErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
