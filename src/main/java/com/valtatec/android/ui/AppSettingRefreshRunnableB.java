package com.valtatec.android.ui;

/**
 * Stateless runnable that calls hideLoading each time it runs.
 */
final class AppSettingRefreshRunnableB implements Runnable {

    final AppSettingActivity_ activity;

    AppSettingRefreshRunnableB(AppSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.hideLoading();
    }

}
