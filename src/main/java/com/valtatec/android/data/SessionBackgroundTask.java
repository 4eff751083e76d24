/*
 * A BackgroundExecutor task that runs the base resetAppMode of a SingletonSessionState on a worker
 * thread. Any Throwable it throws is passed to the default uncaught exception handler.
 */
package com.valtatec.android.data;

import org.androidannotations.api.BackgroundExecutor;

final class SessionBackgroundTask extends BackgroundExecutor.Task {

    final SingletonSessionState owner;

    SessionBackgroundTask(SingletonSessionState owner, String id, long delay, String tag) {
        super(id, delay, tag);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            owner.superResetAppMode();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
