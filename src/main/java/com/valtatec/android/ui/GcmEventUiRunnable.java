/*
 * First hop: when run, it queues a GcmEventUiTask on the UI thread with zero delay. That task
 * reads this object's activity and event fields.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

import org.androidannotations.api.UiThreadExecutor;

final class GcmEventUiRunnable implements Runnable {
    final MessagesActivity_ activity;

    final GcmEvent event;

    GcmEventUiRunnable(MessagesActivity_ activity, GcmEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        UiThreadExecutor.runTask("", new GcmEventUiTask(this), 0L);
    }
}
