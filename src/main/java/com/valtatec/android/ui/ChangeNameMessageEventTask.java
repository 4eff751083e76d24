package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class ChangeNameMessageEventTask
    implements Runnable
{

    /**
     * The message event is kept by reference and passed unchanged to callSuperOnEvent when run.
     */
    ChangeNameMessageEventTask(ChangeNameActivity_ changenameactivity_, MessageEvent messageevent)
    {
        activity = changenameactivity_;
        event = messageevent;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeNameActivity_ activity;
    final MessageEvent event;
}
