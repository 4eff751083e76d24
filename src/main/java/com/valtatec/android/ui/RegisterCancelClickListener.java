/*
 * Click listener that forwards each click, with the clicked view, to buttonCancelClick on the
 * RegisterActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterCancelClickListener
        implements View.OnClickListener {

    final RegisterActivity_ activity;

    RegisterCancelClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonCancelClick(view);
    }

}
