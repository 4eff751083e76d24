/*
 * Runnable that keeps a ServerTimeOutEvent from construction and passes it to
 * MessagesActivity_.receiveServerTimeOut on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ServerTimeOutRunnable14 implements Runnable {

    private final MessagesActivity_ activity;

    private final ServerTimeOutEvent event;

    ServerTimeOutRunnable14(MessagesActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.receiveServerTimeOut(event);
    }
}
