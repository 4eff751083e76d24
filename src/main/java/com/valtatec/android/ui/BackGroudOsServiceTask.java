package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs service.startTrackingTask once through BackgroundExecutor under the given id and tag.
 */
final class BackGroudOsServiceTask extends BackgroundExecutor.Task {

    final BackGroudOsService_ service;

    BackGroudOsServiceTask(BackGroudOsService_ service, String id, long delay, String tag) {
        // the given delay is ignored, the task is always scheduled without delay
        super(id, 0L, tag);
        this.service = service;
    }

    @Override
    public void execute() {
        try {
            service.startTrackingTask();
        } catch ( Throwable e) {
            // A Throwable from startTrackingTask goes to the default uncaught handler rather than being
            // swallowed by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
