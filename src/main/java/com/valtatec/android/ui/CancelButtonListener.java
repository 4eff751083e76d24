/*
 * Click listener that forwards each click, with its clicked View, to buttonbtnCancel on the
 * activity it was built with.
 */
package com.valtatec.android.ui;

import android.view.View;

final class CancelButtonListener
    implements android.view.View.OnClickListener
{

    final EnableTrackingActivity_ activity;

    CancelButtonListener(EnableTrackingActivity_ enabletrackingactivity_)
    {
        activity = enabletrackingactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonbtnCancel(view);
    }
}
