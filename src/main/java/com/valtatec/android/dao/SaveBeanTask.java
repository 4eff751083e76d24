package com.valtatec.android.dao;

import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs AppDao's saveTrackMeBean. Any Throwable is passed to the default
 * uncaught handler instead of being dropped here.
 */
final class SaveBeanTask extends BackgroundExecutor.Task {
    final AsyncDao dao;
final ListAdapterBean bean;
    SaveBeanTask(final AsyncDao dao, final String id, final long delay, final String tag, final ListAdapterBean bean) {
        super(id, 0L, tag);
        this.dao = dao;
this.bean = bean;
    }

    @Override
    public void execute() {
        try {
            dao.superSaveTrackMeBean(bean);
        } catch (final Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
