package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Captures one message event so superOnEvent receives it later; a null event is passed through
 * unchanged.
 */
final class ListBeanActivityMessageEventRunnable
    implements Runnable
{

    ListBeanActivityMessageEventRunnable(ListBeanActivity_ listbeanactivity_, MessageEvent messageevent)
    {
        activity = listbeanactivity_;
        event = messageevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final MessageEvent event;
}
