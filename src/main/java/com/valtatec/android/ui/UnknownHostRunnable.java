/*
 * Runnable that keeps an Event.UnknownHostErrorEvent from construction and passes it to
 * MessagesActivity_.receiveUnknownHost on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UnknownHostRunnable implements Runnable {

    private final MessagesActivity_ activity;

    private final Event.UnknownHostErrorEvent event;

    UnknownHostRunnable(MessagesActivity_ activity, Event.UnknownHostErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.receiveUnknownHost(event);
    }
}
