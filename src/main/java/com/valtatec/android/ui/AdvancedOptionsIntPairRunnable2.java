package com.valtatec.android.ui;

/**
 * Captures two ints at construction and passes them, in order, to superShowLoadingWithTitle when run.
 */
final class AdvancedOptionsIntPairRunnable2 implements Runnable {

    final AdvancedOptionsActivity_ activity;
    final int first;
    final int second;

    AdvancedOptionsIntPairRunnable2(AdvancedOptionsActivity_ activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.superShowLoadingWithTitle(first, second);
    }

}
