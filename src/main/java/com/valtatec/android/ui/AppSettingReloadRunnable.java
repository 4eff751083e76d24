package com.valtatec.android.ui;

/**
 * Stateless runnable that calls showWaitMessage each time it runs.
 */
final class AppSettingReloadRunnable implements Runnable {

    final AppSettingActivity_ activity;

    AppSettingReloadRunnable(AppSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.showWaitMessage();
    }

}
