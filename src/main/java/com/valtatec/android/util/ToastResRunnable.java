/*
 * Runnable that shows a short toast from a string resource id, using the stored context and
 * duration; ToastLogUtil posts it to the main looper.
 */
package com.valtatec.android.util;

import android.content.Context;
import android.widget.Toast;

final class ToastResRunnable implements Runnable {
    final Context context;
    final int duration;
    final int resId;

    ToastResRunnable(Context context, int resId, int duration) {
        this.context = context;
        this.resId = resId;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Must run on a thread with a looper, which posting through the main-looper Handler
        // provides.
        Toast.makeText(context, resId, duration).show();
    }
}
