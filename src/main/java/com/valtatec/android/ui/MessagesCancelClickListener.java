/*
 * Click listener that forwards each click, with its view, to MessagesActivity_.buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class MessagesCancelClickListener implements View.OnClickListener {

    private final MessagesActivity_ activity;

    MessagesCancelClickListener(MessagesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonCancelClick(view);
    }
}
