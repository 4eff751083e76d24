package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Holds one MessageEvent and delivers it to the activity's superOnEvent only when run.
 */
final class AdvancedOptionsMessageEventRunnable implements Runnable {

    final AdvancedOptionsActivity_ activity;
    final MessageEvent event;

    AdvancedOptionsMessageEventRunnable(AdvancedOptionsActivity_ activity, MessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.superOnEvent(event);
    }

}
