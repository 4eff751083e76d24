package com.valtatec.android.ui;

import android.view.View;

/**
 * Advanced options view's cancel button click listener.
 */
final class AdvancedOptionsClickListener implements View.OnClickListener {

    final AdvancedOptionsActivity_ activity;

    /**
     * Creates new instance of listener.
     *
     * @param activity
     *      AdvancedOptionsActivity_
     */
    AdvancedOptionsClickListener(AdvancedOptionsActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards the clicked view to buttonCancelClick on the activity held since construction.
     */
    @Override
    public void onClick(View v) {
        activity.buttonCancelClick(v);
    }
}
