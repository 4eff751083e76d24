/*
 * Touch listener for the mobile country field that opens the country picker on press and reports a
 * click on release.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

import com.valtatec.android.util.CountryCodeUtil;

final class RegisterTouchListener
        implements View.OnTouchListener {

    final RegisterActivity activity;

    RegisterTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // The picker opens on ACTION_DOWN. ACTION_UP calls performClick so that click
            // listeners and accessibility services still see a click. Returning true consumes
            // every event, moves included.
            case MotionEvent.ACTION_DOWN:
                CountryCodeUtil.showCountryPicker(activity,
                        activity.mobileCountryField, 0);
                break;
            case MotionEvent.ACTION_UP:
                view.performClick();
                break;
            default:
                break;
        }
        return true;
    }

}
