package com.valtatec.android.ui;

import android.app.Activity;

import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.system.SystemUtil;

/**
 * Handles uncaught exceptions thrown on the threads it is installed for.
 */
public final class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {

    /**
     * Held for the handler's lifetime. Its application context is passed to restartApp.
     */
    private Activity activity;

    /**
     * Creates new UncaughtExceptionHandler.
     *
     * @param activity the activity that is finished when an uncaught exception occurs
     */
    public UncaughtExceptionHandlerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Logging and the restart request come first, because nothing after System.exit runs.
        ToastLogUtil.logException("GLOBAL_ERROR_EXCEPTION", new Exception(e));
        SystemUtil.restartApp(activity.getApplicationContext());

        // close the current activity and exit the process
        activity.finish();
        System.exit(2);
    }
}
