/*
 * Confirms logout: it shows a progress dialog, logs the logout, starts the activity's background
 * logout and closes the confirmation dialog.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class LogoutDialogListener implements DialogClickListener {
  final MainActivity activity;

  LogoutDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 dialog, View button) {
    // The progress dialog appears before the background work starts, so it is on screen while
    // logoutBackground runs.
    activity.showProgressDialog(R.string.please_wait, R.string.logout_progress_signing_in);
    AnalyticsService.logLogout();
    activity.logoutBackground();
    dialog.dismiss();
  }
}
