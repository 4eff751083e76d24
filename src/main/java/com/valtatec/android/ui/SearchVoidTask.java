/*
 * Background task that calls the activity's saveResults with the given id, delay and tag. Any
 * Throwable raised is passed to the current thread's default uncaught exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SearchVoidTask extends BackgroundExecutor.Task {
    final SearchTrackeeActivity_ activity;

    SearchVoidTask(SearchTrackeeActivity_ activity, String id, long delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            activity.saveResults();
        }catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
