package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Holds one MessageEvent and delivers it to the activity's onEvent only when run.
 */
final class AppSettingMessageEventRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final MessageEvent event;

    AppSettingMessageEventRunnable(AppSettingActivity_ activity, MessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
