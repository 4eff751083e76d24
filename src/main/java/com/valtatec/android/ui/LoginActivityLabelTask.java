/*
 * Runs a login attempt off the main thread. The executor gets the id and serial key with zero
 * delay, and execute hands the two captured strings to callSuperPerformLogin.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls callSuperPerformLogin with the two strings in construction order.
 */
final class LoginActivityLabelTask extends BackgroundExecutor.Task
{

    LoginActivityLabelTask(LoginActivity_ loginactivity_, String s, long l, String s1, String s2, String s3)
    {
        super(s, 0L, s1);
        activity = loginactivity_;
        firstText = s2;
        secondText = s3;
    }

    public void execute()
    {
        try {
            LoginActivity_.callSuperPerformLogin(activity, firstText, secondText);
        } catch (Throwable t) {
            // A thrown error is passed to the default uncaught exception handler so it is not lost
            // in the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private final LoginActivity_ activity;
    private final String firstText;
    private final String secondText;
}
