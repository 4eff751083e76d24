package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs saveSettings once through BackgroundExecutor under the given id and tag.
 */
final class AppSettingBackgroundTaskA extends BackgroundExecutor.Task {

    final AppSettingActivity_ activity;

    AppSettingBackgroundTaskA(AppSettingActivity_ activity, String id, long delay, String tag) {
        // the given delay is ignored, the task is always scheduled without delay
        super(id, 0L, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.saveSettings();
        } catch ( Throwable e) {
            // A Throwable from saveSettings goes to the default uncaught handler rather than being
            // swallowed by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
