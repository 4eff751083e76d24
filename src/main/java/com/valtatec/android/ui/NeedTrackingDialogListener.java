/*
 * Handles the dialog that asks for tracking. Every button closes the dialog, and only the
 * dialog_ok button goes on to open EnableTrackingActivity_.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class NeedTrackingDialogListener implements DialogClickListener {
  final MainActivity activity;

  NeedTrackingDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 dialog, View button) {
    if (dialog != null) {
      dialog.dismiss();
    }
    if (button.getId() == R.id.dialog_ok) {
      // The static MainActivity.activity starts the intent, not the stored field.
      EnableTrackingActivity_.intent(MainActivity.activity).start();
    }
  }
}
