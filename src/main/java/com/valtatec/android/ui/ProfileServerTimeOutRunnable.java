/*
 * Holds a ServerTimeOutEvent with the profile activity, and run passes it to the activity's
 * onEvent overload for that type at whatever time the Runnable executes.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ProfileServerTimeOutRunnable implements Runnable {
    final ProfileActivity_ activity;
    final ServerTimeOutEvent event;

    ProfileServerTimeOutRunnable(ProfileActivity_ profileActivity_, ServerTimeOutEvent serverTimeOutEvent) {
        this.activity = profileActivity_;
        this.event = serverTimeOutEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
