package com.valtatec.android.ui;

/**
 * The first int is start and the second is end; callSuperShowErrorDialog receives them unchecked.
 */
final class LoginActivitySpanRunnable
    implements Runnable
{

    LoginActivitySpanRunnable(LoginActivity_ loginactivity_, int i, int j)
    {
        activity = loginactivity_;
        start = i;
        end = j;
    }

    public void run()
    {
        LoginActivity_.callSuperShowErrorDialog(activity, start, end);
    }

    private final LoginActivity_ activity;
    private final int end;
    private final int start;
}
