/*
 * Routes each click to the activity's buttonEmailVerificationLink, handing over the clicked view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class EmailVerificationClickListener
    implements View.OnClickListener
{

    EmailVerificationClickListener(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonEmailVerificationLink(view);
    }

    private final ChangeContactInfoActivity_ activity;
}
