/*
 * Logging and toast helpers. Errors go to the Android log, either as bracketed message parts or as
 * full stack traces. Toasts are posted to the main looper of the given context, so callers can
 * request them from any thread.
 */
package com.valtatec.android.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;

import com.valtatec.android.R;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Style;

public final class ToastLogUtil {

    private static final Style infoStyle = new Style.Builder(Style.INFO).build();
    private static final Style errorStyle = new Style.Builder(Style.ALERT).build();
    private static final Style warningStyle = new Style.Builder().setBackgroundColor(R.color.a_color_3).setGravity(Gravity.BOTTOM)
            .build();
    private static final Configuration croutonConfig = new Configuration.Builder().setDuration(-1).build();

    public static void clearToasts(final String... logMessageParts) {
    }

    public static void cancelToasts(final String... logMessageParts) {
    }

    public static void logError(final String tag, final String... logMessageParts) {
        Log.e(tag, joinLogParts(logMessageParts));
    }

    public static void logErrorWithException(String tag, Exception ex, String... logMessageParts) {
        Log.e(tag, joinLogParts(logMessageParts), ex);
    }

    /**
     * Wraps each part as " [part] ", so ("a", "b") gives " [a]  [b] " and a null part shows as
     * "[null]". No parts give an empty string.
     */
    private static String joinLogParts(String... logMessageParts) {
        StringBuilder sb = new StringBuilder();
        for (String logMessage : logMessageParts) {
            sb.append(" ").append("[").append(logMessage).append("]").append(" ");
        }
        return sb.toString();
    }

    public static void dismissToasts() {
    }

    /**
     * A null text selects the string-resource toast; any other text is shown as given.
     */
    public static void showActivityToast(final Activity activity, final String textMessage, final int textResource) {
        if (textMessage == null) {
           showToastResOnMainThread(activity, textResource, 0);
        } else {
            showToastTextOnMainThread(activity, textMessage.toString(), 0);
        }
    }

    public static void logException(String tag, Exception exception) {
        // The whole stack trace becomes the log message.
        Log.e(tag, Log.getStackTraceString(exception));
    }

    /**
     * A Handler on the context's main looper runs the toast on the UI thread. A null context
     * throws here, unlike the text variant, which skips it.
     */
    private static void showToastResOnMainThread(Context context, int res, int duration) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new ToastResRunnable(context, res, duration));
    }

    private static void showToastTextOnMainThread(Context context, String text, int duration) {
        if (context != null) {
            Handler handler = new Handler(context.getMainLooper());
            // Every toast here is shown with duration 0, Toast.LENGTH_SHORT, whatever duration
            // callers pass.
            handler.post(new ToastRunnable(context, text, 0));
        }
    }

    public static void showToast(Context context, int res, int duration) {
        showToastResOnMainThread(context, res, 0);
    }

    public static void showToastRes(Context context, int res) {
        showToastResOnMainThread(context, res, 0);
    }

    /**
     * Shows only text that ValidationUtil reports as not blank.
     */
    public static void showToastText(Context context, CharSequence text) {
        if (ValidationUtil.isNotBlankSequence(text)) {
            // Reached only after the blank check, so the text is not null here.
            showToastTextOnMainThread(context, text.toString(), 0);
        }
    }

}
