package com.valtatec.android.ui;

import com.valtatec.android.event.Event.PermissionsNotGranted;

/**
 * Keeps a PermissionsNotGranted event with the activity so superOnEvent can handle it when the
 * runnable runs.
 */
final class ActivityPermissionTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final PermissionsNotGranted granted;

    ActivityPermissionTask(EnableTrackingActivity_ enabletrackingactivity_, PermissionsNotGranted permissionsnotgranted)
    {
        activity = enabletrackingactivity_;
        granted = permissionsnotgranted;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(granted);
    }
}
