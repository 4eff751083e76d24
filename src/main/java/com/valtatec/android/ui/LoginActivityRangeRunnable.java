package com.valtatec.android.ui;

/**
 * The first int becomes start and the second end; callSuperShowLoading receives them in that order.
 */
final class LoginActivityRangeRunnable
    implements Runnable
{

    LoginActivityRangeRunnable(LoginActivity_ loginactivity_, int i, int j)
    {
        activity = loginactivity_;
        start = i;
        end = j;
    }

    public void run()
    {
        LoginActivity_.callSuperShowLoading(activity, start, end);
    }

    private final LoginActivity_ activity;
    private final int end;
    private final int start;
}
