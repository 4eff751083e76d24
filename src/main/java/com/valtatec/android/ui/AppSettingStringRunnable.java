package com.valtatec.android.ui;

/**
 * Holds one string and passes it to showErrorMessage when run.
 */
final class AppSettingStringRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final String text;

    AppSettingStringRunnable(AppSettingActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.showErrorMessage(text);
    }

}
