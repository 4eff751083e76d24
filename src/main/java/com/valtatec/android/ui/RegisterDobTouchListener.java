/*
 * Touch listener that calls tableRowChangeDobClick on RegisterActivity_ for every touch event,
 * whether down, move or up, and returns true so the event is consumed.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

final class RegisterDobTouchListener
        implements View.OnTouchListener {

    final RegisterActivity_ activity;

    RegisterDobTouchListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.tableRowChangeDobClick(view);
        return true;
    }
}
