package com.valtatec.android.dao;

import com.valtatec.model.common.PoiUi;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs AppDao's departFromPoi. Any Throwable is passed to the default
 * uncaught handler instead of being dropped.
 */
final class SavePoiUserTask extends BackgroundExecutor.Task {
    final AsyncDao dao;
final PoiUi poiUser;
    SavePoiUserTask(final AsyncDao dao, final String id, final long delay, final String tag, final PoiUi poiUser) {
        super(id, 0L, tag);
        this.dao = dao;
this.poiUser = poiUser;
    }

    @Override
    public void execute() {
        try {
            dao.superDepartFromPoi(poiUser);
        } catch (final Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
