/*
 * Sends each click to the activity's buttonSaveClick, passing along the view that was clicked.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SaveClickListener2
    implements View.OnClickListener
{

    SaveClickListener2(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonSaveClick(view);
    }

    private final ChangeContactInfoActivity_ activity;
}
