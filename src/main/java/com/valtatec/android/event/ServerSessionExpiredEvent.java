package com.valtatec.android.event;

/**
 * The server refused the session; subscribers ask the user to log in again.
 */
public class ServerSessionExpiredEvent {

    public final String message;

    public ServerSessionExpiredEvent(String message) {
        this.message = message;
    }
}
