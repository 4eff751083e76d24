/*
 * Runnable that calls MessagesActivity_.onRefresh on whichever thread runs it.
 */
package com.valtatec.android.ui;

final class MessagesRefreshRunnable implements Runnable {

    private final MessagesActivity_ activity;

    MessagesRefreshRunnable(MessagesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onRefresh();
    }
}
