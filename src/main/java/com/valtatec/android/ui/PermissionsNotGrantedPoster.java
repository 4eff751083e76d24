/*
 * Runnable that holds a permissions-not-granted event and, when run, hands it to the crop
 * activity's superOnEvent on whatever thread runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PermissionsNotGrantedPoster implements Runnable {
    final ImageCropActivity_ activity;
    final Event.PermissionsNotGranted permissionEvent;

    public final void run() {
        activity.superOnEvent(permissionEvent);
    }

    PermissionsNotGrantedPoster(ImageCropActivity_ activity, Event.PermissionsNotGranted permissionEvent) {
        this.activity = activity;
        this.permissionEvent = permissionEvent;
    }
}
