/*
 * Handles the dialog button by closing the dialog, then checking mobile confirmation behind a wait
 * message.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class ChangeContactInfoConfirmDialogListener implements DialogClickListener {
  final ChangeContactInfoActivity activity;

  ChangeContactInfoConfirmDialogListener(ChangeContactInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 dialog, View view) {
    // The dialog closes first, then the wait message shows, and only then does
    // checkMobileConfirmed begin.
    dialog.dismiss();
    activity.showWaitMessage();
    activity.checkMobileConfirmed();
  }
}
