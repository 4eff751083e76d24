/*
 * Focus listener that sends the view to onTextFieldFocusChanged on every focus change in either
 * direction, without looking at hasFocus.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterFocusListenerB
        implements View.OnFocusChangeListener {

    final RegisterActivity_ activity;

    RegisterFocusListenerB(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onTextFieldFocusChanged(view);
    }

}
