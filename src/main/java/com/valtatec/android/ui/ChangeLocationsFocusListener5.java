/*
 * Forwards focus changes to the activity's onFocusChanged with the view only, so gaining and
 * losing focus are handled alike.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsFocusListener5
    implements View.OnFocusChangeListener
{

    ChangeLocationsFocusListener5(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFocusChanged(view);
    }

    final ChangeLocationsActivity_ activity;
}
