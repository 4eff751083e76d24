/*
 * Handles the map's my-location button. If location is disabled, it shows a persistent dialog
 * whose button opens location settings. It then calls showCurrentLocation in every case.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.location.MapLocationUtils;
import com.valtatec.android.util.SettingsUtil;

final class MyLocationListener implements GoogleMap.OnMyLocationButtonClickListener {

    final TrackeeMapFragment fragment;

    MyLocationListener(TrackeeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        if (!SettingsUtil.isLocationEnabled(fragment.getActivity())) {
            DialogHelper.showPersistentDialog(fragment.getActivity(), R.string.location_disabled,
                    R.string.enable_gps_for_own_location, true,
                    new LocationDialogListener(this));
        }
        MapLocationUtils.showCurrentLocation(fragment.getActivity(), fragment.googleMap);
        // Returning true tells GoogleMap the click is consumed, so the map's default move to the
        // user's location does not run.
        return true;
    }
}
