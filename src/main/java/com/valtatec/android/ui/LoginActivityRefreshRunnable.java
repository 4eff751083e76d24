package com.valtatec.android.ui;

/**
 * Calls callSuperShowWaitMessage on the login activity when run.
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
        LoginActivity_.callSuperShowWaitMessage(activity);
    }

    private final LoginActivity_ activity;
}
