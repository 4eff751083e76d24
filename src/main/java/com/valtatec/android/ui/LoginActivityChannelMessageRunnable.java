package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Forwards the captured channel message event to callSuperOnEvent on the login activity.
 */
final class LoginActivityChannelMessageRunnable
    implements Runnable
{

    LoginActivityChannelMessageRunnable(LoginActivity_ loginactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = loginactivity_;
        event = channelmessageevent;
    }

    public void run()
    {
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final ChannelMessageEvent event;
}
