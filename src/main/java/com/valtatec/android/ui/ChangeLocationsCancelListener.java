/*
 * Forwards each click on its view to the activity's buttonCancelClick, passing the clicked view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsCancelListener
    implements View.OnClickListener
{

    ChangeLocationsCancelListener(ChangeLocationsActivity_ activitychangelocationsaactivity_)
    {
        activity = activitychangelocationsaactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }

    private final ChangeLocationsActivity_ activity;
}
