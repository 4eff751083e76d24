/*
 * Opens the country picker for phone2AreaField on touch down, mirroring the other area-code touch
 * listeners.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

import com.valtatec.android.util.CountryCodeUtil;

final class ChangeContactInfoEmailTouchListener implements View.OnTouchListener {
  final ChangeContactInfoActivity activity;

  ChangeContactInfoEmailTouchListener(ChangeContactInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_UP:
            // Lifting the finger is replayed as a click, so listeners waiting for clicks are still
            // told.
            v.performClick();
            break;
        case MotionEvent.ACTION_DOWN:
            CountryCodeUtil.showCountryPicker(activity, activity.phone2AreaField, 0);
            break;
        default:
            break;
        }
    // Returning true for all events keeps the view's default touch behaviour from running.
    return true;
  }
}
