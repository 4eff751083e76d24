/*
 * Defers one GcmEvent for the login screen: run passes the activity and the captured event to the
 * static LoginActivity_.callSuperOnEvent helper rather than calling the activity directly.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Forwards the captured GcmEvent to the login activity's callSuperOnEvent.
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
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final GcmEvent event;
}
