/*
 * Runnable that keeps one int from construction and passes it to MessagesActivity_.update when
 * run.
 */
package com.valtatec.android.ui;

final class MessagesIntRunnable implements Runnable {

    private final MessagesActivity_ activity;

    private final int value;

    MessagesIntRunnable(MessagesActivity_ activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.update(value);
    }
}
