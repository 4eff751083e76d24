/*
 * Shows a custom dialog with the end-route message when the view is clicked. The dialog is stored
 * on the shared fragment, and a ClearRouteDialogListener bound to the same fragment handles its
 * buttons.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;

/**
 * On End route click listener.
 */
final class EndRouteClickListener implements View.OnClickListener {

    final RouteSelectFragmentUiThread fragment;

    /**
     * Creates new instance of listener.
     *
     * @param fragment
     *      RouteSelectFragment
     */
    EndRouteClickListener(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Replaces any dialog reference the fragment already held; code 6, the null argument and
        // false are passed to DialogHelper unchanged.
        fragment.dialog = DialogHelper.showCustomDialog(fragment.getActivity(),
            6, fragment.sessionDao, fragment.getString(R.string.end_route_msg),
            null, false, new ClearRouteDialogListener(fragment));
    }
}
