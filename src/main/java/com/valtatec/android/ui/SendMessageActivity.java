/*
 * Shows the recipients of a message and lets the user edit and keep the text. initContent fills
 * the recipient view and the input from appSession. The send button stores the text on the session
 * user, clears the selection and goes back.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_send_mesage)
public class SendMessageActivity extends AbstractActivity {

    @ViewById
    TextView nameView;

    @ViewById
    ImageView trackerImage;

    @ViewById
    EditText messageInput;

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.send_message);
    }

    @Override
    public final void initContent() {
        UserUi user = appSession.session.user;

        // A single selectedBean takes precedence over checkedBeans; with neither, the recipient
        // shows as everyone.
        if (appSession.selectedBean != null) {
            nameView.setText(appSession.selectedBean.getHeading());
        } else if (appSession.checkedBeans!= null && appSession.checkedBeans.size() > 0) {
            // Cleared first so the comma check starts from zero. For example, headings A and B
            // give A,B, and a null heading appends the text null.
            nameView.setText("");
            for (ListAdapterBean bean : appSession.checkedBeans) {
                String name = bean.getHeading();
                // Each bean's heading is appended, separated from the previous one by a
                // comma.
                if (nameView.length() > 0) {
                    nameView.append(",");
                }
                nameView.append(String.valueOf(name));
                trackerImage.setImageResource(R.drawable.group);
            }
        } else {
            nameView.setText(R.string.everyone);
            trackerImage.setImageResource(R.drawable.group);
        }

        // Pre-fills the last kept message and selects it on focus, so typing replaces it.
        messageInput.setText(user.message);
        messageInput.setSelectAllOnFocus(true);
    }

    @Click(R.id.btnSend)
    public void buttonSendClick(View view) {
        UserUi user = appSession.session.user;
        String message = messageInput.getText().toString();
        // The text is kept only when ValidationUtil accepts it; otherwise user.message keeps its
        // old value.
        if (ValidationUtil.isNotEmptyNotNull(message)) {
            user.message = message;
            System.currentTimeMillis();
        }
        // Both selections are cleared on every send, whether or not the text was kept.
        appSession.selectedBean = null;
        appSession.checkedBeans = null;
        super.onBackPressed();
    }
}
