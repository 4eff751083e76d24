package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs superSearchUser on the background executor, with zero delay, under the given id and
 * tag.
 */
final class AddTrackerExecuteTask extends BackgroundExecutor.Task {

    private AddTrackerActivity_ activity;
    private String value;

    AddTrackerExecuteTask(AddTrackerActivity_ activity, String id, long delay, String tag, String value) {
        super(id, 0L, tag);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void execute() {
        try {
            activity.superSearchUser(value);
        } catch (Throwable exception) {
            // Passes any failure to the default uncaught handler so it is not lost on the worker
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
