package com.valtatec.android.ui;

/**
 * The first int is start and the second is end; setBounds receives them in that order.
 */
final class LoginActivityBoundsRunnable
    implements Runnable
{

    LoginActivityBoundsRunnable(LoginActivity_ loginactivity_, int i, int j)
    {
        activity = loginactivity_;
        start = i;
        end = j;
    }

    public void run()
    {
        activity.setBounds(start, end);
    }

    private final LoginActivity_ activity;
    private final int end;
    private final int start;
}
