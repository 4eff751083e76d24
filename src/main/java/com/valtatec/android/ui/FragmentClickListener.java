/*
 * Click listener that ignores the clicked view and calls collapseFab on the TrackeeMapFragment.
 */
package com.valtatec.android.ui;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {

    private final TrackeeMapFragment fragment;

    FragmentClickListener(TrackeeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.collapseFab();
    }
}
