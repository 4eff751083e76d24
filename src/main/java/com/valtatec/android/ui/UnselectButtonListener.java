/*
 * Unselect button click handler; it calls resetRoute, which clears the route data, selects tag 0
 * and reopens selection.
 */
package com.valtatec.android.ui;

import android.view.View;

final class UnselectButtonListener implements View.OnClickListener {
    final RouteSelectFragmentUiThread fragment;

    UnselectButtonListener(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        fragment.resetRoute();

    }
}
