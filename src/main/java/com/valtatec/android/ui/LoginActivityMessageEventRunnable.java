package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Forwards the captured message event to callSuperOnEvent on the login activity.
 */
final class LoginActivityMessageEventRunnable
    implements Runnable
{

    LoginActivityMessageEventRunnable(LoginActivity_ loginactivity_, MessageEvent messageevent)
    {
        activity = loginactivity_;
        event = messageevent;
    }

    public void run()
    {
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final MessageEvent event;
}
