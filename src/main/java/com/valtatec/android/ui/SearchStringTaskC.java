/*
 * Background executor task that passes its captured keyword to the activity's searchByType. Any
 * Throwable raised by that call is caught and handed to the default uncaught exception handler for
 * the current thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SearchStringTaskC extends BackgroundExecutor.Task {
    final SearchTrackeeActivity_ activity;
    final String keyword;

    SearchStringTaskC(SearchTrackeeActivity_ activity, String id, long delay, String tag, String keyword) {
        super(id, 0, tag);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void execute() {
        try {
            activity.searchByType(keyword);
        }catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
