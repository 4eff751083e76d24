/*
 * Relays each click to the activity's buttonCancelClick with the clicked view, leaving the
 * handling to the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeNameCancelClickListener
    implements View.OnClickListener
{

    ChangeNameCancelClickListener(ChangeNameActivity_ changenameactivity_)
    {
        activity = changenameactivity_;
    }

    public final void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }

    final ChangeNameActivity_ activity;
}
