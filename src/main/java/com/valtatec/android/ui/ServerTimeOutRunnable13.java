package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Keeps the activity and time-out event together so superOnEvent can run with both later.
 */
final class ServerTimeOutRunnable13
    implements Runnable
{

    ServerTimeOutRunnable13(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = activitychangecontactinfoactivity_;
        event = servertimeoutevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }

    private final ChangeContactInfoActivity_ activity;
    private final ServerTimeOutEvent event;
}
