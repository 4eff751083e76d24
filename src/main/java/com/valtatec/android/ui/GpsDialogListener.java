/*
 * Dialog button handler that closes the dialog and then opens the system wifi settings from the
 * fragment's activity.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.util.SettingsUtil;

final class GpsDialogListener implements DialogClickListener {
    private final TrackeeMapFragment fragment;

    GpsDialogListener(TrackeeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(SweetAlertDialog2 dialog, View v) {
        // A null dialog is skipped, but the settings screen still opens.
        if (dialog != null) {
            dialog.dismiss();
        }
        SettingsUtil.openWifiSettings(fragment.getActivity());
    }
}
