package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs AppDao's refreshAllTrackees. Any Throwable is passed to the default uncaught handler
 * instead of being dropped inside the executor.
 */
final class ReloadTask extends BackgroundExecutor.Task {
    final AsyncDao dao;
    ReloadTask(final AsyncDao dao, final String id, final long delay, final String tag) {
        super(id, 0L, tag);
        this.dao = dao;
    }

    @Override
    public void execute() {
        try {
            dao.superRefreshAllTrackees();
        } catch (final Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
