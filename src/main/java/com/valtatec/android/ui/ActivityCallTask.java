/*
 * Wraps MainActivity_.logoutBackground as a BackgroundExecutor task. The id, delay and serial go
 * unchanged to the base Task, which uses them to schedule and group the work.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ActivityCallTask extends BackgroundExecutor.Task {

    private final MainActivity_ activity;

    ActivityCallTask(MainActivity_ activity, String id, long delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            /* delegates to Activity, to access to protected members */
            activity.logoutBackground();
        } catch (Throwable e) {
            // Any Throwable from the logout goes to the default uncaught-exception handler, with
            // the current thread passed along.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
