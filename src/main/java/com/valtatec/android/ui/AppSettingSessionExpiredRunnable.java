package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Holds a ServerSessionExpiredEvent and delivers it to onEvent when the runnable
 * executes.
 */
final class AppSettingSessionExpiredRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final ServerSessionExpiredEvent event;

    AppSettingSessionExpiredRunnable(AppSettingActivity_ activity, ServerSessionExpiredEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
