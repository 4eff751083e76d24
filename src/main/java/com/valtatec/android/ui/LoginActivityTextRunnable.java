/*
 * Holds the login activity and one string; run passes both to the static callSuperShowErrorMessage
 * helper, and a null string is passed through as is.
 */
package com.valtatec.android.ui;

/**
 * Shows the captured string via callSuperShowErrorMessage when run.
 */
final class LoginActivityTextRunnable
    implements Runnable
{

    LoginActivityTextRunnable(LoginActivity_ loginactivity_, String s)
    {
        activity = loginactivity_;
        text = s;
    }

    public void run()
    {
        LoginActivity_.callSuperShowErrorMessage(activity, text);
    }

    private final LoginActivity_ activity;
    private final String text;
}
