/*
 * Holds a ServerSideErrorEvent for the profile activity, and running it calls the activity's
 * onEvent overload for that event type, so delivery can be deferred.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ProfileServerSideErrorRunnable implements Runnable {
    final ProfileActivity_ activity;
    final ServerSideErrorEvent event;

    ProfileServerSideErrorRunnable(ProfileActivity_ profileActivity_, ServerSideErrorEvent serverSideErrorEvent) {
        this.activity = profileActivity_;
        this.event = serverSideErrorEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
