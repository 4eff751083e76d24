/*
 * Shows non-cancelable progress dialogs, creating one of type 4 when none is passed, and dismisses
 * them. showProgress and showProgressByResource go through showProgressInternal, which posts a
 * ProgressTimeoutTask on a per-dialog Handler kept in a static weak map. After 30 seconds that
 * task calls dismissProgress with timeout set, which shows a server time-out message.
 * tryShowProgress shows the same dialog with no watchdog. Every method logs exceptions instead of
 * throwing, and the dismiss methods return null so callers can clear their reference with the
 * result.
 */
package com.valtatec.android.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.valtatec.android.R;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;

import java.util.Map;
import java.util.WeakHashMap;

/** Helpers for showing and dismissing progress dialogs. */
public final class ProgressBarHelper {

    /**
     * Keys are held weakly, so a dialog referenced nowhere else can drop out of the map. The
     * stored Handler lets a later show of the same dialog cancel its pending watchdog.
     */
    private static final Map<SweetAlertDialog2, Handler> TIMEOUT_HANDLERS = new WeakHashMap<SweetAlertDialog2, Handler>();

    public static SweetAlertDialog2 showProgressByResource(Context context, SweetAlertDialog2 dialog, int titleResId, int descResId) {
        String title = context.getResources().getString(titleResId);
        String desc = context.getResources().getString(descResId);
        return showProgress(context, dialog, title, desc);
    }

    public static SweetAlertDialog2 showProgress(Context context, SweetAlertDialog2 dialog, String title, String titleText) {
        try {
            if (dialog == null) {
                // If setup later throws, the dialog created here is still returned after the
                // exception is logged.
                dialog = new SweetAlertDialog2(context, 4);
            }
            return showProgressInternal(context, dialog, title, titleText);
        } catch (Exception e) {
            ToastLogUtil.logException("ProgressBarHelper", e);
        }
        return dialog;
    }

    private static SweetAlertDialog2 showProgressInternal(final Context context, final SweetAlertDialog2 dialog, String title, String titleText) {
        try {
            if (dialog != null) {
                dialog.getProgressHelper().setBarColor(ResourceUtil.getColor(context, R.color.B));
                if (title != null) {
                    dialog.setTitle(title);
                }
                if (titleText != null) {
                    dialog.setDialogTitle(titleText);
                }
                dialog.setCancelable(false);
                dialog.show();
                // An earlier watchdog for the same dialog is cancelled first.
                Handler previous = TIMEOUT_HANDLERS.get(dialog);
                if (previous != null) {
                    // The dialog itself is the token of the posted task, so removing by that token
                    // cancels only this dialog's watchdog.
                    previous.removeCallbacksAndMessages(dialog);
                }
                // The Handler binds to the calling thread's Looper. On a thread without one the
                // constructor throws, and the dialog stays shown with no watchdog.
                Handler handler = new Handler();
                TIMEOUT_HANDLERS.put(dialog, handler);
                // Fires 30000 ms of uptime after show. The task does nothing if the dialog was
                // dismissed in the meantime.
                handler.postAtTime(new ProgressTimeoutTask(dialog, context), dialog, SystemClock.uptimeMillis() + 30000);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("ProgressBarHelper", e);
        }
        return dialog;
    }

    /**
     * Posts no watchdog, and leaves in place any watchdog still pending from an earlier
     * showProgress of the same dialog.
     */
    public static SweetAlertDialog2 tryShowProgress(Context context, SweetAlertDialog2 dialog, String title, String titleText) {
        try {
            if (dialog == null) {
                dialog = new SweetAlertDialog2(context, 4);
            }
            if (dialog != null) {
                dialog.getProgressHelper().setBarColor(ResourceUtil.getColor(context, R.color.B));
                if (title != null) {
                    dialog.setTitle(title);
                }
                if (titleText != null) {
                    dialog.setDialogTitle(titleText);
                }
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            ToastLogUtil.logException("ProgressBarHelper", e);
        }
        return dialog;
    }

    public static SweetAlertDialog2 dismissProgress(Context context, SweetAlertDialog2 dialog, boolean timeout) {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // Spinning stops before dismissal, and the time-out message is shown only
                    // after the dialog is gone.
                    dialog.getProgressHelper().stopSpinning();
                    dialog.dismiss();
                    if (timeout) {
                        DialogHelper.showDialog(context, null, ResourceUtil.getString(context, R.string.ERROR_SERVER_TIME_OUT));
                    }
                } else {
                    ToastLogUtil.logError("ProgressBarHelper", "dismissing progress not showing");
                }
            } else {
                ToastLogUtil.logError("ProgressBarHelper", "dismissing progress ids already null");
            }
        } catch (Exception e) {
            ToastLogUtil.logException("ProgressBarHelper", e);
        }
        // Null in every case, so callers can write dialog = dismissProgress(...).
        return null;
    }

    public static SweetAlertDialog2 dismissWithReloginSuccess(Context context, SweetAlertDialog2 dialog, int flag) {
        String message = context.getResources().getString(R.string.relogin_successfull);
        if (dialog != null) {
            dismissProgress(context, dialog, false);
        }
        // The relogin message is shown even when no progress dialog was passed in.
        DialogHelper.showDialog(context, null, message);
        return null;
    }
}
