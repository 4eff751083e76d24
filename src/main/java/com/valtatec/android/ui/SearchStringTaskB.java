/*
 * Background executor task that passes its captured keyword to the activity's searchTrackee. Any
 * Throwable raised by the search is caught and handed to the default uncaught exception handler
 * for the current thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SearchStringTaskB extends BackgroundExecutor.Task {
    final SearchTrackeeActivity_ activity;
    final String keyword;

    SearchStringTaskB(SearchTrackeeActivity_ activity, String id, long delay, String tag, String keyword) {
        super(id, 0, tag);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void execute() {
        try {
            activity.searchTrackee(keyword);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
