/*
 * Routes each click on its view to the activity's buttonSaveClick, passing the clicked view
 * through.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoliciesSaveClickListener implements View.OnClickListener {

    private PoliciesActivity_ activity;

    PoliciesSaveClickListener(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.buttonSaveClick(view);
    }
}
