/*
 * Fills the route confirmation dialog with the session's route, seats, status, vehicle and driver,
 * and shows three switches for app mode, network and location. The constructor first sets the
 * switches from current state, then reads them back to decide whether the route may start. That
 * decision colors the warning block and, for type 5, enables or disables the OK button and swaps
 * the title. Sessions with a device need app mode and network; sessions without one also need
 * location. Clicks on the switches either pass the app mode to the owner or open the matching
 * system settings screen.
 */
package com.valtatec.android.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.SettingsUtil;
import com.valtatec.android.util.ToastLogUtil;

/** View holder for the route / start-route confirmation dialog. */
final class RouteDialogView implements View.OnClickListener {

    final SweetAlertDialog2 owner;

    /**
     * Info rows are hidden as a whole when their value is missing. The warning block's background
     * shows readiness, and the route warning row can be hidden separately.
     */
    LinearLayout routeLayout, seatsLayout, statusLayout,vehicleLayout,driverLayout,
            warningBlock,routeWarning;
    TextView routeName,seatsText, statusText,vehicleName,driverName,appModeTitle,internetTitle,gpsTitle,warningTitle,warningMsg;
    Switch appModeSwitch,internetSwitch,gpsSwitch;

    RouteDialogView(SweetAlertDialog2 owner, View content) {
        this.owner = owner;
        routeLayout = (LinearLayout) content.findViewById(R.id.dialog_route_layout);
        seatsLayout = (LinearLayout) content.findViewById(R.id.dialog_Seats_layout);
        statusLayout = (LinearLayout) content.findViewById(R.id.dialog_status_layout);
        vehicleLayout = (LinearLayout) content.findViewById(R.id.dialog_vehicle_layout);
        driverLayout = (LinearLayout) content.findViewById(R.id.dialog_driver_layout);
        warningBlock = (LinearLayout) content.findViewById(R.id.dialog_warning_block);
        routeWarning = (LinearLayout) content.findViewById(R.id.dialog_route_warning);

        routeName = (TextView) content.findViewById(R.id.dialog_route_name);
        seatsText = (TextView) content.findViewById(R.id.dialog_seats);
        statusText = (TextView) content.findViewById(R.id.dialog_status);
        vehicleName = (TextView) content.findViewById(R.id.dialog_vehicle_name);
        driverName = (TextView) content.findViewById(R.id.dialog_driver_name);
        appModeTitle = (TextView) content.findViewById(R.id.dialog_appmode_title);
        internetTitle = (TextView) content.findViewById(R.id.dialog_internet_title);
        gpsTitle = (TextView) content.findViewById(R.id.dialog_gps_title);
        warningTitle = (TextView) content.findViewById(R.id.warningTitle);
        warningMsg = (TextView) content.findViewById(R.id.warningMsg);

        appModeSwitch = (Switch) content.findViewById(R.id.dialog_appmode_switch);
        internetSwitch = (Switch) content.findViewById(R.id.dialog_internet_switch);
        gpsSwitch = (Switch) content.findViewById(R.id.dialog_gps_switch);

        // A switch has already toggled its own checked state by the time this listener runs, and
        // onClick relies on that.
        appModeSwitch.setOnClickListener(this);
        internetSwitch.setOnClickListener(this);
        gpsSwitch.setOnClickListener(this);

        // Route name
        if (owner.store.session.getSelectedTagName() != null) {
            routeLayout.setVisibility(View.VISIBLE);
            routeName.setText(owner.store.session.getSelectedTagName());
        } else {
            routeLayout.setVisibility(View.GONE);
        }
        // Seats
        int seats = AppPreferences.getOccupied();
        // A zero or negative count hides the seats row, while 3 shows the text "3".
        if (seats > 0) {
            seatsLayout.setVisibility(View.VISIBLE);
            seatsText.setText(String.valueOf(seats));
        } else {
            seatsLayout.setVisibility(View.GONE);
        }
        // Status
        if (owner.store.session.getStatus() != null) {
            statusLayout.setVisibility(View.VISIBLE);
            statusText.setText(owner.store.session.getStatus());
        } else {
            statusLayout.setVisibility(View.GONE);
        }
        // Vehicle
        if (owner.store.session.getSelectedVehicleName() != null) {
            vehicleLayout.setVisibility(View.VISIBLE);
            vehicleName.setText(owner.store.session.getSelectedVehicleName());
        } else {
            vehicleLayout.setVisibility(View.GONE);
        }
        // Driver
        if (AppPreferences.getDriverName(owner.store.context) != null) {
            driverLayout.setVisibility(View.VISIBLE);
            driverName.setText(AppPreferences.getDriverName(owner.store.context));
        } else {
            driverLayout.setVisibility(View.GONE);
        }

        if (owner.store != null) {
            if (owner.store.session != null) {
                // App mode 2 checks the switch, while 0 and 1 leave it unchecked. Any other value
                // leaves the switch as the layout set it. The checked state is read back below to
                // decide readiness.
                switch (owner.store.session.getAppMode()) {
                    case 0:
                        appModeSwitch.setChecked(false);
                        owner.setTextColorRes(appModeTitle, R.color.I);
                        break;
                    case 1:
                        appModeSwitch.setChecked(false);
                        owner.setTextColorRes(appModeTitle, R.color.I);
                        break;
                    case 2:
                        appModeSwitch.setChecked(true);
                        owner.setTextColorRes(appModeTitle, R.color.H);
                        break;
                }
            }
        }

        // The network and location switches mirror live device state rather than a stored setting.
        if (SettingsUtil.isNetworkConnected(owner.getContext())) {
            internetSwitch.setChecked(true);
            owner.setTextColorRes(internetTitle, R.color.H);
        } else {
            internetSwitch.setChecked(false);
            owner.setTextColorRes(internetTitle, R.color.I);
        }

        if(SettingsUtil.isLocationEnabled(owner.getContext())){
            gpsSwitch.setChecked(true);
            owner.setTextColorRes(gpsTitle, R.color.H);
        }else{
            gpsSwitch.setChecked(false);
            // With location off, a session that has a device still gets the same title color as
            // when location is on. This matches the readiness check below, which ignores location
            // for such sessions.
            if (owner.store.session.hasDevice()) {
                owner.setTextColorRes(gpsTitle, R.color.H);
            } else {
                owner.setTextColorRes(gpsTitle, R.color.I);
            }
        }

        // Readiness comes from the switch states set above, so those blocks must run first.
        // Example: app mode 2 with network on and location off gives a ready dialog when the
        // session has a device, but a not-ready one when it has none.
        if(owner.store.session.hasDevice()){
            boolean isAppMode = appModeSwitch.isChecked();
            boolean isNetwork = internetSwitch.isChecked();
            try
            {
                if(isAppMode && isNetwork){
                    warningBlock.setBackgroundResource(R.drawable.warning_block_green);
                    owner.okView.setTextColor(owner.getContext().getResources().getColor(R.color.H));
                    // Only type 5 gates the OK button and swaps the title. Other types only
                    // recolor the OK text and leave its enabled state alone.
                    if(owner.type == 5) {
                        SweetAlertDialog2.setViewEnabled(owner.okView, true);
                        owner.setDialogTitle(owner.context.getResources().getString(R.string.start_route_msg));
                        owner.setTextColorRes(owner.titleView, R.color.D);
                    }
                }else{
                    warningBlock.setBackgroundResource(R.drawable.warning_block_red);
                    owner.okView.setTextColor(owner.getContext().getResources().getColor(R.color.I));
                    if(owner.type == 5) {
                        SweetAlertDialog2.setViewEnabled(owner.okView, false);
                        owner.setDialogTitle(owner.context.getResources().getString(R.string.start_route_warning));
                        owner.setTextColorRes(owner.titleView, R.color.I);
                    }
                }

                // Type 6 gets an empty warning title and the end-of-route message. Types other
                // than 5, 6 and 7 keep the layout's text.
                if(owner.type == 5
                        || owner.type == 7) {
                    warningTitle.setText(R.string.warning);
                    warningMsg.setText(R.string.route_start_warning);
                }else if(owner.type == 6){
                    warningTitle.setText("");
                    warningMsg.setText(R.string.route_end_warning);
                }

                // The route warning is hidden only for a ready dialog of type 5 or 7, so type 6
                // always shows it.
                if(isAppMode && isNetwork && (owner.type == 5
                        || owner.type == 7)){
                    routeWarning.setVisibility(View.GONE);
                }else{
                    routeWarning.setVisibility(View.VISIBLE);
                }
            } catch(Exception e) {
                // Only the exception message is logged, and the views keep whatever state they
                // reached before the failure.
                ToastLogUtil.logError("ValtaTecDialog",e.getMessage());
            }
        }else {
            // Without a device, location is required in addition to app mode and network.
            // Otherwise this mirrors the branch above.
            boolean isAppMode = appModeSwitch.isChecked();
            boolean isNetwork = internetSwitch.isChecked();
            boolean isGps = gpsSwitch.isChecked();
            try{
                    if(isAppMode && isNetwork && isGps){
                        warningBlock.setBackgroundResource(R.drawable.warning_block_green);
                        owner.okView.setTextColor(owner.getContext().getResources().getColor(R.color.H));
                        if(owner.type == 5) {
                            SweetAlertDialog2.setViewEnabled(owner.okView, true);
                            owner.setDialogTitle(owner.context.getResources().getString(R.string.start_route_msg));
                            owner.setTextColorRes(owner.titleView, R.color.D);
                        }
                    }else{
                        warningBlock.setBackgroundResource(R.drawable.warning_block_red);
                        owner.okView.setTextColor(owner.getContext().getResources().getColor(R.color.I));
                        if(owner.type == 5) {
                            SweetAlertDialog2.setViewEnabled(owner.okView, false);
                            owner.setDialogTitle(owner.context.getResources().getString(R.string.start_route_warning));
                            owner.setTextColorRes(owner.titleView, R.color.I);
                        }
                    }

                    if(owner.type == 5
                            || owner.type == 7) {
                        warningTitle.setText(R.string.warning);
                        warningMsg.setText(R.string.route_start_warning);
                    }else if(owner.type == 6){
                        warningTitle.setText("");
                        warningMsg.setText(R.string.route_end_warning);
                    }

                    if(isAppMode && isNetwork && isGps && (owner.type == 5
                            || owner.type == 7)){
                        routeWarning.setVisibility(View.GONE);
                    }else{
                        routeWarning.setVisibility(View.VISIBLE);
                    }
            } catch(Exception e) {
                ToastLogUtil.logError("ValtaTecDialog", e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_appmode_switch) {
            // Passes the switch's new, already toggled state to the owner as its loading state.
            owner.setLoadingState(appModeSwitch.isChecked());
        } else if (v.getId() == R.id.dialog_internet_switch) {
            // Flips the switch back to undo the click's own toggle, so it keeps showing the real
            // connection state. Then it opens Wi-Fi settings, where the state can actually change.
            internetSwitch.setChecked(internetSwitch.isChecked() ? false : true);
            SettingsUtil.openWifiSettings(owner.getContext());
        } else if (v.getId() == R.id.dialog_gps_switch) {
            // Undoes the click's toggle the same way before opening location settings.
            gpsSwitch.setChecked(gpsSwitch.isChecked() ? false : true);
            SettingsUtil.openLocationSettings(owner.getContext());
        }
    }
}
