/*
 * Routes each click on its view to the activity's tvPrivacyClick, passing the clicked view
 * through.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoliciesPrivacyClickListener implements View.OnClickListener {

    private PoliciesActivity_ activity;

    PoliciesPrivacyClickListener(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.tvPrivacyClick(view);
    }
}
