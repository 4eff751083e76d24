/*
 * Runnable that keeps a String from construction and passes it unchanged to
 * MessagesActivity_.setInstantMessageQuote when run.
 */
package com.valtatec.android.ui;

final class MessagesStringRunnable implements Runnable {

    private final MessagesActivity_ activity;

    private final String text;

    MessagesStringRunnable(MessagesActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.setInstantMessageQuote(text);
    }
}
