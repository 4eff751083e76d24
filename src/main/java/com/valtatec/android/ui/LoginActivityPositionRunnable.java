package com.valtatec.android.ui;

/**
 * Passes the captured int unchanged to setPosition when run.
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
        activity.setPosition(index);
    }

    private final LoginActivity_ activity;
    private final int index;
}
