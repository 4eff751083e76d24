package com.valtatec.android.ui;

final class ChangeLocationsPermissionTask
    implements Runnable
{

    /**
     * The permissions-not-granted event is kept by reference and handed unchanged to callSuperOnEvent
     * when run.
     */
    ChangeLocationsPermissionTask(ChangeLocationsActivity_ changelocationsactivity_, com.valtatec.android.event.Event.PermissionsNotGranted permissionsnotgranted)
    {
        activity = changelocationsactivity_;
        granted = permissionsnotgranted;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, granted);
    }

    final ChangeLocationsActivity_ activity;
    final com.valtatec.android.event.Event.PermissionsNotGranted granted;
}
