/*
 * Click listener that ignores which view was clicked and passes the pager's current visibility
 * value to TrackeeMapFragment.setPanelVisible.
 */
package com.valtatec.android.ui;

import android.view.View;

final class VisibilityClickListener implements View.OnClickListener {
    private final TrackeeMapFragment fragment;

    VisibilityClickListener(TrackeeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setPanelVisible(fragment.pager.getVisibility());
    }
}
