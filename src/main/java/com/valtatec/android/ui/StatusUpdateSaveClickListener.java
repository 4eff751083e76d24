/*
 * Each click passes the clicked view straight on to the activity's buttonSaveClick, with no checks
 * or other work in between.
 */
package com.valtatec.android.ui;

import android.view.View;

final class StatusUpdateSaveClickListener implements View.OnClickListener {
  final StatusUpdateActivity_ activity;

  StatusUpdateSaveClickListener(StatusUpdateActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.buttonSaveClick(view);
  }
}
