/*
 * On each spinner selection, reads the interval string at that position from getUpdateIntervals
 * and stores it, parsed as an integer, in updateIntervalSelected.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.AdapterView;

final class AppSettingSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    final AppSettingActivity activity;

    AppSettingSpinnerSelectListener(AppSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        try {
            if (view != null) {
                view.setPadding(0, 0, 0, 0);
            }
            // For example, an entry "30" sets updateIntervalSelected to 30. A null entry leaves
            // the previous value in place.
            String time = (String) activity.getUpdateIntervals().get(position);
            if (time != null) {
                activity.updateIntervalSelected = Integer.valueOf(time);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
