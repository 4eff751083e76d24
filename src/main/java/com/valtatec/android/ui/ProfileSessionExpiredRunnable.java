/*
 * Pairs a ServerSessionExpiredEvent with the profile activity, and run passes the event to the
 * activity's onEvent overload for that type, so it is delivered on whatever thread executes this
 * Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ProfileSessionExpiredRunnable implements Runnable {
    final ProfileActivity_ activity;
    final ServerSessionExpiredEvent event;

    ProfileSessionExpiredRunnable(ProfileActivity_ profileActivity_, ServerSessionExpiredEvent serverSessionExpiredEvent) {
        this.activity = profileActivity_;
        this.event = serverSessionExpiredEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
