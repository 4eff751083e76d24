/*
 * Holds one server timeout event for the login activity until run, then delivers it through the
 * static callSuperOnEvent helper; each run repeats the same delivery.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Forwards the captured timeout event to callSuperOnEvent on the login activity.
 */
final class LoginActivityServerTimeoutRunnable
    implements Runnable
{

    LoginActivityServerTimeoutRunnable(LoginActivity_ loginactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = loginactivity_;
        event = servertimeoutevent;
    }

    public void run()
    {
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final ServerTimeOutEvent event;
}
