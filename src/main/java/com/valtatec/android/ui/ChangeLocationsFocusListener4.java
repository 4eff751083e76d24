/*
 * Relays every focus change to the activity's onFocusChanged, passing the view and discarding the
 * boolean focus state.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener4
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener4(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
