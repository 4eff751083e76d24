package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class ChangeNameGcmTask
    implements Runnable
{

    /**
     * The event is stored as given and passed to callSuperOnEvent when run.
     */
    ChangeNameGcmTask(ChangeNameActivity_ changenameactivity_, GcmEvent gcmevent)
    {
        activity = changenameactivity_;
        event = gcmevent;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeNameActivity_ activity;
    final GcmEvent event;
}
