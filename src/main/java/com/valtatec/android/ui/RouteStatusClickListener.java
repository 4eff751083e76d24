/*
 * Shows a custom dialog with the route-status message when the view is clicked. The dialog is kept
 * in the fragment's dialog field, and a DismissDialogListener for the same fragment handles its
 * buttons.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;

/**
 * On Route status click listener.
 */
final class RouteStatusClickListener implements View.OnClickListener {

    final RouteSelectFragmentUiThread fragment;

    /**
     * Creates new instance of listener.
     *
     * @param fragment
     *      RouteSelectFragment
     */
    RouteStatusClickListener(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Overwrites the fragment's previous dialog reference; code 7, null and false go to
        // DialogHelper as given.
        fragment.dialog = DialogHelper.showCustomDialog(fragment.getActivity(),
            7, fragment.sessionDao,
            fragment.getString(R.string.route_status_msg), null, false, new DismissDialogListener(fragment));
    }
}
