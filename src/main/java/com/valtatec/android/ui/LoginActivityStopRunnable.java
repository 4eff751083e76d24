package com.valtatec.android.ui;

/**
 * Calls callSuperDismissMessageDialog on the login activity when run.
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
        LoginActivity_.callSuperDismissMessageDialog(activity);
    }

    private final LoginActivity_ activity;
}
