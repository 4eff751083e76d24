/*
 * Routes each click on its view to the activity's tvTermsClick, passing the clicked view through.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoliciesTermsClickListener implements View.OnClickListener {

    private PoliciesActivity_ activity;

    PoliciesTermsClickListener(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.tvTermsClick(view);
    }
}
