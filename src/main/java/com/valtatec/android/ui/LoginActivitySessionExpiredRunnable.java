/*
 * Defers a session-expired event for the login activity: the constructor keeps both references,
 * and run passes them to the static callSuperOnEvent helper without checking or changing the
 * event.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Forwards the captured session-expired event to callSuperOnEvent on the login activity.
 */
final class LoginActivitySessionExpiredRunnable
    implements Runnable
{

    LoginActivitySessionExpiredRunnable(LoginActivity_ loginactivity_, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        activity = loginactivity_;
        event = serversessionexpiredevent;
    }

    public void run()
    {
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final ServerSessionExpiredEvent event;
}
