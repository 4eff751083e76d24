/*
 * Routes every focus change to the activity's onFocusChanged, giving the view but not the
 * gained-or-lost flag.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener7
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener7(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
