package com.valtatec.android.ui;

/**
 * Calls initContent on the login activity when run.
 */
final class LoginActivityStartRunnable
    implements Runnable
{

    LoginActivityStartRunnable(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void run()
    {
        activity.initContent();
    }

    private final LoginActivity_ activity;
}
