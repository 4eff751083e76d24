/*
 * Wraps one MessageEvent and, when run, delivers it to the activity's onMessageEvent, so the
 * handler executes on whichever thread runs this.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class PoliciesMessageEventRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private MessageEvent messageevent;

    PoliciesMessageEventRunnable(PoliciesActivity_ activity, MessageEvent messageevent) {
        this.activity = activity;
        this.messageevent = messageevent;
    }

    @Override
    public final void run() {
        activity.onMessageEvent(messageevent);
    }
}
