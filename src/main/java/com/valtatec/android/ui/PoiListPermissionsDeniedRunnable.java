/*
 * Defers handlePermissionsDenied on the activity, holding the Event.PermissionsNotGranted passed
 * in at construction and handing that same instance over when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiListPermissionsDeniedRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final Event.PermissionsNotGranted permissions;

    PoiListPermissionsDeniedRunnable(PoiListActivity_ activity, Event.PermissionsNotGranted permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void run() {
        activity.handlePermissionsDenied(permissions);
    }
}
