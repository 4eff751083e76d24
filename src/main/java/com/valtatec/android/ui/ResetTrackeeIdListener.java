/*
 * Click listener that sends each click, along with the clicked View, to linkResetTrackeeId on the
 * activity given at construction.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ResetTrackeeIdListener
    implements android.view.View.OnClickListener
{

    final EnableTrackingActivity_ activity;

    ResetTrackeeIdListener(EnableTrackingActivity_ enabletrackingactivity_)
    {
        activity = enabletrackingactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.linkResetTrackeeId(view);
    }
}
