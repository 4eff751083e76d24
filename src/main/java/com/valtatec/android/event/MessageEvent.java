package com.valtatec.android.event;

import android.content.Context;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;

/**
 * A message for the user. message is either a string resource name or plain text; a name with no
 * string resource is shown as it is.
 */
public class MessageEvent {

    public String message;

    public MessageEvent() {
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Shows the message as a toast. Any exception is only logged.
     */
    public void handle(Context context) {
        try {
            ToastLogUtil.showToastText(context, ResourceUtil.getStringByName(context, message));
        } catch (Exception e) {
            ToastLogUtil.logException("MessageEvent", e);
        }
    }

    /**
     * Shows the message in an error dialog. Any exception is only logged.
     */
    public void handleError(Context context, AppDao dao) {
        try {
            DialogHelper.showDialog(context, ResourceUtil.getString(context, R.string.ERROR),
                ResourceUtil.getStringByName(context, message));
        } catch (Exception e) {
            ToastLogUtil.logException("MessageEvent", e);
        }
    }
}
