/*
 * Start button click handler. It shows a DialogHelper confirmation with the start-route message
 * and EndRouteDialogListener handling its buttons. The dialog is stored in fragment.dialog so
 * connectivity, GPS and resume events can refresh it while it is shown.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;

final class StartRouteButtonListener implements View.OnClickListener {
    final RouteSelectFragmentUiThread fragment;

    StartRouteButtonListener(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {

        fragment.dialog = DialogHelper.showCustomDialog(
                fragment.getActivity(),
                5, fragment.sessionDao, fragment.getString(R.string.start_route_msg),
                null, false, new EndRouteDialogListener(fragment));

    }
}
