package com.valtatec.android.event;

import android.content.Context;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;

public class ServerTimeOutEvent extends MessageEvent {

    public ServerTimeOutEvent(String message) {
        super(message);
    }

    /**
     * code is ignored; only message is stored.
     */
    public ServerTimeOutEvent(int code, String message) {
        this.message = message;
    }

    /**
     * EventBus also hands this event to MessageEvent subscribers; it is shown only by handleError,
     * which the ServerTimeOutEvent subscribers call.
     */
    @Override
    public void handle(Context context) {
    }

    /**
     * Always shows a dialog and leaves ServerSideErrorEvent.eDialog alone; any exception is only
     * logged, under the MessageEvent tag.
     */
    public void handleError(Context context) {
        try {
            DialogHelper.showDialog(context, ResourceUtil.getString(context, R.string.ERROR),
                ResourceUtil.getStringByName(context, message));

        } catch (Exception e) {
            ToastLogUtil.logException("MessageEvent", e);
        }
    }
}
