package com.valtatec.android.dialog;

import android.content.Context;

/** Dismisses the progress dialog after a timeout if it is still showing. */
final class ProgressTimeoutTask implements Runnable {

    final SweetAlertDialog2 progressDialog;
    final Context context;

    ProgressTimeoutTask(SweetAlertDialog2 progressDialog, Context context) {
        this.progressDialog = progressDialog;
        this.context = context;
    }

    @Override
    public void run() {
        // The showing check stops a dialog that was already dismissed from raising a late time-out
        // message.
        if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            ProgressBarHelper.dismissProgress(this.context, this.progressDialog, true);
    }
}
