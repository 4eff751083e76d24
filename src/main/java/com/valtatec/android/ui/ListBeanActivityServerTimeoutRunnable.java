package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Carries one timeout event to superOnEvent when run; nothing is checked or retried here.
 */
final class ListBeanActivityServerTimeoutRunnable
    implements Runnable
{

    ListBeanActivityServerTimeoutRunnable(ListBeanActivity_ listbeanactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = listbeanactivity_;
        event = servertimeoutevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final ServerTimeOutEvent event;
}
