/*
 * Click listener that forwards each click, with its view, to tvPersonalLoginClick on the login
 * activity it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class LoginActivityPersonalLoginClickListener
    implements android.view.View.OnClickListener
{

    LoginActivityPersonalLoginClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.tvPersonalLoginClick(view);
    }

    private final LoginActivity_ activity;
}
