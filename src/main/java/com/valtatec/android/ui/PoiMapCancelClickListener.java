/*
 * Routes clicks on the view it is attached to into buttonCancelClick, passing the clicked view
 * through unchanged.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiMapCancelClickListener implements View.OnClickListener {
    private final PoiMapActivity_ activity;

    PoiMapCancelClickListener(PoiMapActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.buttonCancelClick(view);
    }
}
