/*
 * Reacts to the outcome of a location permission request made from EnableTrackingActivity. On
 * grant it checks location first and the network only after that, so each call shows at most one
 * settings dialog. On denial it resets the session's app mode and the radio group.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.util.SettingsUtil;

// Location permission result: on grant, asks for a data connection or for location to be switched on; on denial, turns tracking off.
final class EnableTrackingCallback extends com.permission.helper.PermissionCallback
{

    final EnableTrackingActivity activity;

    EnableTrackingCallback(EnableTrackingActivity enabletrackingactivity)
    {
        activity = enabletrackingactivity;
    }

    @Override
    public final void onGranted()
    {
        // When location is off, a dialog appears only if the session has no device, and with a
        // device nothing is shown. The network is checked only when location is on.
        if(!SettingsUtil.isLocationEnabled(activity))
        {
            if(activity.appSession.session.hasNoDevice())
                DialogHelper.showPersistentDialog(activity, R.string.location_disabled, R.string.enable_gps_first, true, new DialogClickListener() {

                    @Override
                    public final void onButtonClick(SweetAlertDialog2 sweetalertdialog2, View view)
                    {
                        sweetalertdialog2.dismiss();
                        // The dialog is dismissed before system settings open, so the persistent
                        // dialog is not still showing when the user returns.
                        SettingsUtil.openLocationSettings(activity);
                    }
                });
        } else
        if(!SettingsUtil.isNetworkConnected(activity))
            DialogHelper.showPersistentDialog(activity, R.string.internet_not_connected, R.string.application_requires_data_connection, true, new DialogClickListener() {

                @Override
                public final void onButtonClick(SweetAlertDialog2 sweetalertdialog2, View view)
                {
                    sweetalertdialog2.dismiss();
                    SettingsUtil.openWifiSettings(activity);
                }
            });
    }

    @Override
    public final void onDenied()
    {
        activity.appSession.session.setAppMode(0);
        activity.disableRadio.setChecked(true);
        activity.showError(R.string.permission_provide_location_deny);
    }
}
