/*
 * Carries an Event.PermissionsNotGranted to the profile activity, and run calls the matching
 * onEvent overload wherever this Runnable is executed.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ProfilePermissionsRunnable implements Runnable {
    final ProfileActivity_ activity;
    final Event.PermissionsNotGranted permission;

    ProfilePermissionsRunnable(ProfileActivity_ profileActivity_, Event.PermissionsNotGranted permissionsNotGranted) {
        this.activity = profileActivity_;
        this.permission = permissionsNotGranted;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.permission);
    }
}
