/*
 * Focus listener that calls showPasswordHint with the view on each focus change, both gaining and
 * losing, since hasFocus is not read.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterPasswordHintFocusListener
        implements View.OnFocusChangeListener {

    final RegisterActivity_ activity;

    RegisterPasswordHintFocusListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.showPasswordHint(view);
    }

}
