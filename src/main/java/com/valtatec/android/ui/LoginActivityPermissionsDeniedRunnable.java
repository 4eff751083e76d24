/*
 * Defers a permissions-not-granted event for the login screen: the constructor keeps the activity
 * and event, and run hands both to the static callSuperOnEvent helper.
 */
package com.valtatec.android.ui;

final class LoginActivityPermissionsDeniedRunnable
    implements Runnable
{

    LoginActivityPermissionsDeniedRunnable(LoginActivity_ loginactivity_, com.valtatec.android.event.Event.PermissionsNotGranted permissionsnotgranted)
    {
        activity = loginactivity_;
        event = permissionsnotgranted;
    }

    public void run()
    {
        LoginActivity_.callSuperOnEvent(activity, event);
    }

    private final LoginActivity_ activity;
    private final com.valtatec.android.event.Event.PermissionsNotGranted event;
}
