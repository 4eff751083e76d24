/*
 * Click listener that passes each click and its view to buttonLoginClick on the captured login
 * activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class LoginActivityLoginClickListener
    implements android.view.View.OnClickListener
{

    LoginActivityLoginClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.buttonLoginClick(view);
    }

    private final LoginActivity_ activity;
}
