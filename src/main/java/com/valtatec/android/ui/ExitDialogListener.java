/*
 * Handles the exit dialog's button: it logs the exit, starts the activity's background exit work,
 * finishes the activity, closes the dialog, then ends the process.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class ExitDialogListener implements DialogClickListener {
  final MainActivity activity;

  ExitDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 dialog, View button) {
    AnalyticsService.logExit();
    activity.exitBackground();
    activity.finish();
    if (dialog != null) {
      dialog.dismiss();
    }
    // Ends the whole process with status 0, so nothing after this line runs; the dialog must be
    // dismissed before this call.
    System.exit(0);
  }
}
