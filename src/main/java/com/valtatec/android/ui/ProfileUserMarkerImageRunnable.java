/*
 * Holds an Event.UpLoadUserMarkerImage for the profile activity, and run hands it to the matching
 * onEvent overload whenever this Runnable is executed.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ProfileUserMarkerImageRunnable implements Runnable {
    final ProfileActivity_ activity;
    final Event.UpLoadUserMarkerImage image;

    ProfileUserMarkerImageRunnable(ProfileActivity_ profileActivity_, Event.UpLoadUserMarkerImage upLoadUserMarkerImage) {
        this.activity = profileActivity_;
        this.image = upLoadUserMarkerImage;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.image);
    }
}
