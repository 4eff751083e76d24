package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Holds a ServerTimeOutEvent and passes it to onEvent when the runnable executes.
 */
final class AppSettingTimeoutRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final ServerTimeOutEvent event;

    AppSettingTimeoutRunnable(AppSettingActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
