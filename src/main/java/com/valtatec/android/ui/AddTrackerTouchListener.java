/*
 * Reacts to a touch on the view by re-enabling the owning activity's search button, resetting its
 * label and opening the input's suggestion dropdown with focus.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

import com.valtatec.android.R;

final class AddTrackerTouchListener
    implements View.OnTouchListener
{

    AddTrackerTouchListener(AddTrackerActivity addtrackeractivity)
    {
        activity = addtrackeractivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.searchButton.setEnabled(true);
        activity.searchButton.setText(R.string.search_and_add);
        activity.userInput.showDropDown();
        activity.userInput.requestFocus();
        // Returning false leaves the touch unconsumed, so the view still runs its own touch
        // handling afterwards.
        return false;
    }

    final AddTrackerActivity activity;
}
