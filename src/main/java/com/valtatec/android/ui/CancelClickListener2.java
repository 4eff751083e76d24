/*
 * Click listener that passes each click and its View to the activity's buttonCancelClick; nothing
 * else happens on the click.
 */
package com.valtatec.android.ui;

import android.view.View;

final class CancelClickListener2
    implements android.view.View.OnClickListener
{

    final EnableTrackingActivity_ activity;

    CancelClickListener2(EnableTrackingActivity_ enabletrackingactivity_)
    {
        activity = enabletrackingactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }
}
