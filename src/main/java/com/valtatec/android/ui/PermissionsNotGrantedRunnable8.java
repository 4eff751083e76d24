package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Holds the activity and PermissionsNotGranted event so superOnEvent receives
 * both, unchanged, when this runnable runs.
 */
final class PermissionsNotGrantedRunnable8
    implements Runnable
{

    PermissionsNotGrantedRunnable8(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, Event.PermissionsNotGranted permissionsnotgranted)
    {
        activity = activitychangecontactinfoactivity_;
        granted = permissionsnotgranted;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(granted);
    }

    private final ChangeContactInfoActivity_ activity;
    private final Event.PermissionsNotGranted granted;
}
