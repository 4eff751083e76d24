/*
 * Runnable that keeps a ServerSideErrorEvent from construction and passes it to
 * MessagesActivity_.receiveServerError on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ServerErrorRunnable7 implements Runnable {

    private final MessagesActivity_ activity;

    private final ServerSideErrorEvent event;

    ServerErrorRunnable7(MessagesActivity_ activity, ServerSideErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.receiveServerError(event);
    }
}
