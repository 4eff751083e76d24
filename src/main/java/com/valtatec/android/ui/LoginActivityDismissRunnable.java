package com.valtatec.android.ui;

/**
 * run calls callSuperHideLoading; nothing else is dismissed here.
 */
final class LoginActivityDismissRunnable
    implements Runnable
{

    LoginActivityDismissRunnable(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void run()
    {
        LoginActivity_.callSuperHideLoading(activity);
    }

    private final LoginActivity_ activity;
}
