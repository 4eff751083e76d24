package com.valtatec.android.ui;

/**
 * Unlike the list screen's counterpart, this one calls callSuperShowMessageDialog with both strings.
 */
final class LoginActivityLabelRunnable
    implements Runnable
{

    LoginActivityLabelRunnable(LoginActivity_ loginactivity_, String s, String s1)
    {
        activity = loginactivity_;
        firstText = s;
        secondText = s1;
    }

    public void run()
    {
        LoginActivity_.callSuperShowMessageDialog(activity, firstText, secondText);
    }

    private final LoginActivity_ activity;
    private final String firstText;
    private final String secondText;
}
