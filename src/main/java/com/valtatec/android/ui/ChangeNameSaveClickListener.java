/*
 * Relays each click to the activity's buttonSaveClick with the clicked view, keeping the save
 * handling in the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeNameSaveClickListener
    implements View.OnClickListener
{

    ChangeNameSaveClickListener(ChangeNameActivity_ changenameactivity_)
    {
        activity = changenameactivity_;
    }

    public final void onClick(View view)
    {
        activity.buttonSaveClick(view);
    }

    final ChangeNameActivity_ activity;
}
