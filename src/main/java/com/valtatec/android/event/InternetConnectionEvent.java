package com.valtatec.android.event;

import android.app.Activity;
import android.util.Log;

/**
 * The device went online (connected) or offline.
 */
public class InternetConnectionEvent {

    public final boolean connected;

    public InternetConnectionEvent(boolean connected) {
        this.connected = connected;
    }

    public static void log(Activity activity, InternetConnectionEvent event) {
        Log.d(activity.getClass().getSimpleName(), "internet connected: " + event.connected);
    }
}
