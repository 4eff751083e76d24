/*
 * Runnable that keeps one int from construction and passes it unchanged to
 * MessagesActivity_.setConfirmationNeeded when run.
 */
package com.valtatec.android.ui;

final class MessagesIntUpdateRunnable implements Runnable {

    private final MessagesActivity_ activity;

    private final int value;

    MessagesIntUpdateRunnable(MessagesActivity_ activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.setConfirmationNeeded(value);
    }
}
