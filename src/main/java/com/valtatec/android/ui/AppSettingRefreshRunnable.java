package com.valtatec.android.ui;

/**
 * Stateless runnable that calls goBack on the activity each time it runs.
 */
final class AppSettingRefreshRunnable implements Runnable {

    final AppSettingActivity_ activity;

    AppSettingRefreshRunnable(AppSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.goBack();
    }

}
