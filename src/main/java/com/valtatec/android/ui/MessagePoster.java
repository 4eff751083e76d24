/*
 * Runnable that defers a message event, passing it to the crop activity's superOnEvent when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessagePoster implements Runnable {
    final ImageCropActivity_ activity;
    final MessageEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    MessagePoster(ImageCropActivity_ activity, MessageEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
