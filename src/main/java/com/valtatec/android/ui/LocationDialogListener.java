/*
 * Button handler for the dialog built by MyLocationListener. It dismisses the dialog and opens
 * location settings through the owner's fragment activity.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.util.SettingsUtil;

final class LocationDialogListener implements DialogClickListener {

    private final MyLocationListener owner;

    LocationDialogListener(MyLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(final SweetAlertDialog2 dialog, View v) {
        // A null dialog is skipped, but the location settings still open.
        if (dialog != null) {
            dialog.dismiss();
        }
        SettingsUtil.openLocationSettings(owner.fragment.getActivity());
    }
}
