/*
 * Queued by GcmEventUiRunnable; when run, it passes the parent's event to
 * MessagesActivity_.receiveGcmEvent.
 */
package com.valtatec.android.ui;

final class GcmEventUiTask implements Runnable {

    private final GcmEventUiRunnable parent;

    GcmEventUiTask(GcmEventUiRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.receiveGcmEvent(parent.event);
    }
}
