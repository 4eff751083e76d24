package com.valtatec.android.ui;

/**
 * Captures two strings and passes them to showMessageDialog in the same order they were given.
 */
final class AppSettingTwoStringRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final String firstText;
    final String secondText;

    AppSettingTwoStringRunnable(AppSettingActivity_ activity, String firstText, String secondText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.showMessageDialog(firstText, secondText);
    }

}
