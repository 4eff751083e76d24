/*
 * Confirm-button handler: it shows a loading indicator, deletes the session's current conversation
 * from ChatDb by id, dismisses the dialog, then calls hideLoadingAndGoBack(true).
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class MessageDeleteListener implements DialogClickListener {

    private final MessagesActivity activity;

    MessageDeleteListener(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(final SweetAlertDialog2 dialog, View v) {
        activity.showLoading(R.string.please_wait, R.string.deleting);
        // With no conversation in the session, nothing is deleted, but the dialog still closes and
        // hideLoadingAndGoBack still runs.
        if (activity.appSession.conversationBean != null) {
            ChatDb.deleteConversation(activity.appSession.conversationBean.getId());
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.hideLoadingAndGoBack(true);
    }
}
