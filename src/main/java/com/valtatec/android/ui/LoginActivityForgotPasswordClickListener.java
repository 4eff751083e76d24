/*
 * Click listener that routes each click, with the clicked view, to linkForgotPassword on the login
 * activity it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class LoginActivityForgotPasswordClickListener
    implements android.view.View.OnClickListener
{

    LoginActivityForgotPasswordClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.linkForgotPassword(view);
    }

    private final LoginActivity_ activity;
}
