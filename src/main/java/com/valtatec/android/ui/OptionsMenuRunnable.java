/*
 * Runnable that, when run, calls setHasOptionsMenu(true) on the TrackeeMapFragment.
 */
package com.valtatec.android.ui;

final class OptionsMenuRunnable implements Runnable {

    private final TrackeeMapFragment fragment;

    OptionsMenuRunnable(TrackeeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setHasOptionsMenu(true);
    }
}
