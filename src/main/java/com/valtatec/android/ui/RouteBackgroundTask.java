package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task for route view update.
 */
final class RouteBackgroundTask extends BackgroundExecutor.Task {

    final RouteSelectFragmentUiThread fragment;
    /**
     * Kept apart from the scheduling delay: super always receives 0L, and only this value reaches
     * the route view refresh.
     */
    final long delay;

    /**
     * Creates new instance of task.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param id
     *      Id of task
     * @param delay1
     *      Unused; the task is scheduled without delay
     * @param tag
     *      Tag of task
     * @param delay
     *      Value passed on to the route view refresh
     */
    RouteBackgroundTask(RouteSelectFragmentUiThread fragment, String id, long delay1, String tag, long delay) {
        super(id, 0L, tag);
        this.fragment = fragment;
        this.delay = delay;
    }

    @Override
    public void execute() {
        // Any Throwable is handed to the default uncaught-exception handler instead of being
        // thrown out of execute.
        try {
            fragment.selectRoute(delay);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
