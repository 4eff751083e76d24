/*
 * Opens a country picker for the activity's countryField when the view is pressed, and turns the
 * release into a click.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

import com.valtatec.android.util.CountryCodeUtil;

final class ChangeLocationsTouchListener
    implements View.OnTouchListener
{

    ChangeLocationsTouchListener(ChangeLocationsActivity changelocationsactivity)
    {
        activity = changelocationsactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
        default:
            break;

        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; calling performClick on release
        // keeps normal click handling for the view.
        case 0:
            CountryCodeUtil.showCountryPicker(activity, activity.countryField, 1);
            break;

        case 1:
            view.performClick();
            break;
        }
        // Returning true consumes every touch event, including those that reach the default case.
        return true;
    }

    private final ChangeLocationsActivity activity;
}
