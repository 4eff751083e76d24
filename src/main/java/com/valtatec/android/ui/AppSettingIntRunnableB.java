package com.valtatec.android.ui;

/**
 * Captures one position and hands it to showError when run.
 */
final class AppSettingIntRunnableB implements Runnable {

    final AppSettingActivity_ activity;
    final int position;

    AppSettingIntRunnableB(AppSettingActivity_ activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.showError(position);
    }

}
