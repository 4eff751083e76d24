/*
 * Click listener that forwards each click, with its view, to
 * MessagesActivity_.sendMessagebtnClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SendMessageClickListener implements View.OnClickListener {
    private final MessagesActivity_ activity;

    SendMessageClickListener(MessagesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendMessagebtnClick(view);
    }
}
