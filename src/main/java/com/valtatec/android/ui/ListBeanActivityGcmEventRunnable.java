package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Captures a GcmEvent at construction and forwards it to superOnEvent when run.
 */
final class ListBeanActivityGcmEventRunnable
    implements Runnable
{

    ListBeanActivityGcmEventRunnable(ListBeanActivity_ listbeanactivity_, GcmEvent gcmevent)
    {
        activity = listbeanactivity_;
        event = gcmevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final GcmEvent event;
}
