package com.valtatec.android.ui;

/**
 * Captures one position and hands it to showLoadingMessage when run.
 */
final class AppSettingIntRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final int position;

    AppSettingIntRunnable(AppSettingActivity_ activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.showLoadingMessage(position);
    }

}
