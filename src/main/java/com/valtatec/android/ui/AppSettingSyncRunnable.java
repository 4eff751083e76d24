package com.valtatec.android.ui;

/**
 * Stateless runnable that calls dismissMessageDialog each time it runs.
 */
final class AppSettingSyncRunnable implements Runnable {

    final AppSettingActivity_ activity;

    AppSettingSyncRunnable(AppSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.dismissMessageDialog();
    }

}
