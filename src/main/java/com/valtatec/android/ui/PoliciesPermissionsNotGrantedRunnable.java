/*
 * Captures an Event.PermissionsNotGranted at construction and, when run, passes it to the
 * activity's onPermissionNotogrant. The handler runs on whatever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoliciesPermissionsNotGrantedRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private Event.PermissionsNotGranted permissionsnotgranted;

    PoliciesPermissionsNotGrantedRunnable(PoliciesActivity_ activity, Event.PermissionsNotGranted permissionnotgranted) {
        this.activity = activity;
        permissionsnotgranted = permissionnotgranted;
    }

    @Override
    public final void run() {
        activity.onPermissionNotogrant(permissionsnotgranted);
    }
}
