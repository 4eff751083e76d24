/*
 * Dialog button handler for RegisterActivity that reacts the same way to any button.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class RegisterActionListener
        implements DialogClickListener {

    final RegisterActivity activity;

    RegisterActionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(SweetAlertDialog2 dialog, View button) {
        // The wait message is shown before saveBasicInfo runs, so the indicator is already up
        // while the save starts.
        activity.showWaitMessage();
        activity.saveBasicInfo();
    }

}
