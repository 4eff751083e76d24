/*
 * Carries a server error either as a string resource id or as a resource name with an optional
 * parameter. handleError shows it as a dialog when errorType is 1 and as an activity toast
 * otherwise. One static eDialog is shared by all instances, so each new error dialog first
 * dismisses the previous one.
 */
package com.valtatec.android.event;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;

public class ServerSideErrorEvent extends MessageEvent {
    public final static String tag = "ServerSideErrorEvent";

    /**
     * Shared across all instances; holds the most recent error dialog so the next one can replace
     * it.
     */
    public static SweetAlertDialog2 eDialog = null;

    /**
     * -1 means message holds a string resource name instead of an id.
     */
    public int msgResource = -1;
    public String msgParam = null;

    /**
     * 1 selects a dialog; any other value selects a toast.
     */
    public int errorType = 1;

    public String detailMessage = null;

    public ServerSideErrorEvent(int msgResource, String message, int errorType) {
        this.msgResource = msgResource;
        this.message = message;
        this.errorType = errorType;
    }

    public ServerSideErrorEvent(String message, int errorType) {
        // "ERR_X abc" splits into message "ERR_X" and msgParam "abc"; only the first two tokens
        // are kept, so "A b c" loses "c".
        if (message.contains(" ")) {
            String[] parsedMessage = message.split(" ");
            this.message = parsedMessage[0];
            this.msgParam = parsedMessage[1];
        } else {
            this.message = message;
        }
        this.errorType = errorType;
    }

    /**
     * EventBus also hands this event to MessageEvent subscribers; it is shown only by handleError,
     * which the ServerSideErrorEvent subscribers call.
     */
    @Override
    public void handle(Context context) {
    }

    @Override
    public void handleError(Context context, AppDao dao) {
        try {
            if (msgResource == -1) {
                if (errorType == 1) {
                    // we show error dialog always when we have most recent
                    // error to show
                    resetErrorDialog();
                    // The parameter fills the format placeholders of the named string; for example
                    // "Bad %s" with "abc" gives "Bad abc".
                    eDialog = DialogHelper.showDialog(context, ResourceUtil.getString(context, R.string.ERROR), msgParam == null ? ResourceUtil.getStringByName(context, message) : String.format(ResourceUtil.getStringByName(context,
                        message), msgParam));
                } else {
                    if (msgParam != null) {
                        // For toasts the parameter is appended after a space rather than formatted
                        // in. A context that is not an Activity fails the cast and is only logged.
                        ToastLogUtil.showActivityToast((Activity) context, ResourceUtil.getStringByName(context, message) + " " + msgParam, Toast.LENGTH_SHORT);
                    } else {
                        ToastLogUtil.showActivityToast((Activity) context, ResourceUtil.getStringByName(context, message), Toast.LENGTH_SHORT);
                    }
                }
            } else {
                if (errorType == 1) {
                    // we show error dialog always when we have most recent
                    // error to show
                    resetErrorDialog();
                    eDialog = DialogHelper.showDialog(context, ResourceUtil.getString(context, R.string.ERROR), msgParam == null ? ResourceUtil.getString(context, msgResource) : String.format(ResourceUtil.getString(context,
                        msgResource), msgParam));
                } else {
                    // msgParam is not used in this toast.
                    ToastLogUtil.showActivityToast((Activity) context, ResourceUtil.getString(context, msgResource), Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            // Failures such as an unknown resource name are only logged, so nothing is shown.
            ToastLogUtil.logException(tag, e);
        }
    }

    /**
     * Dismisses the shared dialog before clearing the reference so it does not stay on screen.
     */
    private void resetErrorDialog() {
        DialogHelper.dismissDialog(eDialog, true);
        eDialog = null;
    }

}
