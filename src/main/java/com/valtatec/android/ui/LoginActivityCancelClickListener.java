/*
 * Click listener that forwards every click on its view to buttonCancelClick of the captured login
 * activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class LoginActivityCancelClickListener
    implements android.view.View.OnClickListener
{

    LoginActivityCancelClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }

    private final LoginActivity_ activity;
}
