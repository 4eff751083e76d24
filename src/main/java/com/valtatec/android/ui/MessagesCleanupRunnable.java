/*
 * Runnable that calls MessagesActivity_.cleanUp on whichever thread runs it.
 */
package com.valtatec.android.ui;

final class MessagesCleanupRunnable implements Runnable {

    private final MessagesActivity_ activity;

    MessagesCleanupRunnable(MessagesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cleanUp();
    }
}
