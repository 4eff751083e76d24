/*
 * Holds an Event.UnknownHostErrorEvent for the profile activity, and running it calls the matching
 * onEvent overload, so delivery happens wherever this Runnable is executed.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ProfileUnknownHostErrorRunnable implements Runnable {
    final ProfileActivity_ activity;
    final Event.UnknownHostErrorEvent event;

    ProfileUnknownHostErrorRunnable(ProfileActivity_ profileActivity_, Event.UnknownHostErrorEvent unknownHostErrorEvent) {
        this.activity = profileActivity_;
        this.event = unknownHostErrorEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
