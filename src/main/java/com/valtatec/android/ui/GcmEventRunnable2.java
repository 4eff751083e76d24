/*
 * Runnable that keeps one GcmEvent and, when run, passes it to MainActivity_.onEvent on the thread
 * that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class GcmEventRunnable2 implements Runnable {

    private final MainActivity_ activity;

    private final GcmEvent event;

    GcmEventRunnable2(MainActivity_ activity, GcmEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }
}
