/*
 * Passes focus changes on to the activity's onFocusChanged with the affected view, ignoring the
 * boolean focus flag.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener8
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener8(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
