package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Keeps the activity and session-expired event together so superOnEvent receives both
 * when this runs later.
 */
final class SessionExpiredRunnable14
    implements Runnable
{

    SessionExpiredRunnable14(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        activity = activitychangecontactinfoactivity_;
        event = serversessionexpiredevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }

    private final ChangeContactInfoActivity_ activity;
    private final ServerSessionExpiredEvent event;
}
