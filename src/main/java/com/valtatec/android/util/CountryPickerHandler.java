/*
 * Reacts to a country chosen in the picker: it writes either the formatted dialing code or the
 * country name into the target EditText, then closes the shared picker dialog.
 */
package com.valtatec.android.util;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.countrypicker.CountryPickerListener;

final class CountryPickerHandler implements CountryPickerListener {
    final int mode;
    final EditText targetText;
    final FragmentActivity activity;

    CountryPickerHandler(int mode, EditText targetText, FragmentActivity activity) {

        this.mode = mode;
        this.targetText = targetText;
        this.activity = activity;
    }

    @Override
    public final void onSelectCountry(String name, String code) {
        // mode 0 fills in the formatted country code, any other mode the country name
        if (mode == 0) {
            targetText.setText(CountryCodeUtil.formatCountryCode(activity, code));
        } else {
            targetText.setText(name);
            targetText.refreshDrawableState();
        }
        // Runs after both branches, so any selection closes the dialog held in CountryCodeUtil.
        CountryCodeUtil.dialog.dismiss();
    }
}
