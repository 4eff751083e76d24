package com.valtatec.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Runs on the main looper so the Toast is created on the UI thread. The duration goes straight to
 * Toast.makeText.
 */
final class ToastRunnable implements Runnable {
    final Context context;
    final int duration;
    final String text;

    ToastRunnable(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(context, text, duration).show();
    }
}
