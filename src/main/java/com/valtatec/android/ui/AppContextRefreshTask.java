/*
 * Background task that calls context.initErrorReporting on BackgroundExecutor under the given id
 * and tag. Any Throwable from that call is passed to the current thread's default uncaught
 * exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class AppContextRefreshTask extends BackgroundExecutor.Task {

    final AppContext_ context;

    AppContextRefreshTask(AppContext_ context, String id, long delay, String tag) {
        // the given delay is ignored, the task is always scheduled without delay
        super(id, 0L, tag);
        this.context = context;
    }

    @Override
    public void execute() {
        try {
            context.initErrorReporting();
        } catch ( Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
