package com.valtatec.android.ui;

/**
 * Passes the captured int unchanged to callSuperShowError when run.
 */
final class LoginActivityPositionRunnable
    implements Runnable
{

    LoginActivityPositionRunnable(LoginActivity_ loginactivity_, int i)
    {
        activity = loginactivity_;
        index = i;
    }

    public void run()
    {
        LoginActivity_.callSuperShowError(activity, index);
    }

    private final LoginActivity_ activity;
    private final int index;
}
