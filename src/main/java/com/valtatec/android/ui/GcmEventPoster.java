/*
 * Runnable that defers a GCM event, handing it to the crop activity's superOnEvent when it runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class GcmEventPoster implements Runnable {
    final ImageCropActivity_ activity;
    final GcmEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    GcmEventPoster(ImageCropActivity_ activity, GcmEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
