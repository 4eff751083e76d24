package com.valtatec.android.event;

import android.app.Activity;
import android.util.Log;

/**
 * The app server became reachable (connected) or not.
 */
public class ServerConnectionEvent {

    public final boolean connected;

    public ServerConnectionEvent(boolean connected) {
        this.connected = connected;
    }

    public static void log(Activity activity, ServerConnectionEvent event) {
        Log.d(activity.getClass().getSimpleName(), "server connected: " + event.connected);
    }
}
