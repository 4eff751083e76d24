/*
 * Background task that passes an Event.Loging to MainActivity_.onEvent. Any Throwable it raises
 * goes to the current thread's default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

import org.androidannotations.api.BackgroundExecutor;

final class LogEventTask extends BackgroundExecutor.Task {

    private final MainActivity_ activity;

    private final Event.Loging event;

    LogEventTask(MainActivity_ activity, String id, long delay, String serial, Event.Loging event) {
        // The delay parameter is not passed on: the base Task always gets 0, whatever the caller
        // supplies.
        super(id, 0L, serial);
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void execute() {
        try {
            /* delegates to Activity, to access to protected members */
            activity.onEvent(event);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
