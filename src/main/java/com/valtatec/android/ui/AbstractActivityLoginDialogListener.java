package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

/**
 * Dialog action that dismisses the dialog, clears the session's loggedIn, then starts the login screen
 * from the dialog's context.
 */
final class AbstractActivityLoginDialogListener implements DialogClickListener {

    final AbstractActivity activity;

    AbstractActivityLoginDialogListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(SweetAlertDialog2 dialog, View button) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.appSession.loggedIn = false;
        LoginActivity_.intentBuilder(dialog.getContext()).start();
    }

}
