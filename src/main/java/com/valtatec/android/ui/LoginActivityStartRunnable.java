package com.valtatec.android.ui;

/**
 * Calls callSuperGoBack on the login activity when run.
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
        LoginActivity_.callSuperGoBack(activity);
    }

    private final LoginActivity_ activity;
}
