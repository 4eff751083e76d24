/*
 * Runnable that holds an unknown-host error event and passes it to the crop activity's
 * superOnEvent when it is run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UnknownHostErrorPoster implements Runnable {
    final ImageCropActivity_ activity;
    final Event.UnknownHostErrorEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    UnknownHostErrorPoster(ImageCropActivity_ activity, Event.UnknownHostErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
