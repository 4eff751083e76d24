/*
 * Captures an Event.PermissionsNotGranted at construction and, when run, passes it to the list
 * activity's onPermissionNotogrant. The handler runs on whatever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PrivateTrackeePermissionsNotGrantedRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;
    private Event.PermissionsNotGranted permissionsnotgranted;

    PrivateTrackeePermissionsNotGrantedRunnable(PrivateTrackeeListActivity_ activity, Event.PermissionsNotGranted permissionnotgranted) {
        this.activity = activity;
        permissionsnotgranted = permissionnotgranted;
    }

    @Override
    public final void run() {
        activity.onPermissionNotogrant(permissionsnotgranted);
    }
}
