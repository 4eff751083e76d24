package com.valtatec.android.ui;

/**
 * Holds the permissions-not-granted event until run, then hands that same instance to
 * superOnEvent with no filtering.
 */
final class ListBeanActivityPermissionsDeniedRunnable
    implements Runnable
{

    ListBeanActivityPermissionsDeniedRunnable(ListBeanActivity_ listbeanactivity_, com.valtatec.android.event.Event.PermissionsNotGranted permissionsnotgranted)
    {
        activity = listbeanactivity_;
        event = permissionsnotgranted;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final com.valtatec.android.event.Event.PermissionsNotGranted event;
}
