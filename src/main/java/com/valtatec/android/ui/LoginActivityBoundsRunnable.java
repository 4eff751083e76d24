package com.valtatec.android.ui;

/**
 * The first int is start and the second is end; callSuperShowLoadingWithTitle receives them in that order.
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
        LoginActivity_.callSuperShowLoadingWithTitle(activity, start, end);
    }

    private final LoginActivity_ activity;
    private final int end;
    private final int start;
}
