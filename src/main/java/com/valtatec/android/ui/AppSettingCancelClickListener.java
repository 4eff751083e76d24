/*
 * Click listener that hands the clicked view to the activity's buttonCancelClick and adds no logic
 * of its own.
 */
package com.valtatec.android.ui;

import android.view.View;

final class AppSettingCancelClickListener implements View.OnClickListener {

    final AppSettingActivity_ activity;

    AppSettingCancelClickListener(AppSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonCancelClick(view);
    }

}
