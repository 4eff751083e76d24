/*
 * Spinner listener that copies the selected position into the activity's appModeSelected field.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.AdapterView;

final class AppSettingPositionListener implements AdapterView.OnItemSelectedListener {

    final AppSettingActivity activity;

    AppSettingPositionListener(AppSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, final long id) {
        try {
            // The zero-based position is stored as is, so item 2 yields 2. Reordering the spinner
            // entries changes what is saved.
            activity.appModeSelected = position;
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * With no selection, appModeSelected keeps its previous value.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }

}
