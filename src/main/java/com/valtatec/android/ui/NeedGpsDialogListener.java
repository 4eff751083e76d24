/*
 * Handles the dialog that asks for location. Every button closes the dialog, and only the
 * dialog_ok button goes on to open the system location settings.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.util.SettingsUtil;

final class NeedGpsDialogListener implements DialogClickListener {
  final MainActivity activity;

  NeedGpsDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 dialog, View button) {
    if (dialog != null) {
      dialog.dismiss();
    }
    if (button.getId() == R.id.dialog_ok) {
      // The static MainActivity.activity is used as the context here, not the stored field.
      SettingsUtil.openLocationSettings(MainActivity.activity);
    }
  }
}
