/*
 * Passes each click to the activity's buttonConfirmCode with the clicked view; the only state it
 * holds is the activity reference.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ConfirmCodeClickListener
    implements View.OnClickListener
{

    ConfirmCodeClickListener(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonConfirmCode(view);
    }

    private final ChangeContactInfoActivity_ activity;
}
