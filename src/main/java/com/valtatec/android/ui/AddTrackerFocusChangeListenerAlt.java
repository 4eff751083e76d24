/*
 * Sends each focus change to the activity's onFocusChanged with the view alone, so the hasFocus
 * flag never reaches the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class AddTrackerFocusChangeListenerAlt implements View.OnFocusChangeListener {
    final AddTrackerActivity_ activity;

    AddTrackerFocusChangeListenerAlt(AddTrackerActivity_ addTrackerActivity_) {
        this.activity = addTrackerActivity_;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.activity.onFocusChanged(view);
    }
}
