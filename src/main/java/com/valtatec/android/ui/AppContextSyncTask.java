package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs syncEventToServer once through BackgroundExecutor under the given id and tag.
 */
final class AppContextSyncTask extends BackgroundExecutor.Task {

    final AppContext_ context;

    AppContextSyncTask(AppContext_ context, String id, long delay, String tag) {
        // the given delay is ignored, the task is always scheduled without delay
        super(id, 0L, tag);
        this.context = context;
    }

    @Override
    public void execute() {
        try {
            context.startSync();
        } catch ( Throwable e) {
            // A Throwable from the sync goes to the default uncaught handler rather than dying
            // silently in the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
