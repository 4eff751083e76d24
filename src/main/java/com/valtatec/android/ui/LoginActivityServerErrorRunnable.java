/*
 * Defers one server-side error event for the login screen; run gives the captured activity and
 * that same event instance to the static callSuperOnEvent helper, on whichever thread runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Forwards the captured server-side error event to callSuperOnEvent when run.
 */
final class LoginActivityServerErrorRunnable
    implements Runnable
{

    LoginActivityServerErrorRunnable(LoginActivity_ loginactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = loginactivity_;
        event = serversideerrorevent;
    }

    public void run()
    {
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final ServerSideErrorEvent event;
}
