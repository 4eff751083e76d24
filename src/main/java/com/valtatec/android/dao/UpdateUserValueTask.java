package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs AppDao's logLastSeen. Any Throwable is passed to the
 * default uncaught handler instead of being dropped here.
 */
final class UpdateUserValueTask extends BackgroundExecutor.Task {
    final AsyncDao dao;
final String name;
final String value;
    UpdateUserValueTask(final AsyncDao dao, final String id, final long delay, final String tag, final String name, final String value) {
        super(id, 0L, tag);
        this.dao = dao;
this.name = name;
this.value = value;
    }

    @Override
    public void execute() {
        try {
            dao.superLogLastSeen(name, value);
        } catch (final Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
