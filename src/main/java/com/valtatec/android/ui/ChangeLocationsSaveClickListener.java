/*
 * Relays each click to the activity's buttonSaveClick with the clicked view, so the save logic
 * stays in the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeLocationsSaveClickListener
    implements View.OnClickListener
{

    ChangeLocationsSaveClickListener(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    public final void onClick(View view)
    {
        activity.buttonSaveClick(view);
    }

    final ChangeLocationsActivity_ activity;
}
