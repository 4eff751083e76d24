package com.valtatec.android.ui;

/**
 * Captures one position and hands it to superShowLoadingMessage when run.
 */
final class AdvancedOptionsIntRunnable2 implements Runnable {

    final AdvancedOptionsActivity_ activity;
    final int position;

    AdvancedOptionsIntRunnable2(AdvancedOptionsActivity_ activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.superShowLoadingMessage(position);
    }

}
