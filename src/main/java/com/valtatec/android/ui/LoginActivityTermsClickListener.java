/*
 * Click listener that sends each click and its view to tvTermsClick on the login activity it was
 * built with.
 */
package com.valtatec.android.ui;

import android.view.View;

final class LoginActivityTermsClickListener
    implements android.view.View.OnClickListener
{

    LoginActivityTermsClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.tvTermsClick(view);
    }

    private final LoginActivity_ activity;
}
