/*
 * Holds a GcmEvent captured at construction and hands it to the activity's onGcmEvent when run, on
 * the running thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PoliciesGcmEventRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private GcmEvent gcmevent;

    PoliciesGcmEventRunnable(PoliciesActivity_ activity, GcmEvent gcmEvent) {
        this.activity = activity;
        gcmevent = gcmEvent;
    }

    @Override
    public final void run() {
        activity.onGcmEvent(gcmevent);
    }
}
