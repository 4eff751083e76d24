package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Second background task.
 */
final class SecondBackgroundTask extends BackgroundExecutor.Task {

    final RouteSelectFragmentUiThread fragment;

    /**
     * Creates new instance of task.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param id
     *      Id of task
     * @param delay
     *      Unused; the task is scheduled without delay
     * @param tag
     *      Tag of task
     */
    SecondBackgroundTask(RouteSelectFragmentUiThread fragment, String id, long delay, String tag) {
        super(id, 0L, tag);
        this.fragment = fragment;
    }

    /**
     * Runs the fragment's view-created work on the background executor.
     */
    @Override
    public void execute() {
        // Any Throwable is handed to the default uncaught-exception handler instead of being
        // thrown out of execute.
        try {
            fragment.unregisterListeners();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
