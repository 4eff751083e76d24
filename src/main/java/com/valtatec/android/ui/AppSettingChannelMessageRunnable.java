package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Holds a ChannelMessageEvent and passes it to onEvent when the runnable executes.
 */
final class AppSettingChannelMessageRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final ChannelMessageEvent event;

    AppSettingChannelMessageRunnable(AppSettingActivity_ activity, ChannelMessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
