/*
 * Forwards every click on the view it is attached to into the activity's buttonSendClick, passing
 * the clicked view along.
 */
package com.valtatec.android.ui;

import android.view.View;

final class AddTrackerSendClickListener implements View.OnClickListener {

    private AddTrackerActivity_ activity;

    AddTrackerSendClickListener(AddTrackerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.buttonSendClick(view);
    }
}
