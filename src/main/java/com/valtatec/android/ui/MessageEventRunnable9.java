/*
 * Runnable that stores a MessageEvent and, when run, passes it to MessagesActivity_.messageEvent
 * on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventRunnable9 implements Runnable {

    private final MessagesActivity_ activity;

    private final MessageEvent event;

    MessageEventRunnable9(MessagesActivity_ activity, MessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.messageEvent(event);
    }
}
