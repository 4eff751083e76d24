package com.valtatec.android.ui;

import android.view.View;

/**
 * Forwards each save click, with its view, to buttonSaveClick.
 */
final class AppSettingSaveClickListener implements View.OnClickListener {

    final AppSettingActivity_ activity;

    AppSettingSaveClickListener(AppSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonSaveClick(view);
    }

}
