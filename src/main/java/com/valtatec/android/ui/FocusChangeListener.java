/*
 * Runs ValidationUtil.checkNoCaret on the view, with the MessagesActivity_ as first argument, on
 * every focus change, whether focus is gained or lost.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.EditText;

import com.valtatec.android.util.ValidationUtil;

final class FocusChangeListener implements View.OnFocusChangeListener {

    private final MessagesActivity_ activity;

    FocusChangeListener(MessagesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The view must be an EditText, or the cast throws.
        ValidationUtil.checkNoCaret(activity, (EditText) v);
    }
}
