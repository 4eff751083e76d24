/*
 * Runnable that holds one ChannelMessageEvent, fixed at construction. When run, it hands the event
 * to MainActivity_.onEvent on whatever thread runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ChannelMessageRunnable implements Runnable {

    private final MainActivity_ activity;

    private final ChannelMessageEvent event;

    ChannelMessageRunnable(MainActivity_ activity, ChannelMessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }
}
