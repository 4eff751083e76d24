package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

/**
 * Fragment counterpart of AbstractActivityLoginDialogListener: dismisses the dialog, clears the
 * session's loggedIn, then starts the login screen from the dialog's context.
 */
final class SessionExpiredDialogListener implements DialogClickListener {

    final ChatFragment fragment;

    SessionExpiredDialogListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(SweetAlertDialog2 dialog, View button) {
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.sessionDao.loggedIn = false;
        LoginActivity_.intentBuilder(dialog.getContext()).start();
    }

}
