package com.valtatec.android.dao;

import com.valtatec.model.common.PoiUi;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's arriveAtPoi. It is queued with zero delay, whatever delay argument is passed.
 */
final class PoiTask extends Task {

	final AsyncDao dao;
	final PoiUi object;

	PoiTask(AsyncDao dao, final String id, final long delay, final String tag, final PoiUi object) {
		super(id, 0, tag);
		this.dao = dao;
		this.object = object;
	}

	@Override
	public void execute() {
		try {
			dao.superArriveAtPoi(object);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
