/*
 * Runnable that holds a server time-out event and passes it to the crop activity's superOnEvent
 * when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ServerTimeOutPoster implements Runnable {
    final ImageCropActivity_ activity;
    final ServerTimeOutEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    ServerTimeOutPoster(ImageCropActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
