/*
 * Dialog button handler that closes the SweetAlertDialog2 it came from, when one is given, and
 * then calls saveTrackeeId on the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class ResetTrackeeidDialogListener
  implements DialogClickListener
{
  final ResetTrackeeidActivity activity;

  ResetTrackeeidDialogListener(ResetTrackeeidActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 dialog, View view)
  {
    // A null dialog is skipped, and saveTrackeeId still runs in that case.
    if (dialog != null)
      dialog.dismiss();
    this.activity.saveTrackeeId();
  }
}
