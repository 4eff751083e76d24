package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Carries one server-side error event to superOnEvent when run; every run delivers the same
 * captured instance.
 */
final class ListBeanActivityServerErrorRunnable
    implements Runnable
{

    ListBeanActivityServerErrorRunnable(ListBeanActivity_ listbeanactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = listbeanactivity_;
        event = serversideerrorevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final ServerSideErrorEvent event;
}
