/*
 * On each touch of the view it is attached to, opens the activity's searchInput drop-down and
 * focuses it, returning false so the touch is not consumed and normal handling continues.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

final class DropDownTouchListener implements View.OnTouchListener {

    private final SearchTrackeeActivity searchTrackeeActivity;

    DropDownTouchListener(SearchTrackeeActivity searchTrackeeActivity) {
      this.searchTrackeeActivity = searchTrackeeActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      searchTrackeeActivity.searchInput.showDropDown();
      searchTrackeeActivity.searchInput.requestFocus();
      return false;
    }
}
