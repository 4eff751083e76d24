package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Forwards the captured GcmEvent to the login activity's onGcmEvent.
 */
final class LoginActivityGcmEventRunnable
    implements Runnable
{

    LoginActivityGcmEventRunnable(LoginActivity_ loginactivity_, GcmEvent gcmevent)
    {
        activity = loginactivity_;
        event = gcmevent;
    }

    public void run()
    {
        activity.onGcmEvent(event);
    }

    private final LoginActivity_ activity;
    private final GcmEvent event;
}
