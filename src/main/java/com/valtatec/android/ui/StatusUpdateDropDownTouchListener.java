/*
 * On every touch event, of any action, opens the drop-down of the activity's statusInput and then
 * requests focus for it.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

final class StatusUpdateDropDownTouchListener implements View.OnTouchListener {
  final StatusUpdateActivity activity;

  StatusUpdateDropDownTouchListener(StatusUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    activity.statusInput.showDropDown();
    activity.statusInput.requestFocus();
    // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
    // afterwards.
    return false;
  }
}
