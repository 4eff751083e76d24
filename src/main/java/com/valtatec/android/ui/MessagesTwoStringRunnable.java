/*
 * Runnable that captures two Strings at construction and passes them, in the same order, to
 * MessagesActivity_.setTracker when run, on whatever thread runs it.
 */
package com.valtatec.android.ui;

final class MessagesTwoStringRunnable implements Runnable {

    private final MessagesActivity_ activity;

    private final String firstText;

    private final String secondText;

    MessagesTwoStringRunnable(MessagesActivity_ activity, String firstText, String secondText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        activity.setTracker(firstText, secondText);
    }
}
