/*
 * Focus listener that calls onTextFieldFocusChanged with the view both when focus is gained and
 * when it is lost, because hasFocus is not checked.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterFocusListener
        implements View.OnFocusChangeListener {

    final RegisterActivity_ activity;

    RegisterFocusListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onTextFieldFocusChanged(view);
    }

}
