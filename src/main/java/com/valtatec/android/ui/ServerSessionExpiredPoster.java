/*
 * Runnable that holds a server-session-expired event and passes it to the crop activity's
 * superOnEvent when it is run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ServerSessionExpiredPoster implements Runnable {
    final ImageCropActivity_ activity;
    final ServerSessionExpiredEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    ServerSessionExpiredPoster(ImageCropActivity_ activity, ServerSessionExpiredEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
