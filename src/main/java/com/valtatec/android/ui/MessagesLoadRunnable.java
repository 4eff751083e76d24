/*
 * Runnable that calls MessagesActivity_.loadMessages on whichever thread runs it.
 */
package com.valtatec.android.ui;

final class MessagesLoadRunnable implements Runnable {

    private final MessagesActivity_ activity;

    MessagesLoadRunnable(MessagesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMessages();
    }
}
