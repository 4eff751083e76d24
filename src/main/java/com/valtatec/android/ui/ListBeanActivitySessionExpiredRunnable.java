package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Captures a session-expired event and forwards that same instance to superOnEvent each time
 * this is run.
 */
final class ListBeanActivitySessionExpiredRunnable
    implements Runnable
{

    ListBeanActivitySessionExpiredRunnable(ListBeanActivity_ listbeanactivity_, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        activity = listbeanactivity_;
        event = serversessionexpiredevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final ServerSessionExpiredEvent event;
}
