package com.valtatec.android.ui;

/**
 * Holds an unknown-host error event and forwards it unchanged to superOnEvent each time run is
 * called.
 */
final class ListBeanActivityUnknownHostRunnable
    implements Runnable
{

    ListBeanActivityUnknownHostRunnable(ListBeanActivity_ listbeanactivity_, com.valtatec.android.event.Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        activity = listbeanactivity_;
        event = unknownhosterrorevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final com.valtatec.android.event.Event.UnknownHostErrorEvent event;
}
