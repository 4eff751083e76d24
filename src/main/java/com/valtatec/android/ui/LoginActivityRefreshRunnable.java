package com.valtatec.android.ui;

/**
 * Calls refresh on the login activity when run.
 */
final class LoginActivityRefreshRunnable
    implements Runnable
{

    LoginActivityRefreshRunnable(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void run()
    {
        activity.refresh();
    }

    private final LoginActivity_ activity;
}
