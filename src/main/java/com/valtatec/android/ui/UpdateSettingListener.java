/*
 * Click listener that hands each click and the clicked View to linkUpdateSetting on the activity
 * it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class UpdateSettingListener
    implements android.view.View.OnClickListener
{

    final EnableTrackingActivity_ activity;

    UpdateSettingListener(EnableTrackingActivity_ enabletrackingactivity_)
    {
        activity = enabletrackingactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.linkUpdateSetting(view);
    }
}
