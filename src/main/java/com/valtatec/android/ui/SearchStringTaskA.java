/*
 * Background executor task that passes its captured keyword to the activity's lookupTrackee. Any
 * Throwable raised by the lookup is caught and handed to the default uncaught exception handler
 * for the current thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SearchStringTaskA extends BackgroundExecutor.Task {
    final SearchTrackeeActivity_ activity;
    final String keyword;

    SearchStringTaskA(SearchTrackeeActivity_ activity, String id, long delay, String tag, String keyword) {
        super(id, 0, tag);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void execute() {
        try {
            activity.lookupTrackee(keyword);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
