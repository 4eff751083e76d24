/*
 * Holds a GcmEvent captured at construction and hands it to the list activity's onGcmEvent when
 * run, on the running thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PrivateTrackeeGcmRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;
    private GcmEvent gcmevent;

    PrivateTrackeeGcmRunnable(PrivateTrackeeListActivity_ activity, GcmEvent gcmEvent) {
        this.activity = activity;
        gcmevent = gcmEvent;
    }

    @Override
    public final void run() {
        activity.onGcmEvent(gcmevent);
    }
}
