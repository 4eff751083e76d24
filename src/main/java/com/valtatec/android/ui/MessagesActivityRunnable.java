/*
 * Runnable that calls MessagesActivity_.setQuoteText when run, on whatever thread runs it.
 */
package com.valtatec.android.ui;

final class MessagesActivityRunnable implements Runnable {

    private final MessagesActivity_ activity;

    MessagesActivityRunnable(MessagesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setQuoteText();
    }
}
