/*
 * Captures an activity and a channel message event, so that running it later hands that same event
 * to the activity's superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class AdvancedEventRunnable implements Runnable {
    final AdvancedOptionsActivity_ activity;
    final ChannelMessageEvent event;

    AdvancedEventRunnable(AdvancedOptionsActivity_ activity, ChannelMessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        this.activity.superOnEvent(this.event);
    }
}
