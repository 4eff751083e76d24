/*
 * Click listener that forwards every click and its View to buttonSaveAppMode on the activity
 * passed to the constructor.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SaveAppModeListener
    implements android.view.View.OnClickListener
{

    final EnableTrackingActivity_ activity;

    SaveAppModeListener(EnableTrackingActivity_ enabletrackingactivity_)
    {
        activity = enabletrackingactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonSaveAppMode(view);
    }
}
