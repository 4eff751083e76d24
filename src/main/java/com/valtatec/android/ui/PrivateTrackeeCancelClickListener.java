/*
 * Routes each click on its view to the list activity's buttonCancelClick, handing over the clicked
 * view unchanged.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PrivateTrackeeCancelClickListener implements View.OnClickListener {

    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeCancelClickListener(PrivateTrackeeListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.buttonCancelClick(view);
    }
}
