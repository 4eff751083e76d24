package com.valtatec.android.ui;

/**
 * Captures two ints at construction and passes them, in order, to showLoading.
 */
final class AppSettingIntPairRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final int first;
    final int second;

    AppSettingIntPairRunnable(AppSettingActivity_ activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.showLoading(first, second);
    }

}
