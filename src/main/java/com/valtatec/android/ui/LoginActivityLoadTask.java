/*
 * Background task that calls the static callSuperVerifyBusinessName helper for the captured login
 * activity, queued with zero delay under the given id and serial key.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs callSuperVerifyBusinessName.
 */
final class LoginActivityLoadTask extends BackgroundExecutor.Task
{

    LoginActivityLoadTask(LoginActivity_ loginactivity_, String s, long l, String s1)
    {
        super(s, 0L, s1);
        activity = loginactivity_;
    }

    public void execute()
    {
        try {
            LoginActivity_.callSuperVerifyBusinessName(activity);
        } catch (Throwable t) {
            // Failures go to the default uncaught exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private final LoginActivity_ activity;
}
