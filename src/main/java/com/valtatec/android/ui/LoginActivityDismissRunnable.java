package com.valtatec.android.ui;

/**
 * run calls hideKeyboard; nothing else is dismissed here.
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
        activity.hideKeyboard();
    }

    private final LoginActivity_ activity;
}
