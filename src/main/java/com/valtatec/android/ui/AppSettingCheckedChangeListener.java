/*
 * Watches a compound button and shows an error dialog, using the disable_messaging title and
 * message resources, when the button becomes unchecked.
 */
package com.valtatec.android.ui;

import android.widget.CompoundButton;

import com.valtatec.android.R;

final class AppSettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AppSettingActivity_ activity;

    AppSettingCheckedChangeListener(AppSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only unchecking reacts. Checking the button again shows nothing and does not change any
        // state here.
        if (!isChecked) {
            activity.showErrorDialog(R.string.disable_messaging, R.string.disable_messaging_message);
        }
    }

}
