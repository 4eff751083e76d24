package com.valtatec.android.dao;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs AppDao's deleteTrackees. Any Throwable is passed to the
 * default uncaught handler instead of being dropped.
 */
final class SaveListTask extends BackgroundExecutor.Task {
    final AsyncDao dao;
final List items;
    SaveListTask(final AsyncDao dao, final String id, final long delay, final String tag, final List items) {
        super(id, 0L, tag);
        this.dao = dao;
this.items = items;
    }

    @Override
    public void execute() {
        try {
            dao.superDeleteTrackees(items);
        } catch (final Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
