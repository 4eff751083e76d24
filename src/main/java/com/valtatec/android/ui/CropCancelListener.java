/*
 * Negative-button handler for the crop confirmation dialog: pressing it cancels the dialog and
 * leaves the crop image views as they were.
 */
package com.valtatec.android.ui;

import android.content.DialogInterface;

final class CropCancelListener implements DialogInterface.OnClickListener {

    final CropResultHandler resultHandler;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    CropCancelListener(CropResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
