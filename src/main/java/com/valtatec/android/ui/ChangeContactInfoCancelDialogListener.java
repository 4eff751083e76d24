/*
 * Handles the dialog button by closing the dialog, then checking email confirmation behind a wait
 * message.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class ChangeContactInfoCancelDialogListener implements DialogClickListener {
  final ChangeContactInfoActivity activity;

  ChangeContactInfoCancelDialogListener(ChangeContactInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 dialog, View view) {
    // Order matters: the dialog is dismissed before the wait message appears, and that message is
    // up before checkEmailConfirmed starts.
    dialog.dismiss();
    activity.showWaitMessage();
    activity.checkEmailConfirmed();
  }
}
