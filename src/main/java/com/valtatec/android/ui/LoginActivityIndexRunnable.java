package com.valtatec.android.ui;

/**
 * Passes the captured index to selectIndex unchanged when run.
 */
final class LoginActivityIndexRunnable
    implements Runnable
{

    LoginActivityIndexRunnable(LoginActivity_ loginactivity_, int i)
    {
        activity = loginactivity_;
        index = i;
    }

    public void run()
    {
        activity.selectIndex(index);
    }

    private final LoginActivity_ activity;
    private final int index;
}
