/*
 * Spinner listener that stores the selected position in the activity's speedUnit field.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.AdapterView;

final class AppSettingModeListener implements AdapterView.OnItemSelectedListener {

    final AppSettingActivity activity;

    AppSettingModeListener(AppSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, final long id) {
        try {
            // The zero-based position is stored unmapped, so reordering the spinner items changes
            // the stored value.
            activity.speedUnit = position;
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Clearing the selection leaves speedUnit at its last value.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }

}
