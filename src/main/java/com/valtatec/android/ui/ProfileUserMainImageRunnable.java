/*
 * Holds an Event.UpLoadUserMainImage for the profile activity, and run hands it to the matching
 * onEvent overload whenever this Runnable is executed.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ProfileUserMainImageRunnable implements Runnable {
    final ProfileActivity_ activity;
    final Event.UpLoadUserMainImage image;

    ProfileUserMainImageRunnable(ProfileActivity_ profileActivity_, Event.UpLoadUserMainImage upLoadUserMainImage) {
        this.activity = profileActivity_;
        this.image = upLoadUserMainImage;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.image);
    }
}
