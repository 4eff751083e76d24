/*
 * Hands each focus change to the activity's onFocusChanged with the view, leaving out whether
 * focus was gained or lost.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener6
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener6(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
