/*
 * Unlocks email editing on a click: it sets the activity's flag, enables the email field and hides
 * the verified button.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SecondEditClickListener
    implements View.OnClickListener
{

    SecondEditClickListener(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        // Guarded by the flag, so clicks after the first change nothing.
        if (!activity.emailEditEnabled)
        {
            activity.emailEditEnabled = true;
            activity.emailField.setEnabled(true);
            activity.emailVerifiedButton.setVisibility(View.GONE);
        }
    }

    private final ChangeContactInfoActivity_ activity;
}
