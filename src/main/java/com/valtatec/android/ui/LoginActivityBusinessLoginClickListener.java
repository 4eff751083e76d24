/*
 * Click listener sending each click and its view to tvBusinessLoginClick on the login activity it
 * was built with.
 */
package com.valtatec.android.ui;

import android.view.View;

final class LoginActivityBusinessLoginClickListener
    implements android.view.View.OnClickListener
{

    LoginActivityBusinessLoginClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.tvBusinessLoginClick(view);
    }

    private final LoginActivity_ activity;
}
