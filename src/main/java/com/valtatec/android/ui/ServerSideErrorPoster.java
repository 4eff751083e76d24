/*
 * Runnable that holds a server-side error event and passes it to the crop activity's superOnEvent
 * when it is run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ServerSideErrorPoster implements Runnable {
    final ImageCropActivity_ activity;
    final ServerSideErrorEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    ServerSideErrorPoster(ImageCropActivity_ activity, ServerSideErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
