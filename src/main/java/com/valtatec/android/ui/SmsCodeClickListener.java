/*
 * Hands each click to the activity's buttonSmsCode along with the clicked view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SmsCodeClickListener
    implements View.OnClickListener
{

    SmsCodeClickListener(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonSmsCode(view);
    }

    private final ChangeContactInfoActivity_ activity;
}
