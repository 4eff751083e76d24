package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ChangeNameTimeoutTask
    implements Runnable
{

    /**
     * The timeout event is held by reference and delivered to callSuperOnEvent on execution.
     */
    ChangeNameTimeoutTask(ChangeNameActivity_ changenameactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = changenameactivity_;
        event = servertimeoutevent;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeNameActivity_ activity;
    final ServerTimeOutEvent event;
}
