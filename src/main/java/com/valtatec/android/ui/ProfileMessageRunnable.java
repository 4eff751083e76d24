/*
 * Wraps a MessageEvent with the profile activity, so running it delivers the event to the
 * activity's onEvent overload for MessageEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class ProfileMessageRunnable implements Runnable {
    final ProfileActivity_ activity;
    final MessageEvent event;

    ProfileMessageRunnable(ProfileActivity_ profileActivity_, MessageEvent messageEvent) {
        this.activity = profileActivity_;
        this.event = messageEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
