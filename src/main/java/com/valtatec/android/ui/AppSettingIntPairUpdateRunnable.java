package com.valtatec.android.ui;

/**
 * Captures two ints and forwards them, in order, to showLoadingWithTitle on the activity.
 */
final class AppSettingIntPairUpdateRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final int first;
    final int second;

    AppSettingIntPairUpdateRunnable(AppSettingActivity_ activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.showLoadingWithTitle(first, second);
    }

}
