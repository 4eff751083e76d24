/*
 * Forwards each focus change to the activity's onFocusChanged with the view, dropping whether
 * focus was gained or lost.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
