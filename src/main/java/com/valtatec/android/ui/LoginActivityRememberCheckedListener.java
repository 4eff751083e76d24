/*
 * Persists the remember-credentials choice: each check change stores the new state through
 * AppPreferences.setSaveCredentials, using the captured activity.
 */
package com.valtatec.android.ui;

import android.widget.CompoundButton;

import com.valtatec.android.util.AppPreferences;

final class LoginActivityRememberCheckedListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    LoginActivityRememberCheckedListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // The primitive flag is boxed with Boolean.valueOf for the setter, and the compound button
        // itself is not read.
        AppPreferences.setSaveCredentials(activity, Boolean.valueOf(flag));
    }

    private final LoginActivity_ activity;
}
