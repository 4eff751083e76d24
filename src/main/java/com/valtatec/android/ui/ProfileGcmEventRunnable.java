/*
 * Holds a GcmEvent and the profile activity, so running it hands the event to the activity's
 * onEvent overload for GcmEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class ProfileGcmEventRunnable implements Runnable {
    final ProfileActivity_ activity;
    final GcmEvent event;

    ProfileGcmEventRunnable(ProfileActivity_ profileActivity_, GcmEvent gcmEvent) {
        this.activity = profileActivity_;
        this.event = gcmEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
