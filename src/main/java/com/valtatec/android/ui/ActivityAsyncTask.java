/*
 * Wraps MainActivity_.synchUserwithServer as a BackgroundExecutor task. The id, delay and serial
 * go unchanged to the base Task, which uses them to schedule and group the work.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ActivityAsyncTask extends BackgroundExecutor.Task {

    private final MainActivity_ activity;

    ActivityAsyncTask(MainActivity_ activity, String id, long delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            /* delegates to Activity, to access to protected members */
            activity.synchUserwithServer();
        } catch (Throwable e) {
            // Any Throwable from the sync goes to the default uncaught-exception handler, with the
            // current thread passed along.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
