/*
 * Unlocks mobile number editing on a click: it sets the activity flag, enables the number and area
 * fields and hides the verified button.
 */
package com.valtatec.android.ui;

import android.view.View;

final class EnableEditClickListener
    implements View.OnClickListener
{

    EnableEditClickListener(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        // Guarded by the flag, so once editing is enabled, later clicks change nothing.
        if (!activity.mobileEditEnabled)
        {
            activity.mobileEditEnabled = true;
            activity.mobileNumberField.setEnabled(true);
            activity.mobileAreaField.setEnabled(true);
            activity.mobileVerifiedButton.setVisibility(View.GONE);
        }
    }

    private final ChangeContactInfoActivity_ activity;
}
