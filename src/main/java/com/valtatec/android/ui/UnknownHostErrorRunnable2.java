package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Keeps the activity and unknown-host event together so superOnEvent can run with both
 * later.
 */
final class UnknownHostErrorRunnable2
    implements Runnable
{

    UnknownHostErrorRunnable2(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        activity = activitychangecontactinfoactivity_;
        event = unknownhosterrorevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }

    private final ChangeContactInfoActivity_ activity;
    private final Event.UnknownHostErrorEvent event;
}
