/*
 * Binds the message text view of a plain message dialog and fills it from the owning dialog's
 * message.
 */
package com.valtatec.android.dialog;

import android.view.View;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.ValidationUtil;

/** View holder for plain message dialogs. */
final class MessageDialogView {

    final SweetAlertDialog2 owner;

    TextView msgContent;

    MessageDialogView(SweetAlertDialog2 owner, View content) {
        this.owner = owner;
        msgContent = (TextView) content.findViewById(R.id.dialog_msg_content);
        // Text is assigned only for a non-empty message, so otherwise the view keeps the text its
        // layout gave it.
        if (ValidationUtil.isNotEmptyNotNull(owner.message)) {
            msgContent.setVisibility(View.VISIBLE);
            msgContent.setText(owner.message);
        } else {
            msgContent.setVisibility(View.VISIBLE);
        }
    }
}
