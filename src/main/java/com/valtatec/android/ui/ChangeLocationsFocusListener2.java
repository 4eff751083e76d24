/*
 * Passes every focus change on to the activity's onFocusChanged along with the view, ignoring the
 * gained-or-lost flag.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener2
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener2(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
