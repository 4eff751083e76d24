package com.valtatec.android.dao;

import com.valtatec.model.common.TagUi;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's selectTag. The TagUi reference is passed through as given, including null.
 */
final class TagTask extends Task {

	final AsyncDao dao;
	final TagUi tagUi;

	TagTask(AsyncDao dao, final String id, final long delay, final String tag, final TagUi tagUi) {
		super(id, 0, tag);
		this.dao = dao;
		this.tagUi = tagUi;
	}

	@Override
	public void execute() {
		try {
			dao.superSelectTag(tagUi);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
