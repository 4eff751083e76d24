package com.valtatec.android.ui;

/**
 * Forwards the captured unknown-host error event to callSuperOnEvent on the login activity.
 */
final class LoginActivityUnknownHostRunnable
    implements Runnable
{

    LoginActivityUnknownHostRunnable(LoginActivity_ loginactivity_, com.valtatec.android.event.Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        activity = loginactivity_;
        event = unknownhosterrorevent;
    }

    public void run()
    {
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final com.valtatec.android.event.Event.UnknownHostErrorEvent event;
}
