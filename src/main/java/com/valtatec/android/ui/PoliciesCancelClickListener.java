/*
 * Routes each click on its view to the activity's buttonCancelClick, handing over the clicked
 * view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoliciesCancelClickListener implements View.OnClickListener {

    private PoliciesActivity_ activity;

    PoliciesCancelClickListener(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.buttonCancelClick(view);
    }
}
