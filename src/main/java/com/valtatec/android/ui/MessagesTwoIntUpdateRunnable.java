/*
 * Runnable that captures two ints at construction and passes them, in the same order, to
 * MessagesActivity_.resizeMapLayout when run, on whatever thread runs it.
 */
package com.valtatec.android.ui;

final class MessagesTwoIntUpdateRunnable implements Runnable {

    private final MessagesActivity_ activity;

    private final int firstValue;

    private final int secondValue;

    MessagesTwoIntUpdateRunnable(MessagesActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        activity.resizeMapLayout(firstValue, secondValue);
    }
}
