package com.valtatec.android.ui;

/**
 * Calls finishWithCleanup on the login activity when run.
 */
final class LoginActivityStopRunnable
    implements Runnable
{

    LoginActivityStopRunnable(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void run()
    {
        activity.finishWithCleanup();
    }

    private final LoginActivity_ activity;
}
