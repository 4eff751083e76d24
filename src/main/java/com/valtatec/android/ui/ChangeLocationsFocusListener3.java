/*
 * Sends each focus change to the activity's onFocusChanged with the affected view, without telling
 * it whether focus arrived or left.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener3
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener3(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
