/*
 * Click listener that keeps no state of its own and forwards every click, with the clicked view,
 * to AddTrackerActivity_.buttonSearchClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class AddTrackerSearchClickListener implements View.OnClickListener {

    private final AddTrackerActivity_ activity;

    AddTrackerSearchClickListener(AddTrackerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonSearchClick(view);
    }
}
