/*
 * Runnable that keeps a ServerSessionExpiredEvent from construction and passes it to
 * MessagesActivity_.receiveServerSessionExpired on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class SessionExpiredRunnable15 implements Runnable {

    private final MessagesActivity_ activity;

    private final ServerSessionExpiredEvent event;

    SessionExpiredRunnable15(MessagesActivity_ activity, ServerSessionExpiredEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.receiveServerSessionExpired(event);
    }
}
