package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs context.load once through BackgroundExecutor under the given id and tag.
 */
final class AppContextLoadTask extends BackgroundExecutor.Task {

    final AppContext_ context;

    AppContextLoadTask(AppContext_ context, String id, long delay, String tag) {
        // the given delay is ignored, the task is always scheduled without delay
        super(id, 0L, tag);
        this.context = context;
    }

    @Override
    public void execute() {
        try {
            context.loadData();
        } catch ( Throwable e) {
            // A Throwable from load goes to the default uncaught handler rather than being
            // swallowed by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
