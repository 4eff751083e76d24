package com.valtatec.android.ui;

final class ChangeNamePermissionTask
    implements Runnable
{

    /**
     * The permissions-not-granted event is stored as given and reaches callSuperOnEvent only on
     * execution.
     */
    ChangeNamePermissionTask(ChangeNameActivity_ changenameactivity_, com.valtatec.android.event.Event.PermissionsNotGranted permissionsnotgranted)
    {
        activity = changenameactivity_;
        granted = permissionsnotgranted;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperOnEvent(activity, granted);
    }

    final ChangeNameActivity_ activity;
    final com.valtatec.android.event.Event.PermissionsNotGranted granted;
}
