/*
 * Holds the login activity and one int until run, then calls the static
 * callSuperShowLoadingMessage helper with both; the int gets no range check here.
 */
package com.valtatec.android.ui;

/**
 * Passes the captured index to callSuperShowLoadingMessage unchanged when run.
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
        LoginActivity_.callSuperShowLoadingMessage(activity, index);
    }

    private final LoginActivity_ activity;
    private final int index;
}
