/*
 * Click listener that forwards each click, with the clicked View, to buttonCancelClick on the
 * captured TrackeeViewActivity_.
 */
package com.valtatec.android.ui;

import android.view.View;

final class TrackeeViewCancelClickListener
    implements android.view.View.OnClickListener
{
    final TrackeeViewActivity_ activity;

    TrackeeViewCancelClickListener(TrackeeViewActivity_ trackeeviewactivity_)
    {
        activity = trackeeviewactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }
}
