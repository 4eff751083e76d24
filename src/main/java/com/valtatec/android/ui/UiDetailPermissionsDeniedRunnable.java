/*
 * Holds an Event.PermissionsNotGranted and, when run, calls the static
 * UiDetailActivity_.access$5300 with the captured activity and that event, both fixed at
 * construction.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UiDetailPermissionsDeniedRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final Event.PermissionsNotGranted event;

    UiDetailPermissionsDeniedRunnable(UiDetailActivity_ uidetailactivity_, Event.PermissionsNotGranted permissionsnotgranted)
    {
        activity = uidetailactivity_;
        event = permissionsnotgranted;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5300(activity, event);
    }
}
