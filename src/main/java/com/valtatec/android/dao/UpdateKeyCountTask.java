package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs AppDao's changeStatus. Any Throwable is passed to the
 * default uncaught handler instead of being dropped.
 */
final class UpdateKeyCountTask extends BackgroundExecutor.Task {
    final AsyncDao dao;
final String key;
final Integer count;
    UpdateKeyCountTask(final AsyncDao dao, final String id, final long delay, final String tag, final String key, final Integer count) {
        super(id, 0L, tag);
        this.dao = dao;
this.key = key;
this.count = count;
    }

    @Override
    public void execute() {
        try {
            dao.superChangeStatus(key, count);
        } catch (final Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
