/*
 * Runnable that defers delivery of a channel message event, calling the crop activity's
 * superOnEvent with it when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ChannelMessagePoster implements Runnable {
    final ImageCropActivity_ activity;
    final ChannelMessageEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    ChannelMessagePoster(ImageCropActivity_ activity, ChannelMessageEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
