/*
 * Holds an Event.PermissionsNotGranted and, when run, passes it to onEvent on the captured
 * TrackeeListActivity_, where overload resolution picks the onEvent taking that event type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class TrackeeListPermissionsDeniedRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;
    final Event.PermissionsNotGranted event;

    TrackeeListPermissionsDeniedRunnable(TrackeeListActivity_ trackeelistactivity_, Event.PermissionsNotGranted permissionsnotgranted)
    {
        activity = trackeelistactivity_;
        event = permissionsnotgranted;
    }

    @Override
    public final void run()
    {
        activity.onEvent(event);
    }
}
