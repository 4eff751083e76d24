package com.valtatec.android.ui;

/**
 * Passes the boxed flag, which may be null, and the text to callSuperShowBusinessNameResult.
 */
final class LoginActivityBooleanTextRunnable
    implements Runnable
{

    LoginActivityBooleanTextRunnable(LoginActivity_ loginactivity_, Boolean boolean1, String s)
    {
        activity = loginactivity_;
        flag = boolean1;
        text = s;
    }

    public void run()
    {
        LoginActivity_.callSuperShowBusinessNameResult(activity, flag, text);
    }

    private final LoginActivity_ activity;
    private final Boolean flag;
    private final String text;
}
