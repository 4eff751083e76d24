package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Captures the activity and GCM event so superOnEvent can be called later.
 */
final class GcmEventRunnable
    implements Runnable
{

    GcmEventRunnable(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, GcmEvent gcmevent)
    {
        activity = activitychangecontactinfoactivity_;
        event = gcmevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }

    private final ChangeContactInfoActivity_ activity;
    private final GcmEvent event;
}
